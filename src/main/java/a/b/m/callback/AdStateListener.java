/*
 * Receives ad state changes, per-position load results and notice that initialization is complete.
 */
package a.b.m.callback;

public interface AdStateListener {

    void onStateChanged(boolean status,int code);

    void onAdLoaded(int position, boolean status);

    void onInitComplete();
}
