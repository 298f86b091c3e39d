package app.base.module.datasource;

import android.content.Context;

import app.base.module.playback.PlaybackHelper;

/**
 * The data source of a screen whose request settings are kept in a PlaybackHelper.
 */
public class PlayerDataSourceFactory extends HeaderDataSourceFactory {

    public PlayerDataSourceFactory(Context context, PlaybackHelper helper) {
        super(context, helper == null ? null : helper.getHeaders());
    }
}
