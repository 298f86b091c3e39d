/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), which can't be had here: the class of
 * the same name with the members the app calls.
 */
package master.flame.danmaku.danmaku.model;

import java.util.Map;

/** One danmaku item: text shown from its time on. */
public class BaseDanmaku {
    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;

    public final int type;
    public Map<String, Object> tags;
    public CharSequence text;
    public int padding;
    public int priority;
    public boolean highlight;
    public float textSize;
    public int textColor;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** Play time in ms at which the item enters. */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
