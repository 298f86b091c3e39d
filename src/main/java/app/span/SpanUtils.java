package app.span;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Span builders for list items: the score text, a keyword highlighted inside a suggestion, and
 * an actor line led by a type icon.
 */
public final class SpanUtils {

    private static final int SCORE_COLOR = Color.parseColor("#FFFF7043");
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#FF1E88E5");

    private SpanUtils() {
    }

    /** The score in the score colour, e.g. "8.5". */
    public static SpannableString formatScore(String score) {
        SpannableString span = new SpannableString(score == null ? "" : score);
        span.setSpan(new ForegroundColorSpan(SCORE_COLOR), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** text with every occurrence of keyword (ignoring case) in the highlight colour. */
    public static SpannableString highlight(String text, String keyword) {
        String source = text == null ? "" : text;
        SpannableString span = new SpannableString(source);
        if (keyword == null || keyword.isEmpty()) {
            return span;
        }
        String lowerText = source.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int from = lowerText.indexOf(lowerKey);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), from, from + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lowerText.indexOf(lowerKey, from + lowerKey.length());
        }
        return span;
    }

    /** The icon, a space, then the actors. */
    public static SpannableString buildActorLabel(Context context, String actors, int iconRes) {
        SpannableString span = new SpannableString("  " + (actors == null ? "" : actors));
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            span.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
