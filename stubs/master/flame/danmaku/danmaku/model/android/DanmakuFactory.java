/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), which can't be had here: the class of
 * the same name with the members the app calls.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** A new item, or null for a type this stand-in does not draw. */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
