/*
 * Fetches an image for a URL, writes the received stream into ResourceCache under that URL, and
 * reports any failure to ImageLoadManager as an AdErrors value. The start and finish hooks are
 * empty.
 */
package com.anythink.basead.image;

import com.anythink.basead.error.AdErrors;
import com.anythink.basead.res.ResourceCache;
import com.anythink.core.common.concurrent.pool.TaskManager;
import com.anythink.core.common.concurrent.pool.WorkerTask;
import com.anythink.core.common.res.image.BaseImageLoadTask;

import java.io.InputStream;
import java.util.Map;

public final class ImageLoadTask extends BaseImageLoadTask {
    private final String tag;

    public ImageLoadTask(String url) {
        super(url);
        this.tag = ImageLoadTask.class.getSimpleName();
    }

    @Override
    public final boolean decodeStream(InputStream inputStream) {
        ResourceCache.getInstance();
        // The boolean from saving the stream, keyed by this task's URL, is returned as the decode
        // result.
        return ResourceCache.saveStream(this.url, inputStream, 3);
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void report(String code, String msg) {
        // The failure is keyed by URL so the manager can match it to its request.
        ImageLoadManager.getInstance().onLoadFailed(this.url, AdErrors.create(code, msg));
    }

    // Runs the task on the shared pool with task type 5.
    @Override
    public final void submit(WorkerTask task) {
        TaskManager.getInstance().execute(task, 5);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }
}
