package app.core.common.callback;

/**
 * Told when an ad of the detail screen closes.
 */
public interface AdCallback {

    void onAdClose();
}
