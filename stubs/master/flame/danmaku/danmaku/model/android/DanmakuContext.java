/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku), which can't be had here: the class of
 * the same name with the members the app calls.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/** Drawing settings of a danmaku view, set fluently. */
public class DanmakuContext {
    public static final int DANMAKU_STYLE_SHADOW = 1;
    public static final int DANMAKU_STYLE_STROKEN = 2;

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private int style = -1;
    private float styleValue;
    private boolean duplicateMerging;
    private float scrollSpeedFactor = 1f;
    private float scaleTextSize = 1f;
    private int margin;
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** Style 1 = shadow (radius), 2 = stroke (width); values[0] is that size. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        this.style = style;
        this.styleValue = values != null && values.length > 0 ? values[0] : 0f;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        this.duplicateMerging = enabled;
        return this;
    }

    /** Above 1 scrolls slower. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        this.scaleTextSize = scale;
        return this;
    }

    /** Most lines per item type. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.clear();
        if (lines != null) maximumLines.putAll(lines);
        return this;
    }

    /** Item types whose items never overlap on a line. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> types) {
        preventOverlapping.clear();
        if (types != null) preventOverlapping.putAll(types);
        return this;
    }

    /** Space between lines, px. */
    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public int getStyle() {
        return style;
    }

    public float getStyleValue() {
        return styleValue;
    }

    public boolean isDuplicateMerging() {
        return duplicateMerging;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public int getMargin() {
        return margin;
    }

    /** 0 = no limit. */
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }

    public boolean isPreventOverlapping(int type) {
        return Boolean.TRUE.equals(preventOverlapping.get(type));
    }
}
