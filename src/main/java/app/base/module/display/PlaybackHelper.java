package app.base.module.display;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A popup of the detail screen with an inner popup window and a listener; the screen dismisses
 * both and clears the listener when it rotates or closes.
 */
public class PlaybackHelper extends PopupWindow {

    public PopupWindow popupWindow;
    private Listener listener;

    public interface Listener {
        void onSelected(int position);
    }

    public PlaybackHelper(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
