package app.base.module.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain asynchronous HTTP GET (OkHttp). The callback runs on OkHttp's worker thread; the response
 * is closed after the callback returns, so read its body inside the callback.
 */
public final class HttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpClient() {
    }

    /**
     * GET callback. Implementations override onResponse, or onSuccess (which a response reaches
     * when onResponse is not overridden), and onFailure.
     */
    public interface HttpCallback {
        void onFailure(IOException e);

        default void onResponse(Response response) {
            onSuccess(response);
        }

        default void onSuccess(Response response) {
        }
    }

    /** GET callback in the onSuccess / onFailure form. */
    public interface Callback {
        void onSuccess(Response response);

        void onFailure(IOException e);
    }

    public static void get(String url, final HttpCallback callback) {
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(new IOException("bad url: " + url, e));
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    callback.onResponse(response);
                } finally {
                    response.close();
                }
            }
        });
    }

    public static void get(String url, final Callback callback) {
        get(url, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Response response) {
                callback.onSuccess(response);
            }
        });
    }
}
