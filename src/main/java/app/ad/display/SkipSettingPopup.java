/*
 * A popup lets the user choose how much of a video's opening and ending to skip, using two seek
 * bars whose values are copied as integer text into two labels. The constructor presets both bars
 * from any entry SkipEntryStore holds for the video id, then wires the listeners. The confirm
 * button reads the labels back, not the bars, so the label text is the state that saveSkipSettings
 * depends on. Confirming either saves an entry and posts it on the EventBus, or removes the stored
 * entry and posts a null entry; both paths dismiss the popup.
 */
package app.ad.display;

import app.base.module.bus.EventBus;
import app.base.main.event.SkipSettingEvent;
import app.core.base.database.SkipEntryStore;
import app.base.module.toast.ToastUtil;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry;
import com.elnedor.mchet.generalui.glook.MyGLookDetailActivity;

import java.util.ArrayList;

public final class SkipSettingPopup extends PopupWindow implements View.OnClickListener {
    public final Context context;
    public final int videoId;
    public final TextView headTimeText;
    public final TextView endTimeText;
    public final SeekBar headSeekBar;
    public final SeekBar endSeekBar;
    public final Button cancelButton;
    public final Button sureButton;

    public SkipSettingPopup(MyGLookDetailActivity activity, final Context context, int videoId) {
        super(context);
        this.context = context;
        this.videoId = videoId;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_detail_glook_skip_head_end, null);

        View findViewById = view.findViewById(R.id.tv_head);
        this.headTimeText = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.tv_end);
        this.endTimeText = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.seekBarHead);
        this.headSeekBar = (SeekBar) findViewById3;

        View findViewById4 = view.findViewById(R.id.seekBarEnd);
        this.endSeekBar = (SeekBar) findViewById4;

        View findViewById5 = view.findViewById(R.id.btn_cancel);
        this.cancelButton = (Button) findViewById5;

        View findViewById6 = view.findViewById(R.id.bt_sure);
        this.sureButton = (Button) findViewById6;

        // Only the first stored entry for this video id is used; when there is none, the bars and
        // labels keep their layout defaults. The labels are set by hand here because the seek bar
        // listeners are attached only afterwards, so these setProgress calls never reach them.
        ArrayList<VideoSkipEntry> queryItemSkip = SkipEntryStore.getInstance().queryItemSkip(videoId);
        if (!queryItemSkip.isEmpty()) {
            this.headSeekBar.setProgress(queryItemSkip.get(0).getProgress_head());
            this.endSeekBar.setProgress(queryItemSkip.get(0).getProgress_end());
            this.headTimeText.setText(String.valueOf(queryItemSkip.get(0).getProgress_head()));
            this.endTimeText.setText(String.valueOf(queryItemSkip.get(0).getProgress_end()));
        }

        // Every progress change, whether from touch or from code, rewrites the head label with the
        // raw progress value; dragging to 45 shows "45". The touch start and stop callbacks do
        // nothing.
        this.headSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                SkipSettingPopup.getHeadTimeText(SkipSettingPopup.this).setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Copies the end bar's progress into the end label in the same way, so saveSkipSettings
        // can read it from the text.
        this.endSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                SkipSettingPopup.getEndTimeText(SkipSettingPopup.this).setText("" + i);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SkipSettingPopup.onCancelClick(SkipSettingPopup.this, view);
            }
        });
        this.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SkipSettingPopup.saveSkipSettings(SkipSettingPopup.this, view);
            }
        });

        // The popup starts wrap-content wide (-2) and match-parent tall (-1); showAsDropDown later
        // replaces the height relative to the anchor.
        setContentView(view);
        setWidth(-2);
        setHeight(-1);
        setTouchable(true);
        setOutsideTouchable(true);
        // Not focusable, so the window underneath keeps key focus. Outside touches are still
        // delivered, and with a background drawable set they dismiss the popup.
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
        // Immersive sticky full screen with hidden navigation bar
        getContentView().setSystemUiVisibility(5894);
        // Measuring with 0, 0 uses an unspecified MeasureSpec, so the content gets its natural
        // size before update() applies the settings.
        view.measure(0, 0);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        update();
    }

    /**
     * Runs from the confirm button. Both labels must hold integer text, or Integer.parseInt throws
     * NumberFormatException. For example, head 30 and end 0 saves an entry with those two values,
     * posts it and shows a toast. Head 0 and end 0 takes the else branch instead.
     */
    public static final void saveSkipSettings(SkipSettingPopup popup, View view) {
        // Both values at zero clears any stored skip setting
        if (Integer.parseInt(popup.headTimeText.getText().toString()) > 0 || Integer.parseInt(popup.endTimeText.getText().toString()) > 0) {
            VideoSkipEntry videoSkipEntry = new VideoSkipEntry();
            // The entry is keyed by the video id, the same key the constructor queries with.
            videoSkipEntry.setId(popup.videoId);
            videoSkipEntry.setProgress_head(Integer.parseInt(popup.headTimeText.getText().toString()));
            videoSkipEntry.setProgress_end(Integer.parseInt(popup.endTimeText.getText().toString()));
            SkipEntryStore.getInstance().save(videoSkipEntry);
            EventBus.getInstance().post(new SkipSettingEvent(videoSkipEntry));
            ToastUtil.show("片头尾设置成功");
        } else {
            if (SkipEntryStore.getInstance().exists(popup.videoId)) {
                SkipEntryStore.getInstance().delete(popup.videoId);
            }
            // A null entry is posted even when nothing was stored, so subscribers receive null
            // whenever both values are zero.
            EventBus.getInstance().post(new SkipSettingEvent(null));
        }
        // Dismissal happens on both branches, so the popup never stays open after confirming.
        popup.dismiss();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Stretches the popup from the anchor's bottom edge to 100 pixels past the screen bottom. On a
     * 1920-pixel-tall display with the anchor's bottom at 600, the height is 1920 - 600 + 100 =
     * 1420. The height is set before calling super so the shown window uses it.
     */
    @Override
    public void showAsDropDown(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100);
        super.showAsDropDown(view);
    }

    /**
     * Closes without saving. Any bar movement is discarded, because only saveSkipSettings writes
     * to the store.
     */
    public static final void onCancelClick(SkipSettingPopup popup, View view) {
        popup.dismiss();
    }

    /**
     * Static accessors that let the anonymous seek bar listeners reach the labels.
     */
    public static final TextView getHeadTimeText(SkipSettingPopup popup) {
        return popup.headTimeText;
    }

    public static final TextView getEndTimeText(SkipSettingPopup popup) {
        return popup.endTimeText;
    }
}
