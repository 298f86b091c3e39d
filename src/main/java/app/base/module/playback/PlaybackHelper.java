package app.base.module.playback;

import android.content.Context;

import java.util.Map;

/**
 * The request settings of a screen's stream: the headers to send with it (none when null).
 */
public class PlaybackHelper {

    private final Map<String, String> headers;

    public PlaybackHelper(Context context, Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
