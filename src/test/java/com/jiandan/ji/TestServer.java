package com.jiandan.ji;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import app.json.util.AdConfig;
import server.StubServer;

/**
 * The stub server, started once per test run on a free loopback port, and the app pointed at it
 * through its base-URL setting.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0, Paths.get(System.getProperty("stub.server.data")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** A form POST to the stub server as the user of the token (null: none); the JSON envelope. */
    public static JsonObject post(String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(get().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Points the app's API client at the stub server; call before a screen is started. */
    public static String use() {
        String url = get().baseUrl();
        AdConfig.setBaseDomain(url);
        return url;
    }
}
