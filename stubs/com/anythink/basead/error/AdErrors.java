/*
 * Stand-in for the AnyThink (TopOn) ad SDK internal class of the same name, which can't be had
 * here; only what src/main/java/com/anythink/basead/image/ImageLoadTask.java uses.
 */
package com.anythink.basead.error;

import com.anythink.core.api.AdError;

public final class AdErrors {
    private AdErrors() {
    }

    public static AdError create(String code, String desc) {
        return new AdError(code, desc);
    }
}
