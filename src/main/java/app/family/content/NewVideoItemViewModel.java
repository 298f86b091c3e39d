/*
 * Holds the display state for one video in the new videos block: a score or subtitle chosen by
 * video type, an optional badge icon and a click command. Running the click writes this item's
 * module id onto the video. It then sets the video as the value of the parent list view model's
 * video detail event.
 */
package app.family.content;

import app.base.BaseViewModel;
import app.command.ReplyCommand;
import app.json.util.UserUtil;
import app.check.Preconditions;
import app.base.module.util.StringUtils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel;

public final class NewVideoItemViewModel extends BaseViewModel<MyFamilyContentListViewModel> {
    public ReplyCommand<?> clickCommand;
    /**
     * Named entry here, while the other item view models call the same field entity; getEntry
     * returns it.
     */
    public VideoDetailEntity entry;
    public Drawable icon;
    public int moduleId;
    public ObservableField<SpannableString> scoreText = new ObservableField();
    public ObservableField<String> subtitle = new ObservableField();

    public NewVideoItemViewModel(MyFamilyContentListViewModel vm, VideoDetailEntity videoDetailEntity, int i) {
        super(vm);
        Preconditions.checkParameterIsNotNull(vm, "viewModel");
        Preconditions.checkParameterIsNotNull(videoDetailEntity, "entity");
        // Built from the constructor arguments rather than the fields, so changing entry or
        // moduleId afterwards does not change what a click sends.
        this.clickCommand = new ReplyCommand<>(() -> onItemClick(videoDetailEntity, i, vm));
        this.entry = videoDetailEntity;
        this.moduleId = i;
        // Type 1 shows a score only if vod_douban_score is non-empty, and otherwise nothing. Types
        // 2, 4 and 31 show an episode count, and any other type shows collection_new_title
        // concatenated into a String.
        if (videoDetailEntity.getType_pid() == 1) {
            if (!StringUtils.Companion.isEmpty(videoDetailEntity.getVod_douban_score())) {
                this.scoreText.set(UserUtil.formatScore(videoDetailEntity.getVod_douban_score()));
            }
        } else if (videoDetailEntity.getType_pid() == 2 || videoDetailEntity.getType_pid() == 4 || videoDetailEntity.getType_pid() == 31) {
            // With vod_isend 1 and vod_total 40 the subtitle reads "40集全"; otherwise a vod_serial
            // of 8 gives "更新至8集".
            if (videoDetailEntity.getVod_isend() == 1) {
                this.subtitle.set(videoDetailEntity.getVod_total() + "集全");
            } else {
                this.subtitle.set("更新至" + videoDetailEntity.getVod_serial() + "集");
            }
        } else {
            this.subtitle.set("" + videoDetailEntity.getCollection_new_title());
        }
        // icon_type 1 and 2 load two different drawables through the application context; other
        // values leave icon null.
        if (videoDetailEntity.getIcon_type() == 1) {
            this.icon = ContextCompat.getDrawable(vm.getApplication(), R.drawable.ic_common_hot_play);
        } else if (videoDetailEntity.getIcon_type() == 2) {
            this.icon = ContextCompat.getDrawable(vm.getApplication(), R.drawable.ic_common_high_score);
        }
    }

    // Tags the video with its module and publishes it as the clicked video.
    public static final void onItemClick(VideoDetailEntity entity, int moduleId, MyFamilyContentListViewModel viewModel) {
        entity.setModule_id(moduleId);
        viewModel.getVideoDetailEvent().setValue(entity);
    }

    public final ObservableField<SpannableString> getScoreText() {
        return this.scoreText;
    }

    public final VideoDetailEntity getEntry() {
        return this.entry;
    }

    public final ObservableField<String> getSubtitle() {
        return this.subtitle;
    }

    public final ReplyCommand<?> getClickCommand() {
        return this.clickCommand;
    }

    public final Drawable getIcon() {
        return this.icon;
    }
}
