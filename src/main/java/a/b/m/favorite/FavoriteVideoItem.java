/*
 * Builds the list-row state for one favorited video entry and handles its taps. The constructor
 * reads the entry once to fill the title, icon, score and subtitle, so later changes to the entry
 * do not reach the row. Both commands check the parent MyFavoriteViewModel's select mode. In
 * select mode, a toggle flips this row's checked flag and keeps the parent's selected list and
 * select-all label in step, and opening is ignored. Outside select mode, opening hands the entry
 * id to the parent.
 */
package a.b.m.favorite;

import app.command.ReplyCommand;
import app.base.BaseViewModel;
import app.base.module.util.StringUtils;
import app.json.util.UserUtil;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.wu.scfavorite.VideoFavoriteBeanEntry;
import com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel;

public final class FavoriteVideoItem extends BaseViewModel<MyFavoriteViewModel> {
    public MyFavoriteViewModel viewModel;
    public VideoFavoriteBeanEntry entity;
  /**
   * Row checkbox state. It starts unchecked and only toggleCommand changes it.
   */
  public ObservableField<Boolean> checked = new ObservableField<>(false);

    public ReplyCommand<?> openCommand ;
    /**
     * Stays null when type_pid matches none of the constructor's branches.
     */
    public Drawable icon;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<SpannableString> score = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

    public Drawable getIcon() {
        return icon;
    }

    public MyFavoriteViewModel getViewModel() {
        return viewModel;
    }

    public VideoFavoriteBeanEntry getEntity() {
        return entity;
    }

    public ObservableField<Boolean> getChecked() {
        return checked;
    }

    public ObservableField<SpannableString> getScore() {
        return score;
    }

    public ReplyCommand<?> getOpenCommand() {
        return openCommand;
    }




      public ObservableField<String> getSubtitle() {
        return subtitle;
    }

      public ReplyCommand<?> getToggleCommand() {
        return toggleCommand;
    }

      public ReplyCommand<?> toggleCommand;

    public FavoriteVideoItem(MyFavoriteViewModel viewModel, VideoFavoriteBeanEntry entity) {
        super(viewModel);
        this.entity=entity;
        this.viewModel=viewModel;
        title.set(entity.getVod_name());
        // type_pid picks the drawable: 1 gives the movie icon, 2 or 31 the tv icon, 4 the comic
        // icon and 3 the variety icon.
        if (entity.getType_pid() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_movie);
        } else if (entity.getType_pid() == 2 || entity.getType_pid() == 31) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_tv);
        } else if (entity.getType_pid() == 4) {

            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_comic);
        } else if (entity.getType_pid() == 3) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_variety);
        }




        // Only type_pid 1 gets a score, and only when the score string is non-empty. Values 2, 4
        // and 31 get an episode subtitle from the end flag. Every other value, including 3, falls
        // back to collection_new_title.
        if (entity.getType_pid() == 1) {

            if(!StringUtils.Companion.isEmpty(entity.getVod_douban_score())){
                score.set(UserUtil.formatScore(entity.getVod_douban_score()));
            }

        }else if (entity.getType_pid() == 2 || entity.getType_pid() == 4 || entity.getType_pid() == 31) {
            if (entity.getVod_isend() == 1) {
                subtitle.set(entity.getVod_total() + "集全");
            } else {
                subtitle.set("更新至" + entity.getVod_serial() + "集");
            }
        } else {
            // Concatenating with an empty string turns a null title into the text "null" instead
            // of leaving the field empty.
            subtitle.set(""+entity.getCollection_new_title());
        }


     toggleCommand =  new ReplyCommand<>(() -> {

      // Outside select mode a toggle does nothing.
      if(this.viewModel.getSelectMode().get()) {


          checked.set(!checked.get());
        if (checked.get()) {
          this.viewModel.getSelectedItems().add(FavoriteVideoItem.this);
          // The label changes to the deselect-all text only when the selected count reaches the
          // item count, for example on checking the 5th of 5 rows. Unchecking any row restores the
          // select-all text.
          if(this.viewModel.getItems().size() == this.viewModel.getSelectedItems().size()){
            this.viewModel.getSelectAllText().set("取消全选");
          }
        } else {
          this.viewModel.getSelectedItems().remove(FavoriteVideoItem.this);
          this.viewModel.getSelectAllText().set("全选");
        }
      }

        });

        openCommand = new ReplyCommand<>(() -> {

                      // In select mode opening is suppressed, and the parent is not notified.
                      if(this.viewModel.getSelectMode().get()){
                        return;
                      }

                      this.viewModel.notifyPidChanged(entity.getId());

        });
    }




}
