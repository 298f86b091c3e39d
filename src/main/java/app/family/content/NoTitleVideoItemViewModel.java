/*
 * Prepares one untitled-block video for display. The constructor fills either scoreText or
 * subtitle according to type_pid, chooses an icon by icon_type, and wraps onItemClick in a
 * command. When that command runs, the video is stamped with the module id it was built with and
 * set on the parent list view model's video detail event.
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

public final class NoTitleVideoItemViewModel extends BaseViewModel<MyFamilyContentListViewModel> {
    public ReplyCommand<?> clickCommand;
    public VideoDetailEntity entity;
    public Drawable icon;
    public int moduleId;
    public ObservableField<SpannableString> scoreText = new ObservableField();
    public ObservableField<String> subtitle = new ObservableField();

    public NoTitleVideoItemViewModel(MyFamilyContentListViewModel vm, VideoDetailEntity videoDetailEntity, int i) {
        super(vm);
        Preconditions.checkParameterIsNotNull(vm, "viewModel");
        Preconditions.checkParameterIsNotNull(videoDetailEntity, "entity");
        // The command holds the constructor's entity, module id and parent view model, so every
        // click targets the same video.
        this.clickCommand = new ReplyCommand<>(() -> onItemClick(videoDetailEntity, i, vm));
        this.entity = videoDetailEntity;
        this.moduleId = i;
        // At most one of scoreText and subtitle is set: scoreText for type 1 with a non-empty
        // score, and subtitle for every type other than 1.
        if (videoDetailEntity.getType_pid() == 1) {
            if (!StringUtils.Companion.isEmpty(videoDetailEntity.getVod_douban_score())) {
                this.scoreText.set(UserUtil.formatScore(videoDetailEntity.getVod_douban_score()));
            }
        } else if (videoDetailEntity.getType_pid() == 2 || videoDetailEntity.getType_pid() == 4 || videoDetailEntity.getType_pid() == 31) {
            // Example: vod_isend 1 with vod_total 10 gives "10集全"; vod_isend 0 with vod_serial 3
            // gives "更新至3集".
            if (videoDetailEntity.getVod_isend() == 1) {
                this.subtitle.set(videoDetailEntity.getVod_total() + "集全");
            } else {
                this.subtitle.set("更新至" + videoDetailEntity.getVod_serial() + "集");
            }
        } else {
            // Concatenating with "" turns whatever getCollection_new_title returns into a String
            // for the field.
            this.subtitle.set("" + videoDetailEntity.getCollection_new_title());
        }
        // Only icon types 1 and 2 load a drawable, and the field stays null otherwise. Because it
        // is not observable, a later assignment is not announced to the view.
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

    public final VideoDetailEntity getEntity() {
        return this.entity;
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
