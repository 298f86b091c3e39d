/*
 * Draws a twelve-spoke loading spinner whose spokes step up in opacity around the circle, and
 * turns it in 30-degree jumps driven by a ValueAnimator. start registers the drawable as the
 * animator's update listener. Each update snaps the angle and invalidates, and stop detaches the
 * listeners and cancels.
 */
package app.ui.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends PaintBaseDrawable implements Animatable,
        ValueAnimator.AnimatorUpdateListener {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    private final static int alphaStep = 0x11;

    public Path spokePath = new Path();

    public int rotationAngle = 0;
    public ValueAnimator animator;

    public SpinnerDrawable() {
        // A null interpolator runs linearly, so 30 to 3600 over 10 s is ten turns, giving a new
        // 30-degree step roughly every 84 ms after snapping.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // The spoke spans six radii inward from the right edge. For example, width 220 gives
        // radius 10 and a spoke from x 160 to 220.
        final float radius = Math.max(1, width / 22f);

        if (cachedWidth != width || cachedHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            spokePath.addRect(width - radius * 5, height / 2f - radius,
                    width - radius, height / 2f + radius, Path.Direction.CW);
            spokePath.addCircle(width - radius * 5, height / 2f, radius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        for (int i = 0; i < 12; ++i) {
            // Alpha rises from 85 for i = 0 in steps of 17. It reaches 255 at i = 10, and i = 11
            // (272) is capped to 255.
            paint.setAlpha(Math.min(255, alphaStep * (i + 5)));
            // Rotating before each draw accumulates, so spoke i sits at rotationAngle + 30·(i+1).
            // save and restore undo all of it.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // snap rotation to whole 30-degree steps
        rotationAngle = ((int) animation.getAnimatedValue() / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The running check keeps the listener from being added twice when start is called again.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
