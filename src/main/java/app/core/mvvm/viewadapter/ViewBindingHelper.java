package app.core.mvvm.viewadapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.command.ReplyCommand;
import app.core.mvvm.imageadapter.ImageBindingHelper;
import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.jiandan.ji.R;

import java.util.List;

/**
 * Binding adapters for any view: a click runs a {@link ReplyCommand}; a Boolean shows or hides
 * the view (null counts as false); a Boolean marks the view selected. The several names are the
 * ones the binding classes call.
 */
public class ViewBindingHelper {

    /** Clicks closer together than this are dropped when throttling is asked for. */
    private static final long THROTTLE_MS = 1000L;

    public static void setClickCommand(View view, final ReplyCommand<?> clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                if (clickCommand == null) {
                    return;
                }
                if (isThrottleFirst) {
                    long now = SystemClock.elapsedRealtime();
                    if (lastClick != 0 && now - lastClick < THROTTLE_MS) {
                        return;
                    }
                    lastClick = now;
                }
                clickCommand.execute();
            }
        });
    }

    public static void onClickCommand(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    public static void setOnClickCommand(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    public static void setInfo(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    public static void bindStatusInfo(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    public static void bind(View view, ReplyCommand<?> clickCommand, boolean isThrottleFirst) {
        setClickCommand(view, clickCommand, isThrottleFirst);
    }

    /** VISIBLE for true, GONE for false or null. */
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public static void isVisible(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void setShown(View view, Boolean visible) {
        setVisible(view, visible);
    }

    /** The checked state of the view (its selector shows it), false for null. */
    public static void setState(View view, Boolean state) {
        view.setSelected(Boolean.TRUE.equals(state));
    }

    /** One poster-and-name cell per video of the blocks; a tap selects that video, then runs clickCommand. */
    public static void setSlideVideos(ViewGroup row, List<BlockListEntry> blocks, SingleLiveEvent<VideoDetailEntity> selected, ReplyCommand<?> clickCommand) {
        row.removeAllViews();
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            for (VideoDetailEntity video : blocks.get(i).getVod_list()) {
                View cell = LayoutInflater.from(row.getContext()).inflate(R.layout.item_my_family_slide_video, row, false);
                ImageBindingHelper.loadImage(cell.findViewById(R.id.slide_poster), video.getVod_pic(), R.drawable.ic_common_video_default);
                ((TextView) cell.findViewById(R.id.slide_name)).setText(video.getVod_name());
                cell.setOnClickListener(v -> {
                    selected.setValue(video);
                    clickCommand.execute();
                });
                row.addView(cell);
            }
        }
    }
}
