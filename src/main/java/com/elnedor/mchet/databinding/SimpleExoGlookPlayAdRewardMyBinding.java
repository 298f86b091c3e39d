/*
 * Keeps the reward-ad player layout's two image buttons as final fields, which the Impl fills from
 * mapped slots 1 and 2. It also holds a bindable view model typed as Object.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the simple_exo_glook_play_ad_reward_my player part; it exposes the two reward-ad buttons
 * RewardAdHelper looks up (iv_ad_click_player, iv_ad_share_click_player).
 */
public abstract class SimpleExoGlookPlayAdRewardMyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivAdClickPlayer;
    @NonNull
    public final android.widget.ImageView ivAdShareClickPlayer;
    /**
     * Because it is typed as Object, setVariable in the Impl takes any value for id 5.
     */
    @Bindable
    public Object mViewModel;

    public SimpleExoGlookPlayAdRewardMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAdClickPlayer
        , android.widget.ImageView ivAdShareClickPlayer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdClickPlayer = ivAdClickPlayer;
        this.ivAdShareClickPlayer = ivAdShareClickPlayer;
    }
}
