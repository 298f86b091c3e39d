/*
 * Builds the view model for one video row of the family recommendation list, tagged with a
 * multiType kept by the block view model base. The constructor derives every bound field once from
 * the entity: a badge from icon_type, an actor label with a type-specific drawable, a douban score
 * or episode subtitle, and a flag for whether remarks exist. A click publishes the entity
 * unchanged to the parent view model's video detail event.
 */
package a.b.m.familyrecommend;

import app.common.mvvm.base.BaseBlockViewModel;
import app.command.ReplyCommand;
import app.span.SpanUtils;
import app.json.util.UserUtil;
import app.base.module.util.StringUtils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel;

public final class FamilyRecommendVideoItem extends BaseBlockViewModel<MyFamilyRecommendListViewModel> {
    public VideoDetailEntity entity;
    public Drawable iconDrawable;
    public ReplyCommand<?> clickCommand;
    public ObservableField<SpannableString> actorLabel = new ObservableField<>();
    public ObservableField<SpannableString> doubanScore = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<Boolean> hasRemarks = new ObservableField<>();

    public FamilyRecommendVideoItem(final MyFamilyRecommendListViewModel viewModel, final VideoDetailEntity entity, String multiType) {
        super(viewModel);
        clickCommand = new ReplyCommand<>(() -> publishEntity(viewModel, entity));
        this.entity = entity;
        this.multiType = multiType;
        // An icon_type other than 1 or 2 leaves iconDrawable null.
        if (entity.getIcon_type() == 1) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_hot_play);
        } else if (entity.getIcon_type() == 2) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_high_score);
        }

        // type_pid picks the drawable placed in the actor label. Value 1 gets ic_common_movie, 2
        // or 31 get ic_common_tv, 4 gets ic_common_comic and 3 gets ic_common_variety. Any other
        // value leaves actorLabel null.
        if (entity.getType_pid() == 1) {
            this.actorLabel.set(SpanUtils.buildActorLabel(viewModel.getApplication(),
                    entity.getVod_actor(), R.drawable.ic_common_movie));
        } else if (entity.getType_pid() == 2 || entity.getType_pid() == 31) {
            this.actorLabel.set(SpanUtils.buildActorLabel(viewModel.getApplication(),
                    entity.getVod_actor(), R.drawable.ic_common_tv));
        } else if (entity.getType_pid() == 4) {
            this.actorLabel.set(SpanUtils.buildActorLabel(viewModel.getApplication(),
                    entity.getVod_actor(), R.drawable.ic_common_comic));
        } else if (entity.getType_pid() == 3) {
            this.actorLabel.set(SpanUtils.buildActorLabel(viewModel.getApplication(),
                    entity.getVod_actor(), R.drawable.ic_common_variety));
        }
        // This chain is separate from the actor label chain. So type_pid 3 gets the variety label
        // and also falls to the else branch, showing collection_new_title as its subtitle.
        if (entity.getType_pid() == 1) {
            if (!StringUtils.Companion.isEmpty(entity.getVod_douban_score())) {
                this.doubanScore.set(UserUtil.formatDoubanScore(entity.getVod_douban_score()));
            }
        } else if (entity.getType_pid() == 2 || entity.getType_pid() == 4 || entity.getType_pid() == 31) {
            // With vod_isend 1 and a total of 24 the subtitle is 24集全. With vod_isend 0 and serial
            // 5 it is 更新至5集. For type_pid 1 subtitle stays null, and an empty score leaves
            // doubanScore null as well.
            if (entity.getVod_isend() == 1) {
                this.subtitle.set(entity.getVod_total() + "集全");
            } else {
                this.subtitle.set("更新至" + entity.getVod_serial() + "集");
            }
        } else {
            this.subtitle.set(entity.getCollection_new_title() + "");
        }
        // Both branches set hasRemarks. After construction it holds true or false, depending on
        // whether StringUtils reports the remarks empty.
        if (StringUtils.Companion.isEmpty(entity.getRemarks())) {
            this.hasRemarks.set(false);
        } else {
            this.hasRemarks.set(true);
        }
    }

    public static void publishEntity(MyFamilyRecommendListViewModel viewModel, VideoDetailEntity entity) {
        // Unlike the hot and new row items, this click writes no module id onto the entity before
        // publishing it.
        viewModel.getVideoDetailEvent().setValue(entity);
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public ReplyCommand<?> getClickCommand() {
        return clickCommand;
    }

    public ObservableField<SpannableString> getActorLabel() {
        return actorLabel;
    }

    public ObservableField<SpannableString> getDoubanScore() {
        return doubanScore;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableField<Boolean> getHasRemarks() {
        return hasRemarks;
    }

    public VideoDetailEntity getEntity() {
        return this.entity;
    }
}
