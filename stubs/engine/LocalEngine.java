/*
 * Stand-in for the native P2P download/proxy engine the app talks to on the loopback address
 * (http://127.0.0.1:<MyApplication.port | localPort | proxyPort>/...). The real engine can't be had;
 * this one is own code on the JDK's HTTP server plus Gson and does the work for real: it downloads
 * an episode's HLS playlist and segments into the download folder, reports progress, cancels and
 * deletes, and serves finished downloads back for offline playback.
 *
 * Requests (all GET):
 *   /download_control?type=1&src=<Base64(url)>   start downloading the HLS playlist at url;
 *                                                 answer {"resource":"<id>"} (the streamid). The
 *                                                 same url again answers the same resource.
 *   /download_control?resource=<id>&type=5       cancel that download and delete its files.
 *   /control?msg=download_info                   [{"resource":"<id>","download_percent":0..100,
 *                                                 "size":<bytes so far>}, ...] for every download.
 *   /resource.m3u8?src=<Base64(url)>[&...]       a finished download of url: its playlist with the
 *                                                 segments pointing at /local/<id>/<file> here;
 *                                                 otherwise a redirect to url (the other query
 *                                                 parameters, e.g. ck, passed on).
 *   /resource.m3u8?src=...&type=10               "delete link": drops the link's playback state;
 *                                                 this engine keeps none for links, so it only
 *                                                 answers {}.
 *   /local/<id>/<file>                            the downloaded files.
 * Base64 is read in either alphabet (standard or URL-safe), padding optional.
 *
 * Folder layout: <downloadDir>/<id>/src (the url), <n>.<ext> (segments), index.m3u8 (written last,
 * so its presence means complete). A new engine on the same folder lists the finished downloads
 * again and restarts the unfinished ones.
 */
package engine;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalEngine {

    private static final Map<File, LocalEngine> RUNNING = new HashMap<>();
    private static final Gson GSON = new Gson();
    private static final String PLAYLIST = "index.m3u8";
    private static final String SOURCE = "src";
    private static final int TIMEOUT_MS = 15000;

    private final File dir;
    private final HttpServer http;
    private final ExecutorService serverThreads;
    private final ExecutorService downloadThreads;
    private final String base;
    /** Downloads by resource id, in the order they were added. */
    private final Map<String, Download> downloads = new LinkedHashMap<>();

    private static final class Download {
        final String id;
        final String src;
        final File folder;
        volatile int total;
        volatile int done;
        volatile long size;
        volatile boolean complete;
        volatile boolean failed;
        boolean running;
        boolean cancelled;

        Download(String id, String src, File folder) {
            this.id = id;
            this.src = src;
            this.folder = folder;
        }

        int percent() {
            if (complete) {
                return 100;
            }
            return total == 0 ? 0 : Math.min(99, done * 100 / total);
        }
    }

    private LocalEngine(File dir, HttpServer http, ExecutorService serverThreads, ExecutorService downloadThreads) {
        this.dir = dir;
        this.http = http;
        this.serverThreads = serverThreads;
        this.downloadThreads = downloadThreads;
        InetAddress loopback = http.getAddress().getAddress();
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        this.base = "http://" + host + ":" + http.getAddress().getPort();
    }

    /** Starts the engine for downloadDir on a free loopback port, or returns the one already running for it. */
    public static synchronized LocalEngine start(File downloadDir) throws IOException {
        File key = downloadDir.getAbsoluteFile();
        LocalEngine running = RUNNING.get(key);
        if (running != null) {
            return running;
        }
        if (!key.isDirectory() && !key.mkdirs()) {
            throw new IOException("cannot create " + key);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService serverThreads = Executors.newFixedThreadPool(2, r -> daemon(r, "local-engine-http"));
        ExecutorService downloadThreads = Executors.newFixedThreadPool(2, r -> daemon(r, "local-engine-download"));
        http.setExecutor(serverThreads);
        LocalEngine engine = new LocalEngine(key, http, serverThreads, downloadThreads);
        engine.reload();
        http.createContext("/", engine::handle);
        http.start();
        RUNNING.put(key, engine);
        return engine;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        synchronized (LocalEngine.class) {
            RUNNING.remove(dir);
        }
        http.stop(0);
        serverThreads.shutdownNow();
        downloadThreads.shutdownNow();
    }

    /** Lists the downloads already in the folder: finished ones as complete, the others started again. */
    private void reload() throws IOException {
        File[] folders = dir.listFiles(File::isDirectory);
        if (folders == null) {
            return;
        }
        for (File folder : folders) {
            File source = new File(folder, SOURCE);
            if (!source.isFile()) {
                continue;
            }
            String src = new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8);
            Download d = new Download(folder.getName(), src, folder);
            synchronized (downloads) {
                downloads.put(d.id, d);
            }
            if (new File(folder, PLAYLIST).isFile()) {
                File[] files = folder.listFiles();
                for (File f : files == null ? new File[0] : files) {
                    d.size += f.getName().equals(SOURCE) ? 0 : f.length();
                }
                d.complete = true;
            } else {
                run(d);
            }
        }
    }

    // ------------------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            Map<String, String> query = query(rawQuery);
            if (path.equals("/control") && "download_info".equals(query.get("msg"))) {
                json(ex, 200, downloadInfo());
            } else if (path.equals("/download_control") && "1".equals(query.get("type")) && query.get("src") != null) {
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("resource", add(decode(query.get("src"))).id);
                json(ex, 200, answer);
            } else if (path.equals("/download_control") && "5".equals(query.get("type")) && query.get("resource") != null) {
                json(ex, cancel(query.get("resource")) ? 200 : 404, new LinkedHashMap<>());
            } else if (path.equals("/resource.m3u8") && query.get("src") != null) {
                resource(ex, decode(query.get("src")), rawQuery, "10".equals(query.get("type")));
            } else if (path.startsWith("/local/")) {
                local(ex, path.substring("/local/".length()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private List<Map<String, Object>> downloadInfo() {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (downloads) {
            for (Download d : downloads.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("resource", d.id);
                m.put("download_percent", d.percent());
                m.put("size", d.size);
                list.add(m);
            }
        }
        return list;
    }

    private void resource(HttpExchange ex, String src, String rawQuery, boolean deleteLink) throws IOException {
        if (deleteLink) {
            json(ex, 200, new LinkedHashMap<>());
            return;
        }
        Download d = find(src);
        if (d != null && d.complete) {
            String local = base + "/local/" + d.id + "/";
            StringBuilder out = new StringBuilder();
            for (String line : new String(Files.readAllBytes(new File(d.folder, PLAYLIST).toPath()), StandardCharsets.UTF_8).split("\n")) {
                out.append(line.isEmpty() || line.startsWith("#") ? line : local + line).append('\n');
            }
            send(ex, 200, "application/vnd.apple.mpegurl", out.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // not downloaded (yet): play from the source, passing on the link's other parameters
        StringBuilder target = new StringBuilder(src);
        for (String pair : rawQuery.split("&")) {
            if (!pair.startsWith("src=") && !pair.isEmpty()) {
                target.append(target.indexOf("?") < 0 ? '?' : '&').append(pair);
            }
        }
        ex.getResponseHeaders().set("Location", target.toString());
        send(ex, 302, "text/plain; charset=utf-8", new byte[0]);
    }

    private void local(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        Download d;
        synchronized (downloads) {
            d = slash < 0 ? null : downloads.get(rest.substring(0, slash));
        }
        String name = slash < 0 ? "" : rest.substring(slash + 1);
        File file = d == null || name.isEmpty() || name.contains("/") || name.startsWith(".") ? null : new File(d.folder, name);
        if (file == null || !file.isFile()) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            // a raw '+' of standard Base64 stays a '+'
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8);
            map.putIfAbsent(name, value);
        }
        return map;
    }

    private static String decode(String base64) {
        String s = base64.trim().replace('+', '-').replace('/', '_').replace("\n", "").replace("\r", "");
        return new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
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

    // ------------------------------------------------------------------------------ downloads

    private Download find(String src) {
        synchronized (downloads) {
            for (Download d : downloads.values()) {
                if (d.src.equals(src)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** The download of src: the one already listed (a failed one is started again) or a new one. */
    private Download add(String src) {
        Download d;
        synchronized (downloads) {
            d = find(src);
            if (d == null) {
                String id = UUID.randomUUID().toString().replace("-", "");
                d = new Download(id, src, new File(dir, id));
                downloads.put(id, d);
            } else if (!d.failed) {
                return d;
            }
        }
        run(d);
        return d;
    }

    private void run(Download d) {
        synchronized (d) {
            if (d.running) {
                return;
            }
            d.running = true;
        }
        downloadThreads.execute(() -> fetch(d));
    }

    private boolean cancel(String id) {
        Download d;
        synchronized (downloads) {
            d = downloads.remove(id);
        }
        if (d == null) {
            return false;
        }
        boolean running;
        synchronized (d) {
            d.cancelled = true;
            running = d.running;
        }
        if (!running) {
            deleteFolder(d.folder);
        }
        return true;
    }

    /** Fetches the playlist and each segment into the download's folder; the playlist is written last. */
    private void fetch(Download d) {
        boolean ok = false;
        try {
            if (!d.folder.isDirectory() && !d.folder.mkdirs()) {
                throw new IOException("cannot create " + d.folder);
            }
            Files.write(new File(d.folder, SOURCE).toPath(), d.src.getBytes(StandardCharsets.UTF_8));
            URL playlistUrl = new URL(d.src);
            String[] lines = new String(get(playlistUrl), StandardCharsets.UTF_8).split("\r?\n");
            int total = 0;
            for (String line : lines) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    total++;
                }
            }
            d.total = total;
            d.done = 0;
            d.size = 0;
            StringBuilder local = new StringBuilder();
            int n = 0;
            for (String line : lines) {
                String uri = line.trim();
                if (uri.isEmpty() || uri.startsWith("#")) {
                    local.append(line).append('\n');
                    continue;
                }
                if (d.cancelled) {
                    return;
                }
                URL segment = new URL(playlistUrl, uri);
                String file = n++ + extension(segment.getPath());
                byte[] bytes = get(segment);
                Files.write(new File(d.folder, file).toPath(), bytes);
                local.append(file).append('\n');
                d.size += bytes.length;
                d.done++;
            }
            byte[] playlist = local.toString().getBytes(StandardCharsets.UTF_8);
            Files.write(new File(d.folder, PLAYLIST).toPath(), playlist);
            d.size += playlist.length;
            d.complete = true;
            ok = true;
        } catch (IOException | RuntimeException e) {
            // stays listed at its percent; adding its url again starts it again
        } finally {
            synchronized (d) {
                d.failed = !ok && !d.cancelled;
                d.running = false;
            }
            if (d.cancelled) {
                deleteFolder(d.folder);
            }
        }
    }

    private static String extension(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? ".ts" : name.substring(dot);
    }

    private static byte[] get(URL url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setConnectTimeout(TIMEOUT_MS);
        c.setReadTimeout(TIMEOUT_MS);
        try {
            if (c.getResponseCode() != 200) {
                throw new IOException(url + " answered " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toByteArray();
            }
        } finally {
            c.disconnect();
        }
    }

    private static void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        folder.delete();
    }
}
