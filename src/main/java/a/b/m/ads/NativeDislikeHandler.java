/*
 * Closes a native ad when its close button is clicked by calling the owning manager's release,
 * which destroys the ad, clears the callback and empties the container.
 */
package a.b.m.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class NativeDislikeHandler extends ATNativeDislikeListener {
    public final NativeAdManager manager;

    public NativeDislikeHandler(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        manager.release();

    }

}
