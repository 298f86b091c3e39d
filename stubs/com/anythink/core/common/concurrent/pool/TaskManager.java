/*
 * Stand-in for the AnyThink (TopOn) ad SDK internal class of the same name, which can't be had
 * here; only what src/main/java/com/anythink/basead/image/ImageLoadTask.java uses.
 */
package com.anythink.core.common.concurrent.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs worker tasks on a shared background pool. */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "anythink-worker");
        t.setDaemon(true);
        return t;
    });

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(WorkerTask task, int type) {
        pool.execute(task);
    }
}
