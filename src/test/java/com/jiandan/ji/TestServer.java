package com.jiandan.ji;

import java.io.IOException;
import java.io.UncheckedIOException;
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

    /** Points the app's API client at the stub server; call before a screen is started. */
    public static String use() {
        String url = get().baseUrl();
        AdConfig.setBaseDomain(url);
        return url;
    }
}
