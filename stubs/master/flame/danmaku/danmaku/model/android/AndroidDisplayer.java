/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), which can't be had here: the class of
 * the same name with the members the app calls.
 */
package master.flame.danmaku.danmaku.model.android;

/** What the parser knows of the screen it draws on. */
public class AndroidDisplayer {
    private final float density;

    public AndroidDisplayer(float density) {
        this.density = density;
    }

    /** The screen density (1 at 160 dpi). */
    public float getScale() {
        return density;
    }
}
