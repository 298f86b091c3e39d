/*
 * Stand-in for the AnyThink (TopOn) ad SDK internal class of the same name, which can't be had
 * here; only what src/main/java/com/anythink/basead/image/ImageLoadTask.java uses.
 */
package com.anythink.basead.image;

import com.anythink.core.api.AdError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tracks image loads; holds the last failure of each url. */
public final class ImageLoadManager {
    private static final ImageLoadManager INSTANCE = new ImageLoadManager();
    private final Map<String, AdError> failures = new ConcurrentHashMap<>();

    private ImageLoadManager() {
    }

    public static ImageLoadManager getInstance() {
        return INSTANCE;
    }

    public void onLoadFailed(String url, AdError error) {
        if (url != null && error != null) failures.put(url, error);
    }
}
