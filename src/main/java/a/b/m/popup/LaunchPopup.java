/*
 * Full-screen popup whose two text buttons pass their clicks to one listener. The constructor
 * builds the view and wires both buttons. Each click reads the listener field only when it
 * happens, so setPopupListener may be called before or after the popup is shown. A click with no
 * listener set does nothing.
 */
package a.b.m.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jiandan.ji.R;

/**
 * The privacy popup of the first launch: "exit" leaves the app, "continue" accepts and goes on.
 */
public final class LaunchPopup extends PopupWindow {

    public interface PopupListener {
        void onExit();

        void onContinue();
    }

    /**
     * Null until setPopupListener is called; a later call replaces the earlier listener.
     */
    private PopupListener popupListener;

    public LaunchPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_launch_privacy, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input away from the screen below it.
        setFocusable(true);
        setOutsideTouchable(false);
        view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
            if (popupListener != null) popupListener.onExit();
        });
        view.findViewById(R.id.tv_continue).setOnClickListener(v -> {
            if (popupListener != null) popupListener.onContinue();
        });
    }

    public void setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
    }
}
