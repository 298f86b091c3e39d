/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), which can't be had here: the class of
 * the same name with the members the app calls.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Holds the callback type of DanmakuView's drawing. */
public final class DrawHandler {
    private DrawHandler() {
    }

    public interface Callback {
        /** prepare() is done; the view can start. */
        void onDanmakuReady();

        /** Each drawn frame, with the danmaku clock. */
        void onTimerTick(DanmakuTimer timer);

        /** Every item has been shown and has left the screen. */
        void onCompletion();

        /** An item on screen was tapped. */
        void onDanmakuClick(BaseDanmaku danmaku);
    }
}
