package app.core.mvvm.viewadapter;

import android.os.SystemClock;
import android.view.View;

import app.command.ReplyCommand;

/**
 * Binding adapters for any view: a click runs a {@link ReplyCommand}; a Boolean shows or hides
 * the view (null counts as false); a Boolean marks the view selected. The several names are the
 * ones the binding classes call.
 */
public class ViewBindingHelper {

    /** Clicks closer together than this are dropped when throttling is asked for. */
    private static final long THROTTLE_MS = 1000L;

    public static void setClickCommand(View view, final ReplyCommand<?> clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                if (clickCommand == null) {
                    return;
                }
                if (isThrottleFirst) {
                    long now = SystemClock.elapsedRealtime();
                    if (lastClick != 0 && now - lastClick < THROTTLE_MS) {
                        return;
                    }
                    lastClick = now;
                }
                clickCommand.execute();
            }
        });
    }

    public static void onClickCommand(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    public static void setOnClickCommand(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    public static void setInfo(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    public static void bindStatusInfo(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    public static void bind(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    /** VISIBLE for true, GONE for false or null. */
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public static void isVisible(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void setShown(View view, Boolean visible) {
        setVisible(view, visible);
    }

    /** The checked state of the view (its selector shows it), false for null. */
    public static void setState(View view, Boolean state) {
        view.setSelected(Boolean.TRUE.equals(state));
    }
}
