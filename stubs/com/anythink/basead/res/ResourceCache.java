/*
 * Stand-in for the AnyThink (TopOn) ad SDK internal class of the same name, which can't be had
 * here; only what src/main/java/com/anythink/basead/image/ImageLoadTask.java uses.
 */
package com.anythink.basead.res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps downloaded ad resources in memory, by resource type and url. */
public final class ResourceCache {
    private static final ResourceCache INSTANCE = new ResourceCache();
    private final Map<String, byte[]> resources = new ConcurrentHashMap<>();

    private ResourceCache() {
    }

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    /** Reads the whole stream into the cache; false when the url or stream is missing or fails. */
    public static boolean saveStream(String url, InputStream in, int type) {
        if (url == null || in == null) return false;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            INSTANCE.resources.put(type + ":" + url, out.toByteArray());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
