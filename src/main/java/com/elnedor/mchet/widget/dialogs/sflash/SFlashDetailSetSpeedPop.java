/*
 * Builds a white, untitled dialog in code that holds one tappable label per entry in SPEEDS and a
 * hidden confirmation label. Before each display, show colours red the entry equal to the
 * ObservableField's value. choose pushes the picked speed into the field, the video view and the
 * page's speed label, then swaps the list for the confirmation, which closes the dialog when
 * tapped.
 */
package com.elnedor.mchet.widget.dialogs.sflash;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.elnedor.mchet.widget.exo.ExoVideoView;

/**
 * 短剧页的倍速弹窗：a list of speeds (speedList); a choice is applied to the player, written into
 * the page's playbackSpeed and shown on the page's speed label, then speedLayout tells the chosen
 * speed until the dialog closes (the page puts the list back on dismiss).
 */
public class SFlashDetailSetSpeedPop extends Dialog {
    /**
     * Order matters: show pairs child i of speedList with SPEEDS[i], which holds because the
     * constructor adds one child per entry in this order.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public LinearLayout speedList;
    public TextView speedLayout;
    private final ExoVideoView videoView;
    private final TextView speedView;
    private final ObservableField<Float> playbackSpeed;

    public SFlashDetailSetSpeedPop(Activity activity, ExoVideoView videoView, TextView speedView, ObservableField<Float> playbackSpeed) {
        super(activity);
        this.videoView = videoView;
        this.speedView = speedView;
        this.playbackSpeed = playbackSpeed;
        // Must run before setContentView, since Android requires window features to be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        speedList = new LinearLayout(activity);
        speedList.setOrientation(LinearLayout.VERTICAL);
        for (float speed : SPEEDS) {
            TextView item = new TextView(activity);
            item.setText(label(speed));
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(v -> choose(speed));
            speedList.addView(item);
        }
        speedLayout = new TextView(activity);
        speedLayout.setGravity(Gravity.CENTER);
        speedLayout.setPadding(24, 24, 24, 24);
        speedLayout.setVisibility(View.GONE);
        root.addView(speedList);
        root.addView(speedLayout);
        setContentView(root);
    }

    @Override
    public void show() {
        // A null field leaves every row black; otherwise the boxed value is unboxed and compared
        // exactly, so 1.0 matches only the 1.0X row.
        Float current = playbackSpeed.get();
        for (int i = 0; i < speedList.getChildCount(); i++) {
            ((TextView) speedList.getChildAt(i)).setTextColor(current != null && current == SPEEDS[i] ? Color.RED : Color.BLACK);
        }
        super.show();
    }

    private void choose(float speed) {
        playbackSpeed.set(speed);
        // With a null view the field and both labels are still updated.
        if (videoView != null) {
            videoView.setSpeed(speed);
        }
        speedView.setText(label(speed));
        speedLayout.setText("已切换至" + label(speed) + "倍速播放");
        speedList.setVisibility(View.GONE);
        speedLayout.setVisibility(View.VISIBLE);
        speedLayout.setOnClickListener(v -> dismiss());
    }

    private static String label(float speed) {
        // Float concatenation: 0.5f gives 0.5X, 1.0f gives 1.0X, 2.0f gives 2.0X.
        return speed + "X";
    }
}
