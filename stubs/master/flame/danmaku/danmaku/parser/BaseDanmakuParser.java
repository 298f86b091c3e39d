/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), which can't be had here: the class of
 * the same name with the members the app calls.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;

/** Source of a view's danmaku; here it carries the displayer the view sets on prepare. */
public abstract class BaseDanmakuParser {
    private AndroidDisplayer displayer;

    public void setDisplayInfo(AndroidDisplayer displayer) {
        this.displayer = displayer;
    }

    /** Null until the parser is handed to DanmakuView.prepare. */
    public AndroidDisplayer getDisplayInfo() {
        return displayer;
    }
}
