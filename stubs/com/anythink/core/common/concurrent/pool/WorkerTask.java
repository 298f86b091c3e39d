/*
 * Stand-in for the AnyThink (TopOn) ad SDK internal class of the same name, which can't be had
 * here; only what src/main/java/com/anythink/basead/image/ImageLoadTask.java uses.
 */
package com.anythink.core.common.concurrent.pool;

/** A unit of work for TaskManager. */
public abstract class WorkerTask implements Runnable {
}
