package app.base.module.datasource;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the player's requests for a stream get their HTTP headers from (none when null).
 */
public class HeaderDataSourceFactory {

    private final Map<String, String> headers;

    public HeaderDataSourceFactory(Context context, Map<String, String> headers) {
        this.headers = headers == null ? Collections.<String, String>emptyMap() : new HashMap<>(headers);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
