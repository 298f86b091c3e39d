/*
 * Requests are dispatched by path in handle: picture bytes are generated once per path and cached,
 * playlists and segments are built on each request, and every path containing "/api/" is read into
 * a Request and passed to answer while holding one shared lock, so the in-memory Data lists and
 * user objects are changed by one API call at a time. Each route method returns a plain map, list
 * or string that envelope wraps, and throws ApiError to answer with that error's code and message
 * instead. An ApiError keeps HTTP status 200 except for an unknown route, which gets 404, while
 * any other runtime exception becomes status 500. The data file is read once at start, and prepare
 * then gives every user without one a random token and an invite code built from its id, as
 * prepareUser also does for users created later.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server, which can't be had. Pure JDK HTTP server on the loopback
 * address plus Gson. It loads its catalogue, users, topics, comments etc. from a JSON data file
 * (stubs/server/data.json) and keeps all state in memory for the run: favourites, comments,
 * barrages, feedback, registered/device users, invites and uploads written during a run are gone
 * when it stops. Every route of app.net.api.AppApiService is served; requests are form-encoded
 * POSTs (one multipart upload) and every answer is the envelope
 * {"code":200,"message":"...","result":...} (code 200 = ok; any other code is an error whose
 * message is readable). Result fields carry the app entities' field names. Picture, media and
 * upload paths in the data are relative and prefixed with this server's own base URL when
 * answering; the server itself serves those pictures (/img/...), episode playlists and segments
 * (/media/...) and uploaded files (/upload/...).
 *
 * The user of a request is the one whose token comes in a "token" or "Authorization" header or a
 * "token" form field; without a token it is the user of the last init/login/register of this
 * run (the stand-in serves one app).
 */
public final class StubServer {

    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    /** Playback needs the verification step; result {"type","check_page_url","count"}. */
    static final int NEED_VERIFY = 1002;
    /** Wrong SMS code in the verification step. */
    static final int VERIFY_FAILED = 1003;

    private static final int[] AD_POSITIONS = {1, 2, 3, 4, 5, 8, 9, 10, 12, 13, 19, 20};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Data data;
    private final Object lock = new Object();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    /** "user:video" keys whose verification passed (videos whose data asks for one). */
    private final java.util.Set<String> verifiedVideos = new java.util.HashSet<>();
    private int slideSessions;
    private final List<Map<String, String>> logs = new ArrayList<>();
    private final String secret = Long.toHexString(new Random().nextLong());
    private User session;
    private int uploadCount;

    private StubServer(HttpServer http, ExecutorService executor, String baseUrl, Data data) {
        this.http = http;
        this.executor = executor;
        this.baseUrl = baseUrl;
        this.data = data;
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        Data data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        data.prepare();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        StubServer server = new StubServer(http, executor, "http://" + host + ":" + http.getAddress().getPort() + "/", data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = System.getProperty("stub.server.data");
        Path path;
        if (file != null) {
            path = Paths.get(file);
        } else {
            path = Paths.get("stubs/server/data.json");
            if (!Files.exists(path) && Files.exists(Paths.get("../stubs/server/data.json"))) {
                path = Paths.get("../stubs/server/data.json");
            }
        }
        StubServer server = start(port, path);
        System.out.println("Stub server at " + server.baseUrl() + " (data " + path.toAbsolutePath().normalize() + ")");
    }

    // ------------------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                byte[] png = pictures.computeIfAbsent(path, p -> Media.png(p, 90, 120));
                send(ex, 200, "image/png", png);
            } else if (path.startsWith("/media/") && path.endsWith(".m3u8")) {
                String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
                send(ex, 200, "application/vnd.apple.mpegurl", Media.playlist(name, 3).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/") && path.endsWith(".ts")) {
                send(ex, 200, "video/mp2t", Media.tsSegment());
            } else if (path.equals("/parse")) {
                // a parser: the official page url of the query resolves to its stream
                String q = ex.getRequestURI().getRawQuery();
                String page = q == null || !q.startsWith("url=") ? "" : java.net.URLDecoder.decode(q.substring(4), "UTF-8");
                int at = page.indexOf("/page/");
                Map<String, Object> m = new LinkedHashMap<>();
                if (page.startsWith(baseUrl) && at >= 0) {
                    m.put("url", baseUrl + "media/" + page.substring(at + 6) + ".m3u8");
                }
                send(ex, m.isEmpty() ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/")) {
                byte[] bytes = uploads.get(path.substring(1));
                if (bytes == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/octet-stream", bytes);
                }
            } else if (path.startsWith("/domain/")) {
                // what ApiDomainRetryHandler fetches for a fresh domain: this server's own
                send(ex, 200, "text/plain; charset=utf-8", baseUrl.substring(0, baseUrl.length() - 1).getBytes(StandardCharsets.UTF_8));
            } else if (data.verify != null && path.equals("/" + data.verify.check_page)) {
                send(ex, 200, "text/html; charset=utf-8", slidePage().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/share") || path.equals("/verify")) {
                String title = path.equals("/share") ? "分享" : "验证";
                send(ex, 200, "text/html; charset=utf-8",
                        ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + title + "</body></html>")
                                .getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/api/")) {
                // "api/log/vod" has no leading slash in the service: it may arrive under a base path
                String route = path.endsWith("/api/log/vod") ? "/api/log/vod" : path;
                Request req = Request.read(ex);
                int status = 200;
                byte[] body;
                try {
                    Object result;
                    synchronized (lock) {
                        result = answer(route, req);
                    }
                    body = envelope(OK, messageFor(route, result), result);
                } catch (ApiError e) {
                    status = e.noRoute ? 404 : 200;
                    body = envelope(e.code, e.getMessage(), e.result);
                }
                send(ex, status, "application/json; charset=utf-8", body);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", envelope(500, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] envelope(int code, String message, Object result) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("message", message);
        env.put("result", result);
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static String messageFor(String route, Object result) {
        switch (route) {
            case "/api/public/login": return "登录成功";
            case "/api/public/register": return "注册成功";
            case "/api/user_vod/add": return "收藏成功";
            case "/api/discuss/add": return "评论成功";
            default: break;
        }
        if (result instanceof String && !((String) result).isEmpty() && !route.equals("/api/public/get_sys_conf")) {
            return (String) result;
        }
        return "ok";
    }

    // ------------------------------------------------------------------------------ routes

    /** Computes the result of one API call. */
    private Object answer(String route, Request req) {
        switch (route) {
            case "/api/public/init": return init(req);
            case "/api/public/register": return register(req);
            case "/api/public/login": return login(req);
            case "/api/public/feedback": return submitFeedback(req);
            case "/api/public/get_sys_conf": return sysConfValue(req);
            case "/api/public/upload_file": return upload(req);
            case "/api/ad/get_list": return adList();
            case "/api/channel/get_list": return channelList();
            case "/api/channel/get_info": return channelInfo(req);
            case "/api/topic/vod_list": return topicVodList(req);
            case "/api/topic/change": return topicChange(req);
            case "/api/topic/list": return topicList(req);
            case "/api/search/hot_search": return data.hot_search;
            case "/api/search/suggest": return suggest(req);
            case "/api/search/result": return searchResult(req);
            case "/api/search/recommend": return recommend(req);
            case "/api/search/screen": return screen(req);
            case "/api/video/source_list": return sourceList(req);
            case "/api/type/get_list": return typeList();
            case "/api/video/result": return videoResult(req);
            case "/api/video/collection_list": return detail(video(req.integer("vod_id", 0)), 0);
            case "/api/video/collection": return episodeUrl(req);
            case "/api/invited/vod_share": return share(req);
            case "/api/user_vod/add": return addFavorite(req);
            case "/api/user_vod/get_list": return favoriteList(req);
            case "/api/user_vod/remove": return removeFavorites(req);
            case "/api/user_history/add": return addHistory(req);
            case "/api/user/info": return userInfo(req);
            case "/api/user/send_msg": return sendMessage(req);
            case "/api/user/down": return download(req);
            case "/api/user/my_invited": return myInvited(req);
            case "/api/invited/my_spread": return mySpread(req);
            case "/api/user/feedback_list": return feedbackList(req);
            case "/api/barrage/get_list": return barrageList(req);
            case "/api/barrage/add": return addBarrage(req);
            case "/api/discuss/get_list_new": return commentList(req);
            case "/api/discuss/add": return addComment(req);
            case "/api/discuss/remove": return removeComment(req);
            case "/api/log/vod":
            case "/api/log/ad":
            case "/api/log/analysis": return log(route, req);
            default:
                ApiError e = new ApiError(NOT_FOUND, "接口不存在: " + route, null);
                e.noRoute = true;
                throw e;
        }
    }

    // --- users

    private Object init(Request req) {
        User user = currentUser(req);
        if (user == null) {
            user = new User();
            user.user_id = data.nextUserId();
            user.account = "";
            user.password = "";
            user.nickname = "游客" + user.user_id;
            user.head_img = "";
            user.login_type = 0;
            user.create_time = now();
            user.birthday = "";
            data.users.add(user);
            data.prepareUser(user);
        }
        user.is_install = req.string("is_install");
        String code = req.string("invited_by").trim();
        if (!code.isEmpty() && empty(user.invited_by) && !code.equalsIgnoreCase(user.invite_code)) {
            User inviter = data.userByInviteCode(code);
            if (inviter != null) {
                user.invited_by = inviter.invite_code;
                rewardInviter(inviter);
            }
        }
        session = user;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", user.user_id);
        info.put("token", user.token);
        info.put("login_type", user.login_type);
        info.put("create_time", user.create_time);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("user_info", info);
        result.put("sys_conf", sysConf());
        return result;
    }

    /** The inviter gets the VIP time of every invite tier its new count reaches. */
    private void rewardInviter(User inviter) {
        int count = data.invitees(inviter).size();
        for (JsonElement e : data.invited_conf) {
            JsonObject tier = e.getAsJsonObject();
            if (tier.get("invited_user").getAsInt() == count) {
                long now = System.currentTimeMillis() / 1000;
                inviter.vip_validity = Math.max(inviter.vip_validity, now) + tier.get("invited_reward_vip").getAsLong();
            }
        }
    }

    private Map<String, Object> sysConf() {
        Map<String, Object> conf = new LinkedHashMap<>();
        Map<String, Object> api = new LinkedHashMap<>();
        api.put("api", baseUrl.substring(0, baseUrl.length() - 1));
        api.put("is_open", 1);
        conf.put("api_conf", List.of(api));
        conf.put("api_url2", "");
        for (Map.Entry<String, JsonElement> e : data.sys_conf.entrySet()) {
            conf.put(e.getKey(), e.getValue());
        }
        return conf;
    }

    private Object register(Request req) {
        String account = req.string("account").trim();
        String password = req.string("password").trim();
        if (account.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "用户名不能为空", null);
        }
        if (password.length() < 6) {
            throw new ApiError(BAD_REQUEST, "密码至少为6位", null);
        }
        if (data.userByAccount(account) != null) {
            throw new ApiError(BAD_REQUEST, "用户名已存在", null);
        }
        User user = currentUser(req);
        if (user == null || !empty(user.account)) {
            // a device user without an account takes the account (keeps its favourites)
            user = new User();
            user.user_id = data.nextUserId();
            user.create_time = now();
            user.head_img = "";
            user.birthday = "";
            data.users.add(user);
            data.prepareUser(user);
        }
        user.account = account;
        user.password = password;
        user.nickname = account;
        user.login_type = 1;
        session = user;
        return loginResult(user);
    }

    private Object login(Request req) {
        String account = req.string("account").trim();
        String password = req.string("password").trim();
        if (account.isEmpty() || password.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "账号和密码不能为空", null);
        }
        User user = data.userByAccount(account);
        if (user == null || !password.equals(user.password)) {
            throw new ApiError(NOT_LOGGED_IN, "账号或密码错误", null);
        }
        session = user;
        return loginResult(user);
    }

    private Map<String, Object> loginResult(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user.user_id);
        m.put("account", user.account);
        m.put("nickname", user.nickname);
        m.put("head_img", url(user.head_img));
        m.put("token", user.token);
        return m;
    }

    private Object userInfo(Request req) {
        User user = requireUser(req);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("invited_count", data.invitees(user).size());
        m.put("is_vip", user.vip_validity > now ? 1 : 0);
        m.put("vip_validity", user.vip_validity);
        m.put("is_update", user.is_update);
        m.put("sex", user.sex);
        m.put("birthday", user.birthday == null ? "" : user.birthday);
        boolean replied = false;
        for (Feedback f : data.feedback) {
            replied |= f.user_id == user.user_id && !empty(f.reply_content);
        }
        m.put("has_feedback", replied ? 1 : 0);
        return m;
    }

    private Object myInvited(Request req) {
        User user = requireUser(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : data.invitees(user)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", u.nickname);
            m.put("head_img", url(u.head_img));
            m.put("create_time", u.create_time);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", list.size());
        m.put("list", list);
        return m;
    }

    private Object mySpread(Request req) {
        User user = requireUser(req);
        int count = data.invitees(user).size();
        long reward = 0;
        for (JsonElement e : data.invited_conf) {
            JsonObject tier = e.getAsJsonObject();
            if (tier.get("invited_user").getAsInt() <= count) {
                reward += tier.get("invited_reward_vip").getAsLong();
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("invited_by", user.invite_code);
        m.put("invited_count", count);
        m.put("invited_reward", reward);
        m.put("wx_app_url", baseUrl + "share?invited_by=" + user.invite_code);
        m.put("invited_conf", data.invited_conf);
        return m;
    }

    // --- configuration, ads, upload, feedback, logs

    private Object sysConfValue(Request req) {
        String key = req.string("conf_key");
        JsonElement value = data.sys_conf_values.get(key.isEmpty() ? "ad_sys_conf" : key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value;
    }

    private Object adList() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int p : AD_POSITIONS) {
            JsonElement list = data.ads.get("ad_position_" + p);
            m.put("ad_position_" + p, list == null ? new JsonArray() : list);
        }
        for (Map.Entry<String, JsonElement> e : data.ads.entrySet()) {
            m.putIfAbsent(e.getKey(), e.getValue());
        }
        return m;
    }

    private Object upload(Request req) {
        Part part = req.parts.get("file");
        if (part == null || part.bytes.length == 0) {
            throw new ApiError(BAD_REQUEST, "请选择要上传的文件", null);
        }
        String name = part.fileName == null || part.fileName.isEmpty() ? "file" : part.fileName;
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "upload/" + (++uploadCount) + "-" + name;
        uploads.put(key, part.bytes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("file_name", key);
        return m;
    }

    private Object submitFeedback(Request req) {
        String content = req.string("content").trim();
        if (content.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "请输入反馈内容", null);
        }
        User user = currentUser(req);
        Feedback f = new Feedback();
        f.id = data.feedback.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        f.user_id = user == null ? 0 : user.user_id;
        f.type = req.integer("type", 1);
        f.content = content;
        f.tags = req.string("tags");
        f.imgs = req.string("imgs");
        f.vod_id = req.integer("vod_id", 0);
        f.create_time = now();
        f.reply_content = "";
        data.feedback.add(f);
        return "提交成功";
    }

    private Object feedbackList(Request req) {
        User user = requireUser(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = data.feedback.size() - 1; i >= 0; i--) {
            Feedback f = data.feedback.get(i);
            if (f.user_id != user.user_id) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.id);
            m.put("type", f.type);
            m.put("content", f.content);
            m.put("tags", f.tags);
            m.put("imgs", f.imgs == null || f.imgs.isEmpty() ? "" : url(f.imgs));
            m.put("reply_content", f.reply_content == null ? "" : f.reply_content);
            m.put("create_time", f.create_time);
            list.add(m);
        }
        return list;
    }

    private Object log(String route, Request req) {
        Map<String, String> entry = new LinkedHashMap<>(req.fields);
        entry.put("_route", route);
        User user = currentUser(req);
        entry.put("_user_id", user == null ? "0" : String.valueOf(user.user_id));
        logs.add(entry);
        return "ok";
    }

    // --- channels, topics, types

    private Object channelList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Channel c : data.channels) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("channel_name", c.channel_name);
            m.put("vod_type_id", c.vod_type_id);
            list.add(m);
        }
        return list;
    }

    private Object channelInfo(Request req) {
        int id = req.integer("channel_id", 0);
        Channel channel = null;
        for (Channel c : data.channels) {
            if (c.id == id) {
                channel = c;
            }
        }
        if (channel == null) {
            throw new ApiError(NOT_FOUND, "频道不存在", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Module module : page(channel.modules, req.integer("pn", 1), req.integer("psize", 10))) {
            List<Map<String, Object>> blocks = new ArrayList<>();
            for (int topicId : module.topics) {
                Topic topic = data.topic(topicId);
                if (topic == null) {
                    continue;
                }
                List<Video> videos = topicVideos(topic);
                if (topic.size > 0 && videos.size() > topic.size) {
                    videos = videos.subList(0, topic.size);
                }
                if (module.type == 1) {
                    // the slide: one block per picture
                    for (Video v : videos) {
                        blocks.add(block(topic.id, List.of(v), module.module_id));
                    }
                } else {
                    blocks.add(block(topic.id, videos, module.module_id));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", module.type);
            m.put("is_title", module.is_title);
            m.put("module_id", module.module_id);
            m.put("module_name", module.module_name);
            m.put("block_list", blocks);
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> block(int topicId, List<Video> videos, int moduleId) {
        List<Map<String, Object>> vods = new ArrayList<>();
        for (Video v : videos) {
            vods.add(listItem(v, moduleId));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topic_id", topicId);
        m.put("vod_list", vods);
        return m;
    }

    /** A topic's videos: its own id list, or the catalogue (of one type) in its order. */
    private List<Video> topicVideos(Topic topic) {
        List<Video> list = new ArrayList<>();
        if (topic.vod_ids != null && !topic.vod_ids.isEmpty()) {
            for (int id : topic.vod_ids) {
                Video v = data.video(id);
                if (v != null) {
                    list.add(v);
                }
            }
            return list;
        }
        for (Video v : data.videos) {
            if (topic.type_pid == null || topic.type_pid == 0 || v.type_pid == topic.type_pid) {
                list.add(v);
            }
        }
        sort(list, topic.sort);
        return list;
    }

    private Object topicVodList(Request req) {
        Topic topic = requireTopic(req);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vod_list", items(page(topicVideos(topic), req.integer("pn", 1), req.integer("psize", data.page_size))));
        return m;
    }

    private Object topicChange(Request req) {
        Topic topic = requireTopic(req);
        Set<Integer> excluded = ids(req.string("not_vod_ids"));
        List<Video> rest = new ArrayList<>();
        for (Video v : topicVideos(topic)) {
            if (!excluded.contains(v.id)) {
                rest.add(v);
            }
        }
        return items(page(rest, 1, req.integer("psize", 6)));
    }

    private Topic requireTopic(Request req) {
        Topic topic = data.topic(req.integer("topic_id", 0));
        if (topic == null) {
            throw new ApiError(NOT_FOUND, "专题不存在", null);
        }
        return topic;
    }

    private Object topicList(Request req) {
        int type = req.integer("type_id", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Topic t : data.topics) {
            if (t.list_type == type) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("name", t.name);
                list.add(m);
            }
        }
        return list;
    }

    /** Filter channels with option rows computed from the catalogue. */
    private Object typeList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (TypeRow t : data.types) {
            Set<String> genres = new LinkedHashSet<>();
            Set<String> areas = new LinkedHashSet<>();
            TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
            for (Video v : data.videos) {
                if (v.type_pid == t.id) {
                    genres.addAll(split(v.vod_class));
                    areas.add(v.vod_area);
                    years.add(v.vod_year);
                }
            }
            List<String> yearNames = new ArrayList<>();
            for (int y : years) {
                yearNames.add(String.valueOf(y));
            }
            List<String> sorts = new ArrayList<>();
            for (SortOption s : data.sort_options) {
                sorts.add(s.name);
            }
            List<Map<String, Object>> msg = new ArrayList<>();
            msg.add(option("type", "全部", genres));
            msg.add(option("area", "全部", areas));
            msg.add(option("year", "全部", yearNames));
            msg.add(option("sort", "排序", sorts));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("name", t.name);
            m.put("img", "");
            m.put("msg", msg);
            list.add(m);
        }
        return list;
    }

    private static Map<String, Object> option(String name, String first, java.util.Collection<String> values) {
        List<String> all = new ArrayList<>();
        all.add(first);
        all.addAll(values);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("data", all);
        return m;
    }

    // --- search

    private Object suggest(Request req) {
        String kw = req.string("kw").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        if (kw.isEmpty()) {
            return list;
        }
        List<Video> hits = new ArrayList<>();
        for (Video v : data.videos) {
            if (v.vod_name.toLowerCase(Locale.ROOT).contains(kw)) {
                hits.add(v);
            }
        }
        sort(hits, "hits");
        for (Video v : hits.subList(0, Math.min(10, hits.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.id);
            m.put("vod_name", v.vod_name);
            list.add(m);
        }
        return list;
    }

    private Object searchResult(Request req) {
        String kw = req.string("kw").trim().toLowerCase(Locale.ROOT);
        int typePid = req.integer("type_pid", 0);
        List<Video> hits = new ArrayList<>();
        if (!kw.isEmpty()) {
            for (Video v : data.videos) {
                boolean match = v.vod_name.toLowerCase(Locale.ROOT).contains(kw)
                        || (v.vod_actor != null && v.vod_actor.toLowerCase(Locale.ROOT).contains(kw));
                if (match && (typePid == 0 || v.type_pid == typePid)) {
                    hits.add(v);
                }
            }
        }
        sort(hits, "hits");
        return items(page(hits, req.integer("pn", 1), req.integer("psize", data.page_size)));
    }

    private Object recommend(Request req) {
        User user = currentUser(req);
        Set<Integer> mine = new HashSet<>();
        if (user != null) {
            for (Fav f : user.favorites) {
                mine.add(f.vod_id);
            }
        }
        List<Video> list = new ArrayList<>();
        for (Video v : data.videos) {
            if (!mine.contains(v.id)) {
                list.add(v);
            }
        }
        sort(list, "score");
        return items(page(list, req.integer("pn", 1), req.integer("psize", data.page_size)));
    }

    private Object screen(Request req) {
        int typeId = req.integer("type_id", 0);
        String genre = req.string("type").trim();
        String area = req.string("area").trim();
        String year = req.string("year").trim();
        String sortName = req.string("sort").trim();
        List<Video> list = new ArrayList<>();
        for (Video v : data.videos) {
            if ((typeId == 0 || v.type_pid == typeId)
                    && (genre.isEmpty() || split(v.vod_class).contains(genre))
                    && (area.isEmpty() || area.equals(v.vod_area))
                    && (year.isEmpty() || year.equals(String.valueOf(v.vod_year)))) {
                list.add(v);
            }
        }
        String by = "id";
        for (SortOption s : data.sort_options) {
            if (s.name.equals(sortName)) {
                by = s.by;
            }
        }
        sort(list, by);
        return items(page(list, req.integer("pn", 1), req.integer("psize", data.page_size)));
    }

    /** The videos of one uploader (source), newest first. */
    private Object sourceList(Request req) {
        int sourceId = req.integer("id", 0);
        List<Video> list = new ArrayList<>();
        for (Video v : data.videos) {
            if (v.source_id == sourceId) {
                list.add(v);
            }
        }
        list.sort(Comparator.comparingInt((Video v) -> v.id).reversed());
        return items(page(list, req.integer("pn", 1), req.integer("psize", data.page_size)));
    }

    // --- video detail and playback

    private Object videoResult(Request req) {
        Video v = video(req.integer("vod_id", 0));
        checkVerification(req, v);
        v.hits++;
        Map<String, Object> m = detail(v, 0);
        User user = currentUser(req);
        m.put("is_collect", user != null && user.favorites.stream().anyMatch(f -> f.vod_id == v.id) ? 1 : 0);
        return m;
    }

    private Object episodeUrl(Request req) {
        Video v = video(req.integer("vod_id", 0));
        Episode ep = episode(v, req.integer("collection_id", 0));
        if (!vodToken(ep).equals(req.string("vod_token"))) {
            throw new ApiError(FORBIDDEN, "播放凭证无效，请刷新后重试", null);
        }
        checkVerification(req, v);
        return bean(v, ep);
    }

    /**
     * When the data switches verification on, playback needs once per user (per run) the SMS
     * code sent by send_msg to "phone" (type 2) or a finished web check, i.e. non-empty
     * session_id, sig and nc_token (type 1).
     */
    private void checkVerification(Request req, Video v) {
        Verify verify = data.verify;
        // a video whose data names a verification type (1 web slide check, 2 SMS code) asks for
        // it once per user (or guest) and video; otherwise "enabled" asks once per user for all
        int type = v.verify > 0 ? v.verify : verify != null && verify.enabled ? verify.type : 0;
        if (type == 0) {
            return;
        }
        User user = currentUser(req);
        String key = (user == null ? 0 : user.user_id) + ":" + v.id;
        if (v.verify > 0 ? verifiedVideos.contains(key) : user != null && user.verified) {
            return;
        }
        boolean passed;
        if (type == 1) {
            // the values the check page handed to the app: its session signed by this server
            String session = req.string("session_id");
            passed = !session.isEmpty() && req.string("sig").equals(slideSig(session)) && !req.string("nc_token").isEmpty();
        } else {
            String phone = req.string("phone").trim();
            String code = req.string("code").trim();
            if (!code.isEmpty() && (phone.isEmpty() || !code.equals(sentCodes.get(phone)))) {
                throw new ApiError(VERIFY_FAILED, "验证码错误", null);
            }
            passed = !code.isEmpty();
        }
        if (!passed) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", type);
            m.put("check_page_url", baseUrl + verify.check_page);
            m.put("count", data.sys_conf.has("reload_count") ? data.sys_conf.get("reload_count").getAsInt() : 0);
            throw new ApiError(NEED_VERIFY, "请先完成验证", m);
        }
        if (v.verify > 0) {
            verifiedVideos.add(key);
        } else if (user != null) {
            user.verified = true;
        }
    }

    private String slideSig(String session) {
        return Integer.toHexString((session + ":slide:" + secret).hashCode());
    }

    /**
     * The web slide check: sliding the bar to the end hands a fresh session, its signature and
     * a token to the app's bridge (SlideVerifyJsInterface.getSlideVerifyData).
     */
    private String slidePage() {
        String session;
        synchronized (lock) {
            session = "s" + (++slideSessions);
        }
        String json = "{\"session_id\":\"" + session + "\",\"sig\":\"" + slideSig(session) + "\",\"nc_token\":\"nc-" + session + "\"}";
        return "<html><head><meta charset=\"utf-8\"><title>验证</title></head><body>"
                + "<input id=\"slider\" type=\"range\" min=\"0\" max=\"100\" value=\"0\" onchange=\"if (this.value == 100) done()\">"
                + "<script>function done() { SlideVerifyJsInterface.getSlideVerifyData('" + json + "'); }</script>"
                + "</body></html>";
    }

    private Object sendMessage(Request req) {
        String phone = req.string("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(BAD_REQUEST, "手机号格式不对", null);
        }
        sentCodes.put(phone, data.verify == null ? "" : data.verify.code);
        return "验证码已发送";
    }

    private Object download(Request req) {
        User user = requireUser(req);
        Video v = video(req.integer("vod_id", 0));
        // The download pickers send the episode's collection number here (not its id).
        int collection = req.integer("collection_id", 0);
        if (v.episodes.stream().noneMatch(ep -> ep.collection == collection)) {
            throw new ApiError(NOT_FOUND, "剧集不存在", null);
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        int used = user.downloads.getOrDefault(day, 0);
        boolean vip = user.vip_validity > System.currentTimeMillis() / 1000;
        if (!vip && used >= data.download_daily_limit) {
            throw new ApiError(FORBIDDEN, "今日下载次数已用完", null);
        }
        user.downloads.put(day, used + 1);
        return "ok";
    }

    private Object share(Request req) {
        Video v = video(req.integer("vod_id", 0));
        User user = currentUser(req);
        String url = baseUrl + "share?vod_id=" + v.id + (user == null ? "" : "&invited_by=" + user.invite_code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("share_url", url);
        m.put("title", v.vod_name);
        return m;
    }

    // --- favourites and history

    private Object addFavorite(Request req) {
        User user = requireUser(req);
        Video v = video(req.integer("vod_id", 0));
        user.favorites.removeIf(f -> f.vod_id == v.id);
        Fav f = new Fav();
        f.vod_id = v.id;
        f.type_pid = v.type_pid;
        user.favorites.add(0, f);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vod_id", v.id);
        m.put("type_pid", v.type_pid);
        return m;
    }

    /** Rows satisfying both VideoFavoriteBeanEntry and VideoCollectionEntry. */
    private Object favoriteList(Request req) {
        User user = requireUser(req);
        int typePid = req.integer("type_pid", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Fav f : user.favorites) {
            Video v = data.video(f.vod_id);
            if (v == null || (typePid != 0 && v.type_pid != typePid)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.id);
            m.put("type_pid", v.type_pid);
            m.put("vod_name", v.vod_name);
            m.put("vod_pic", url(v.pic));
            m.put("vod_douban_score", v.vod_douban_score);
            m.put("vod_isend", v.vod_isend);
            m.put("vod_total", v.vod_total);
            m.put("vod_serial", v.episodes.size());
            m.put("collection_new_title", newestTitle(v));
            list.add(m);
        }
        return list;
    }

    private Object removeFavorites(Request req) {
        User user = requireUser(req);
        Set<Integer> ids = ids(req.string("vod_ids"));
        if (ids.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "请选择要删除的内容", null);
        }
        user.favorites.removeIf(f -> ids.contains(f.vod_id));
        return "删除成功";
    }

    private Object addHistory(Request req) {
        User user = requireUser(req);
        Video v = video(req.integer("vod_id", 0));
        user.history.removeIf(h -> h[0] == v.id);
        user.history.add(0, new int[]{v.id, req.integer("collection", 0)});
        return "ok";
    }

    // --- barrages and comments

    private Object barrageList(Request req) {
        int vodId = req.integer("vod_id", 0);
        int collection = req.integer("collection", 0);
        List<Barrage> found = new ArrayList<>();
        for (Barrage b : data.barrages) {
            if (b.vod_id == vodId && (collection == 0 || b.collection == collection)) {
                found.add(b);
            }
        }
        found.sort(Comparator.comparingLong(b -> b.send_time));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Barrage b : found) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", b.content);
            m.put("send_time", b.send_time);
            list.add(m);
        }
        return list;
    }

    private Object addBarrage(Request req) {
        Video v = video(req.integer("vod_id", 0));
        String content = req.string("content").trim();
        if (content.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "弹幕内容不能为空", null);
        }
        Barrage b = new Barrage();
        b.vod_id = v.id;
        b.collection = req.integer("collection", 0);
        b.content = content;
        b.send_time = req.integer("send_time", 0);
        data.barrages.add(b);
        return "发送成功";
    }

    private Object commentList(Request req) {
        int vodId = req.integer("vod_id", 0);
        List<Comment> found = new ArrayList<>();
        for (Comment c : data.comments) {
            if (c.vod_id == vodId) {
                found.add(c);
            }
        }
        if (req.integer("sort", 1) == 2) {
            found.sort(Comparator.comparingInt((Comment c) -> c.like_num).reversed().thenComparing(c -> -c.id));
        } else {
            found.sort(Comparator.comparingInt((Comment c) -> c.id).reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : page(found, req.integer("pn", 1), req.integer("psize", 20))) {
            list.add(comment(c));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", found.size());
        m.put("list", list);
        return m;
    }

    private Object addComment(Request req) {
        User user = requireUser(req);
        Video v = video(req.integer("vod_id", 0));
        String content = req.string("content").trim();
        if (content.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "评论内容不能为空", null);
        }
        Comment c = new Comment();
        c.id = data.comments.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.vod_id = v.id;
        c.user_id = user.user_id;
        c.content = content;
        c.create_time = now();
        data.comments.add(c);
        return comment(c);
    }

    private Object removeComment(Request req) {
        User user = requireUser(req);
        int id = req.integer("id", 0);
        Comment found = null;
        for (Comment c : data.comments) {
            if (c.id == id) {
                found = c;
            }
        }
        if (found == null) {
            throw new ApiError(NOT_FOUND, "评论不存在", null);
        }
        if (found.user_id != user.user_id) {
            throw new ApiError(FORBIDDEN, "只能删除自己的评论", null);
        }
        data.comments.remove(found);
        return "删除成功";
    }

    private Map<String, Object> comment(Comment c) {
        User author = data.user(c.user_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("user_id", c.user_id);
        m.put("nickname", author == null ? "" : author.nickname);
        m.put("head_img", author == null ? "" : url(author.head_img));
        m.put("content", c.content);
        m.put("create_time", c.create_time);
        m.put("like_num", c.like_num);
        return m;
    }

    // ------------------------------------------------------------------------------ shapes

    private List<Map<String, Object>> items(List<Video> videos) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Video v : videos) {
            list.add(listItem(v, 0));
        }
        return list;
    }

    /** VideoDetailEntity as a list item (no episodes). */
    private Map<String, Object> listItem(Video v, int moduleId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("vod_name", v.vod_name);
        m.put("vod_pic", url(v.pic));
        m.put("coverUrl", url(v.pic));
        m.put("type_pid", v.type_pid);
        m.put("type_id", v.type_id);
        m.put("vod_douban_score", v.vod_douban_score);
        m.put("vod_isend", v.vod_isend);
        m.put("vod_total", v.vod_total);
        m.put("vod_serial", v.episodes.size());
        m.put("collection_new_title", newestTitle(v));
        m.put("icon_type", v.icon_type);
        m.put("vod_actor", v.vod_actor);
        m.put("remarks", v.remarks);
        m.put("topType", v.top_type);
        m.put("is_selected", v.is_selected);
        m.put("module_id", moduleId);
        m.put("hide_ad", v.hide_ad);
        m.put("is_share", 0);
        m.put("server_time", System.currentTimeMillis() / 1000);
        m.put("extra_list", new ArrayList<>());
        m.put("vod_collection", new ArrayList<>());
        return m;
    }

    /** VideoDetailEntity with its episodes and, for a series, the ids of all its seasons. */
    private Map<String, Object> detail(Video v, int moduleId) {
        Map<String, Object> m = listItem(v, moduleId);
        List<Map<String, Object>> extra = new ArrayList<>();
        if (!empty(v.series)) {
            for (Video s : data.videos) {
                if (v.series.equals(s.series)) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("id", s.id);
                    extra.add(e);
                }
            }
            if (extra.size() < 2) {
                extra.clear();
            }
        }
        m.put("extra_list", extra);
        List<Map<String, Object>> episodes = new ArrayList<>();
        for (Episode ep : v.episodes) {
            episodes.add(bean(v, ep));
        }
        m.put("vod_collection", episodes);
        // the uploader: a user of the data
        User source = null;
        for (User u : data.users) {
            if (u.user_id == v.source_id) {
                source = u;
            }
        }
        m.put("source_id", v.source_id);
        m.put("source_name", source == null ? "" : source.nickname);
        m.put("source_pic", source == null || empty(source.head_img) ? "" : url(source.head_img));
        return m;
    }

    /** VideoDetailBean: the first source is vod_url, the others go into m3u8_json (a JSON string). */
    private Map<String, Object> bean(Video v, Episode ep) {
        String playUrl = mediaUrl(ep.src.get(0), ep);
        List<Map<String, Object>> more = new ArrayList<>();
        for (int i = 1; i < ep.src.size(); i++) {
            String name = i < data.source_names.size() ? data.source_names.get(i) : "线路" + (i + 1);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("name", name);
            s.put("zname", name);
            s.put("url", mediaUrl(ep.src.get(i), ep));
            s.put("header_json", "");
            more.add(s);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ep.id);
        m.put("collection", ep.collection);
        m.put("title", ep.title);
        m.put("title_desc", ep.title_desc == null ? "" : ep.title_desc);
        m.put("vod_url", playUrl);
        m.put("tc_vod_url", "");
        m.put("orginal_url", playUrl);
        m.put("ck", "&ck=" + Integer.toHexString((ep.id + ":ck:" + secret).hashCode()));
        List<Map<String, Object>> official = new ArrayList<>();
        for (JsonObject o : ep.official) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("name", o.get("name").getAsString());
            s.put("zname", o.get("name").getAsString());
            s.put("url", url(o.get("page").getAsString()));
            s.put("header_json", o.has("header") ? GSON.toJson(o.get("header")) : "");
            official.add(s);
        }
        List<Map<String, Object>> parsers = new ArrayList<>();
        for (JsonObject o : official.isEmpty() ? new ArrayList<JsonObject>() : data.parsers) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("name", o.get("name").getAsString());
            s.put("url", url(o.get("url").getAsString()));
            parsers.add(s);
        }
        m.put("official_json", official);
        m.put("m3u8_json", GSON.toJson(more));
        m.put("jx_json", GSON.toJson(parsers));
        m.put("vod_token", vodToken(ep));
        m.put("cur_time", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("is_p2p", 0);
        m.put("is_ad", 0);
        m.put("duration", ep.duration);
        return m;
    }

    private String mediaUrl(String path, Episode ep) {
        String u = url(path);
        return u + (u.contains("?") ? "&" : "?") + "vid=" + ep.id;
    }

    private String vodToken(Episode ep) {
        return "t" + Integer.toHexString((ep.id + ":" + secret).hashCode());
    }

    private static String newestTitle(Video v) {
        return v.episodes.isEmpty() ? "" : v.episodes.get(v.episodes.size() - 1).title;
    }

    // ------------------------------------------------------------------------------ helpers

    private String url(String path) {
        if (empty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    private User currentUser(Request req) {
        String token = req.token();
        if (token.isEmpty()) {
            return session;
        }
        for (User u : data.users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    private User requireUser(Request req) {
        User user = currentUser(req);
        if (user == null) {
            throw new ApiError(NOT_LOGGED_IN, "请先登录", null);
        }
        return user;
    }

    private Video video(int id) {
        Video v = data.video(id);
        if (v == null) {
            throw new ApiError(NOT_FOUND, "视频不存在", null);
        }
        return v;
    }

    private static Episode episode(Video v, int id) {
        for (Episode ep : v.episodes) {
            if (ep.id == id) {
                return ep;
            }
        }
        throw new ApiError(NOT_FOUND, "剧集不存在", null);
    }

    private static void sort(List<Video> list, String by) {
        Comparator<Video> c;
        if ("hits".equals(by)) {
            c = Comparator.comparingLong((Video v) -> v.hits).reversed();
        } else if ("score".equals(by)) {
            c = Comparator.comparingDouble((Video v) -> score(v)).reversed();
        } else if ("year".equals(by)) {
            c = Comparator.comparingInt((Video v) -> v.vod_year).reversed().thenComparing(v -> -v.id);
        } else {
            return;
        }
        list.sort(c);
    }

    private static double score(Video v) {
        try {
            return Double.parseDouble(v.vod_douban_score);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static <T> List<T> page(List<T> list, int pn, int size) {
        if (size <= 0) {
            size = 12;
        }
        int from = (Math.max(pn, 1) - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Set<Integer> ids(String csv) {
        Set<Integer> ids = new HashSet<>();
        for (String s : split(csv)) {
            try {
                ids.add(Integer.parseInt(s));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return ids;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ------------------------------------------------------------------------------ request

    /** Error answer: envelope with this code and message. */
    static final class ApiError extends RuntimeException {
        final int code;
        final Object result;
        boolean noRoute;

        ApiError(int code, String message, Object result) {
            super(message);
            this.code = code;
            this.result = result;
        }
    }

    static final class Part {
        String fileName;
        byte[] bytes;
    }

    /** Form fields (query + url-encoded body, UTF-8), multipart parts and the token header. */
    static final class Request {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        String headerToken = "";

        static Request read(HttpExchange ex) throws IOException {
            Request req = new Request();
            String auth = ex.getRequestHeaders().getFirst("token");
            if (auth == null) {
                auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                    auth = auth.substring(7);
                }
            }
            req.headerToken = auth == null ? "" : auth.trim();
            req.parseForm(ex.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                req.parseMultipart(type, body);
            } else if (body.length > 0) {
                req.parseForm(new String(body, StandardCharsets.UTF_8));
            }
            return req;
        }

        String string(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        int integer(String name, int fallback) {
            String v = string(name).trim();
            if (v.isEmpty()) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "参数错误: " + name, null);
            }
        }

        String token() {
            return headerToken.isEmpty() ? string("token").trim() : headerToken;
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String type, byte[] body) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundary = type.substring(at + 9).split(";")[0].trim();
            if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                boundary = boundary.substring(1, boundary.length() - 1);
            }
            // ISO-8859-1 keeps one char per byte, so part data goes back to the same bytes
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headEnd = chunk.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = new String(chunk.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = chunk.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(head, "name");
                if (name == null) {
                    continue;
                }
                String fileName = attribute(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName == null) {
                    fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    Part part = new Part();
                    part.fileName = fileName;
                    part.bytes = bytes;
                    parts.put(name, part);
                }
            }
        }

        private static String attribute(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }

    // ------------------------------------------------------------------------------ data file

    static final class Data {
        int page_size = 12;
        List<String> source_names = new ArrayList<>();
        /** Parsers of the official sources: a parser url + the page url answers {"url": stream}. */
        List<JsonObject> parsers = new ArrayList<>();
        List<TypeRow> types = new ArrayList<>();
        List<SortOption> sort_options = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<JsonObject> hot_search = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Feedback> feedback = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Barrage> barrages = new ArrayList<>();
        JsonObject sys_conf = new JsonObject();
        JsonObject sys_conf_values = new JsonObject();
        JsonArray invited_conf = new JsonArray();
        int download_daily_limit = 20;
        Verify verify;
        JsonObject ads = new JsonObject();
        List<Video> videos = new ArrayList<>();

        void prepare() {
            for (User u : users) {
                prepareUser(u);
            }
        }

        void prepareUser(User u) {
            if (empty(u.token)) {
                u.token = "tok-" + Long.toHexString(new Random().nextLong());
            }
            if (empty(u.invite_code)) {
                u.invite_code = String.format(Locale.ROOT, "U%05d", u.user_id);
            }
            if (u.favorites == null) {
                u.favorites = new ArrayList<>();
            }
            u.history = new ArrayList<>();
            u.downloads = new HashMap<>();
        }

        int nextUserId() {
            return users.stream().mapToInt(u -> u.user_id).max().orElse(0) + 1;
        }

        User user(int id) {
            for (User u : users) {
                if (u.user_id == id) {
                    return u;
                }
            }
            return null;
        }

        User userByAccount(String account) {
            for (User u : users) {
                if (account.equals(u.account)) {
                    return u;
                }
            }
            return null;
        }

        User userByInviteCode(String code) {
            for (User u : users) {
                if (code.equalsIgnoreCase(u.invite_code)) {
                    return u;
                }
            }
            return null;
        }

        List<User> invitees(User inviter) {
            List<User> list = new ArrayList<>();
            for (User u : users) {
                if (inviter.invite_code.equalsIgnoreCase(u.invited_by == null ? "" : u.invited_by)) {
                    list.add(u);
                }
            }
            return list;
        }

        Video video(int id) {
            for (Video v : videos) {
                if (v.id == id) {
                    return v;
                }
            }
            return null;
        }

        Topic topic(int id) {
            for (Topic t : topics) {
                if (t.id == id) {
                    return t;
                }
            }
            return null;
        }
    }

    static final class TypeRow {
        int id;
        String name;
    }

    static final class SortOption {
        String name;
        String by;
    }

    static final class Topic {
        int id;
        String name;
        int list_type;
        List<Integer> vod_ids;
        Integer type_pid;
        String sort;
        int size;
    }

    static final class Channel {
        int id;
        String channel_name;
        int vod_type_id;
        List<Module> modules = new ArrayList<>();
    }

    static final class Module {
        int module_id;
        int type;
        int is_title;
        String module_name;
        List<Integer> topics = new ArrayList<>();
    }

    static final class Video {
        int id;
        /** the uploader: a user id */
        int source_id;
        /** a check playing it asks for: 1 the web slide check, 2 the SMS code */
        int verify;
        String vod_name;
        int type_pid;
        int type_id;
        String vod_class;
        String vod_area;
        int vod_year;
        String vod_actor;
        String vod_douban_score;
        int vod_isend;
        int vod_total;
        long hits;
        String remarks;
        int icon_type;
        int top_type;
        int is_selected;
        int hide_ad;
        String series;
        String pic;
        List<Episode> episodes = new ArrayList<>();
    }

    static final class Episode {
        int id;
        int collection;
        String title;
        String title_desc;
        String duration;
        List<String> src = new ArrayList<>();
        /** Official sources: a page the parsers resolve ("page/X" plays media/X.m3u8), with the headers its stream wants. */
        List<JsonObject> official = new ArrayList<>();
    }

    static final class User {
        int user_id;
        String account;
        String password;
        String nickname;
        String head_img;
        String token;
        String invite_code;
        String invited_by;
        int login_type;
        String create_time;
        long vip_validity;
        int sex;
        String birthday;
        int is_update;
        List<Fav> favorites;
        transient String is_install;
        transient boolean verified;
        transient List<int[]> history;
        transient Map<String, Integer> downloads;
    }

    static final class Fav {
        int vod_id;
        int type_pid;
    }

    static final class Feedback {
        int id;
        int user_id;
        int type;
        String content;
        String tags;
        String imgs;
        int vod_id;
        String create_time;
        String reply_content;
    }

    static final class Comment {
        int id;
        int vod_id;
        int user_id;
        String content;
        String create_time;
        int like_num;
    }

    static final class Barrage {
        int vod_id;
        int collection;
        String content;
        long send_time;
    }

    static final class Verify {
        boolean enabled;
        int type;
        String code;
        String check_page;
    }
}
