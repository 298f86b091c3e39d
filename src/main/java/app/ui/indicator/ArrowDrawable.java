/*
 * Draws a filled, downward-pointing arrow spanning the drawable's bounds with the inherited fill
 * paint. The outline path is rebuilt only when the bounds size changes, and is reused on every
 * other draw.
 */
package app.ui.indicator;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PaintBaseDrawable {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();

        if (cachedWidth != width || cachedHeight != height) {
            // Shaft thickness is 30/225 of the width in integer math: width 225 gives 30, width
            // 100 gives 13.
            final int lineWidth = width * 30 / 225;

            path.reset();
            // Distance covered on each axis when moving lineWidth along a 45-degree diagonal, e.g.
            // about 21.2 for lineWidth 30.
            final float lineRect = lineWidth * (float) Math.sqrt(2) / 2;

            // bottom of the shaft, where the arrow head begins
            final float maxHeight = height - lineWidth / ((float) Math.sqrt(2) / 2) - lineWidth / 2f;
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(lineRect, height / 2f - lineRect);
            path.lineTo(width / 2f - lineWidth / 2f, maxHeight);
            path.lineTo(width / 2f - lineWidth / 2f, 0);
            path.lineTo(width / 2f + lineWidth / 2f, 0);
            path.lineTo(width / 2f + lineWidth / 2f, maxHeight);
            path.lineTo(width - lineRect, height / 2f - lineRect);
            path.lineTo(width, height / 2f);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
