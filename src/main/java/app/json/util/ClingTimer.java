/*
 * Runs a listener on the main thread after a delay, once or repeatedly, keeping at most one
 * pending task. Each start, interval or schedule cancels the current task first, so a new call
 * replaces the old timer and its tick count restarts at 0.
 */
package app.json.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread timer. start / interval tick every periodMs (the first tick after one period)
 * until cancel / stop; schedule ticks once after delayMs. onTick gets the tick number, 0 first.
 */
public class ClingTimer {

    public interface TimerTickListener {
        void onTick(long value);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    public void start(final long periodMs, final TimerTickListener listener) {
        run(periodMs, true, listener);
    }

    public void interval(long periodMs, TimerTickListener listener) {
        run(periodMs, true, listener);
    }

    public void schedule(long delayMs, TimerTickListener listener) {
        run(delayMs, false, listener);
    }

    public void cancel() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }

    public void stop() {
        cancel();
    }

    private void run(final long delayMs, final boolean repeat, final TimerTickListener listener) {
        cancel();
        task = new Runnable() {
            private long tick;

            @Override
            public void run() {
                // A runnable that cancel or a newer run has replaced ends here without ticking.
                if (task != this) {
                    return;
                }
                if (repeat) {
                    // Reposting before onTick lets a cancel inside the listener remove the next
                    // tick.
                    handler.postDelayed(this, delayMs);
                } else {
                    // Cleared before onTick, so a schedule made from the listener is not
                    // cancelled.
                    task = null;
                }
                listener.onTick(tick++);
            }
        };
        handler.postDelayed(task, delayMs);
    }
}
