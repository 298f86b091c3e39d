/*
 * Base for the indicator drawables. It owns one anti-aliased fill Paint, starting as opaque grey,
 * that subclasses draw with, and routes the Drawable alpha and color-filter hooks into it.
 */
package app.ui.indicator;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public abstract class PaintBaseDrawable extends Drawable {
    public Paint paint;

    public PaintBaseDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Sets the full ARGB value, so it replaces any alpha set earlier through setAlpha.
     */
    public void setPaintColor(@ColorInt final int color) {
        paint.setColor(color);
    }

}
