/*
 * Stand-in for the AnyThink (TopOn) ad SDK internal class of the same name, which can't be had
 * here; only what src/main/java/com/anythink/basead/image/ImageLoadTask.java uses.
 */
package com.anythink.core.common.res.image;

import com.anythink.core.common.concurrent.pool.WorkerTask;

import java.io.InputStream;
import java.util.Map;

/** An image download for one url; subclasses decode, report failures and pick the pool. */
public abstract class BaseImageLoadTask {
    protected String url;

    public BaseImageLoadTask(String url) {
        this.url = url;
    }

    public abstract boolean decodeStream(InputStream inputStream);

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void report(String code, String msg);

    public abstract void submit(WorkerTask task);

    public abstract Map<String, String> getHeaders();
}
