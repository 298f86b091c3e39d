/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku), which can't be had here:
 * a plain View that keeps the danmaku items and draws each one's text scrolling right to left
 * over the play time, on the main thread (no drawing thread).
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    /** How long an item takes to cross the view, before the context's speed factor. */
    private static final long SCROLL_DURATION_MS = 3800;
    private static final long FRAME_MS = 16;

    private final List<BaseDanmaku> items = new ArrayList<>();
    /** Line of each item on screen; -1 = dropped (no free line). */
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Runnable frame = this::onFrame;

    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean shown = true;
    /** Something was on screen since the last start/seek/add and onCompletion is still due. */
    private boolean completionDue;
    /** Play time at uptimeBase. */
    private long clockBase;
    private long uptimeBase;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the settings; onDanmakuReady follows on the main looper. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        if (context != null) config = context;
        if (parser != null) {
            // Only the displayer is handed to the parser; no items are read from it.
            // DanmakuFlameMaster's prepare loads the parser's danmaku into the view, but in this
            // stub items reach the view only through addBarrage.
            parser.setDisplayInfo(new AndroidDisplayer(getResources().getDisplayMetrics().density));
        }
        post(() -> {
            prepared = true;
            DrawHandler.Callback c = callback;
            if (c != null) c.onDanmakuReady();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** The danmaku clock: the play time the items on screen belong to. */
    public long getCurrentTime() {
        return currentTime();
    }

    public boolean isPaused() {
        return paused;
    }

    /** Starts the clock at play time 0. */
    public void start() {
        started = true;
        paused = false;
        seekTo(0L);
    }

    public void seekTo(Long ms) {
        clockBase = ms == null ? 0 : ms;
        uptimeBase = SystemClock.uptimeMillis();
        lines.clear();
        completionDue = false;
        schedule(0);
        invalidate();
    }

    public void pause() {
        if (!started || paused) return;
        clockBase = currentTime();
        paused = true;
        removeCallbacks(frame);
    }

    public void resume() {
        if (!started || !paused) return;
        uptimeBase = SystemClock.uptimeMillis();
        paused = false;
        schedule(0);
    }

    /** Hidden items keep moving with the clock; they are just not drawn. */
    public void hide() {
        shown = false;
        invalidate();
    }

    public void show() {
        shown = true;
        invalidate();
    }

    public void showDanmaku(boolean show) {
        if (show) show(); else hide();
    }

    public void addBarrage(BaseDanmaku item) {
        if (item == null) return;
        items.add(item);
        schedule(0);
        invalidate();
    }

    public void release() {
        removeCallbacks(frame);
        items.clear();
        lines.clear();
        callback = null;
        prepared = false;
        started = false;
        paused = false;
    }

    private long currentTime() {
        if (!started) return 0;
        return paused ? clockBase : clockBase + SystemClock.uptimeMillis() - uptimeBase;
    }

    private long duration() {
        return (long) (SCROLL_DURATION_MS * config.getScrollSpeedFactor());
    }

    private void schedule(long delay) {
        if (!started || paused) return;
        removeCallbacks(frame);
        postDelayed(frame, delay);
    }

    /** One clock step: places items that came in, reports the tick, plans the next step. */
    private void onFrame() {
        long now = currentTime();
        timer.currMillisecond = now;
        boolean onScreen = false;
        long nextEntry = Long.MAX_VALUE;
        for (BaseDanmaku item : items) {
            long t = item.getTime();
            if (t > now) {
                nextEntry = Math.min(nextEntry, t);
            } else if (now < t + duration()) {
                if (!lines.containsKey(item)) lines.put(item, pickLine(item, now));
                if (lines.get(item) >= 0) onScreen = true;
            }
        }
        DrawHandler.Callback c = callback;
        if (c != null) c.onTimerTick(timer);
        invalidate();
        if (onScreen) {
            completionDue = true;
            schedule(FRAME_MS);
        } else if (nextEntry != Long.MAX_VALUE) {
            schedule(nextEntry - now);
        } else if (completionDue) {
            completionDue = false;
            if (c != null) c.onCompletion();
        }
    }

    /** First line whose last item has fully entered (or any line); -1 when none is free. */
    private int pickLine(BaseDanmaku item, long now) {
        int maxLines = config.getMaximumLines(item.type);
        int fit = Math.max(1, (int) (getHeight() / lineHeight(item)));
        int count = maxLines > 0 ? Math.min(maxLines, fit) : fit;
        boolean noOverlap = config.isPreventOverlapping(item.type);
        if (config.isDuplicateMerging()) {
            for (Map.Entry<BaseDanmaku, Integer> e : lines.entrySet()) {
                BaseDanmaku other = e.getKey();
                if (e.getValue() >= 0 && now < other.getTime() + duration()
                        && String.valueOf(other.text).equals(String.valueOf(item.text))) {
                    return -1;
                }
            }
        }
        for (int line = 0; line < count; line++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> e : lines.entrySet()) {
                BaseDanmaku other = e.getKey();
                if (e.getValue() != line || now >= other.getTime() + duration()) continue;
                if (left(other, now) + textWidth(other) + config.getMargin() > getWidth()) {
                    free = false;
                }
            }
            if (free) return line;
        }
        return noOverlap ? -1 : 0;
    }

    private float textSize(BaseDanmaku item) {
        return item.textSize * config.getScaleTextSize();
    }

    private float lineHeight(BaseDanmaku item) {
        paint.setTextSize(textSize(item));
        return paint.getFontSpacing() + 2 * item.padding + config.getMargin();
    }

    private float textWidth(BaseDanmaku item) {
        paint.setTextSize(textSize(item));
        return paint.measureText(String.valueOf(item.text)) + 2 * item.padding;
    }

    /** Left edge: enters at the right edge, leaves past the left edge at the end of duration. */
    private float left(BaseDanmaku item, long now) {
        float progress = (now - item.getTime()) / (float) duration();
        return getWidth() - progress * (getWidth() + textWidth(item));
    }

    private RectF bounds(BaseDanmaku item, int line, long now) {
        float x = left(item, now);
        float top = line * lineHeight(item);
        paint.setTextSize(textSize(item));
        return new RectF(x, top, x + textWidth(item), top + paint.getFontSpacing() + 2 * item.padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown || !started) return;
        long now = currentTime();
        for (BaseDanmaku item : items) {
            Integer line = lines.get(item);
            if (line == null || line < 0 || item.getTime() > now || now >= item.getTime() + duration()) continue;
            RectF box = bounds(item, line, now);
            String text = String.valueOf(item.text);
            float x = box.left + item.padding;
            float y = box.top + item.padding - paint.ascent();
            paint.clearShadowLayer();
            if (config.getStyle() == DanmakuContext.DANMAKU_STYLE_STROKEN) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(config.getStyleValue());
                paint.setColor(Color.BLACK);
                canvas.drawText(text, x, y, paint);
            } else if (config.getStyle() == DanmakuContext.DANMAKU_STYLE_SHADOW) {
                paint.setShadowLayer(config.getStyleValue(), 0, 0, Color.BLACK);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.textColor);
            canvas.drawText(text, x, y, paint);
            if (item.highlight) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2f);
                canvas.drawRect(box, paint);
            }
        }
    }

    /** A tap on an item on screen goes to the callback; other touches pass through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && shown && started) {
            long now = currentTime();
            for (BaseDanmaku item : items) {
                Integer line = lines.get(item);
                if (line == null || line < 0 || item.getTime() > now || now >= item.getTime() + duration()) continue;
                if (bounds(item, line, now).contains(event.getX(), event.getY())) {
                    DrawHandler.Callback c = callback;
                    if (c != null) c.onDanmakuClick(item);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
