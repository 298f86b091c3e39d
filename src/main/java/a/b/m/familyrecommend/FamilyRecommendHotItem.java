/*
 * Builds the view model for one entry in the hot row of the family recommendation list. The
 * constructor reads the entity once and fills the bound fields: a formatted douban score, an
 * episode subtitle or a collection title, and a badge drawable. None of these fields are
 * recomputed later. A click stamps the row's module id onto the entity and pushes the entity
 * through the parent view model's video detail event.
 */
package a.b.m.familyrecommend;

import app.base.BaseViewModel;
import app.command.ReplyCommand;
import app.json.util.UserUtil;
import app.base.module.util.StringUtils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel;

public final class FamilyRecommendHotItem extends BaseViewModel<MyFamilyRecommendListViewModel> {
    public VideoDetailEntity entity;
    public ReplyCommand<?> clickCommand;
    public Drawable iconDrawable;
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<SpannableString> doubanScore = new ObservableField<>();
    public int moduleId;

    public FamilyRecommendHotItem(final MyFamilyRecommendListViewModel viewModel, final VideoDetailEntity entity, final int moduleId) {
        super(viewModel);
        clickCommand = new ReplyCommand<>(() -> publishEntity(entity, moduleId, viewModel));
        this.entity = entity;
        this.moduleId = moduleId;
        // For type_pid 1 only the score is set and subtitle stays null. An empty score leaves both
        // fields unset.
        if (entity.getType_pid() == 1) {
            if (!StringUtils.Companion
                    .isEmpty(entity.getVod_douban_score())) {
                this.doubanScore.set(UserUtil.formatDoubanScore(entity.getVod_douban_score()));
            }
        } else if (entity.getType_pid() == 2 || entity.getType_pid() == 4 || entity.getType_pid() == 31) {
            // When vod_isend is 1 the total is shown, so a total of 40 gives 40集全. Otherwise the
            // serial is shown, so serial 12 gives 更新至12集.
            if (entity.getVod_isend() == 1) {
                this.subtitle.set(entity.getVod_total() + "集全");
            } else {
                this.subtitle.set("更新至" + entity.getVod_serial() + "集");
            }
        } else {
            // Any other type_pid shows collection_new_title. Concatenating with "" makes it a
            // String, and a null reference becomes the text null.
            this.subtitle.set(entity.getCollection_new_title() + "");
        }
        // Any icon_type other than 1 or 2 leaves iconDrawable null. The drawable is loaded once
        // from the application context.
        if (entity.getIcon_type() == 1) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_hot_play);
        } else if (entity.getIcon_type() == 2) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_high_score);
        }
    }

    public static void publishEntity(VideoDetailEntity entity, int moduleId, final MyFamilyRecommendListViewModel viewModel) {
        // The module id is written onto the entity object before publishing, so observers of the
        // event read it from the entity itself.
        entity.setModule_id(moduleId);
        viewModel.getVideoDetailEvent()
                .setValue(entity);
    }

    public VideoDetailEntity getEntity() {
        return this.entity;
    }

    public ReplyCommand<?> getClickCommand() {
        return clickCommand;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableField<SpannableString> getDoubanScore() {
        return doubanScore;
    }
}
