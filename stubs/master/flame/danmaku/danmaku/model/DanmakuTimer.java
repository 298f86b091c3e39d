/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), which can't be had here: the class of
 * the same name with the members the app calls.
 */
package master.flame.danmaku.danmaku.model;

/** The danmaku clock: the play time, in ms, the view is drawing. */
public class DanmakuTimer {
    public long currMillisecond;
}
