package app.base.module.action;

import android.app.Activity;
import android.content.Context;

import app.base.module.listener.PlayerListener;
import master.flame.danmaku.ui.widget.DanmakuView;

import com.jiandan.ji.R;

/**
 * The danmaku of a screen's stream following its player (handed to DanmakuHelper by load/bind):
 * the screen's danmaku view (sv_danmaku) pauses and resumes with the video and is moved to the
 * video's position when the two drift apart (a seek). Nothing happens before the view is prepared.
 */
public class LoadDanmakuAction implements PlayerListener {
    /** A larger gap between the danmaku clock and the video is taken as a seek. */
    private static final long MAX_DRIFT_MS = 1500;

    private final Context context;

    public LoadDanmakuAction(Context context, Object unused) {
        this.context = context;
    }

    private DanmakuView view() {
        if (!(context instanceof Activity)) return null;
        DanmakuView view = ((Activity) context).findViewById(R.id.sv_danmaku);
        return view != null && view.isPrepared() ? view : null;
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        DanmakuView view = view();
        if (view == null) return;
        if (isPlaying) {
            view.resume();
        } else {
            view.pause();
        }
    }

    @Override
    public void onProgress(long position) {
        DanmakuView view = view();
        if (view != null && Math.abs(view.getCurrentTime() - position) > MAX_DRIFT_MS) {
            view.seekTo(position);
        }
    }

    @Override
    public void onCompletion() {
        onPlayingChanged(false);
    }
}
