package com.elnedor.mchet.widget.exo.dkPlayer.player;

import android.content.Context;

/**
 * Makes the engine for a video view; {@link #create()} gives the MediaPlayer one.
 */
public abstract class PlayerFactory {

    public abstract PlayerEngine createPlayer(Context context);

    public static PlayerFactory create() {
        return new PlayerFactory() {
            @Override
            public PlayerEngine createPlayer(Context context) {
                return new AndroidMediaPlayer(context);
            }
        };
    }
}
