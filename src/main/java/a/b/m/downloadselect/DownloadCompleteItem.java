/*
 * Backs one row of the finished-downloads list, wrapping one or more download entities and
 * deriving the row's name, episode count and summed size once in the constructor. selectCommand
 * toggles the row in and out of the parent view model's selected items while edit mode is on and
 * keeps its select-all label in step. openCommand sends a group to a second list screen and a
 * single entity straight to the playback screen. The parent view model is shared state: this class
 * reads its all-items list and mutates its selected items and label.
 */
package a.b.m.downloadselect;

import app.command.ReplyCommand;
import app.base.module.stack.ActivityStack;
import app.base.BaseViewModel;
import app.base.module.util.FileSizeUtil;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity;
import com.elnedor.mchet.generalui.glook.MyGLookDetailActivity;
import com.elnedor.mchet.generalui.wu.downz.complete.MyDownZCompleteActivity;
import com.elnedor.mchet.generalui.wu.downz.downcomplete.MyIsDownZCompleteViewModel;
import com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownZCompleteSecondActivity;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DownloadCompleteItem extends BaseViewModel<MyIsDownZCompleteViewModel> {
  /**
   * Starts false and is flipped only by toggleSelected, which adds this item to the parent's
   * selected items or removes it in the same step.
   */
  public ObservableField<Boolean> isSelected = new ObservableField<Boolean>(false);

  @NotNull
  public ObservableField<String> sizeText = new ObservableField<String>("");

  @NotNull
  public ObservableField<String> nameText = new ObservableField<String>("");

  @NotNull
  public ObservableField<String> countText = new ObservableField<String>("");

  @NotNull
  public List<? extends VideoDownloadEntity> entities;

  @NotNull
  public ReplyCommand<?> selectCommand;

  @NotNull
  public ReplyCommand<?> openCommand;

  @NotNull
  public MyIsDownZCompleteViewModel parentViewModel;

  public DownloadCompleteItem(@NotNull MyIsDownZCompleteViewModel viewModel,
      @NotNull List<? extends VideoDownloadEntity> entityList) {
    super(viewModel);
    List<? extends VideoDownloadEntity> videoDownloadEntities;
    // openCommand captures the constructor's list and view model rather than the fields, so later
    // reassignment of entities or parentViewModel does not change what it opens.
    this.selectCommand = new ReplyCommand<>(() -> {
      toggleSelected(viewModel, this);
    });
    this.openCommand = new ReplyCommand<>(() -> {
      openDetail(entityList, viewModel);
    });
    this.parentViewModel = viewModel;
    this.entities = entityList;
    // An empty list leaves name and count as empty strings. One entity shows its complete name
    // with no count. A group shows the first entity's name and a count, so 3 entities give "共3集".
    if (!entityList.isEmpty()) {
      if (entityList.size() == 1) {
        this.countText.set("");
        this.nameText.set(entityList.get(0).getComplete_name());
      } else {
        this.countText.set("共" + entityList.size() + "集");
        this.nameText.set(entityList.get(0).getName());
      }
    }
    // Sizes are summed as a long before formatting, so sizes of 100 and 250 pass 350 to
    // formatSize, and an empty list formats 0.
    long totalSize = 0;
    videoDownloadEntities = entities;
    for (VideoDownloadEntity videoDownloadEntity: videoDownloadEntities)
    {
      totalSize += videoDownloadEntity.getSize();
    }
    this.sizeText.set(FileSizeUtil.formatSize(totalSize));
  }

  /**
   * 切换选中状态
   */
  public static final void toggleSelected(MyIsDownZCompleteViewModel viewModel, DownloadCompleteItem this$0) {
    // Outside edit mode a tap does nothing, so the selected set changes only while editing.
    if (viewModel.getEditMode().get()) {
      this$0.isSelected.set(!this$0.isSelected.get());
      Boolean isSelect = this$0.isSelected.get();
      if (isSelect) {
        viewModel.getSelectedItems().add(this$0);
        // The label flips only when the two counts become equal: with 3 items and 2 selected,
        // selecting the third gives 3 == 3. Any deselection resets the label unconditionally.
        if (viewModel.getAllItems().size() == viewModel.getSelectedItems().size()) {
          viewModel.getSelectAllText().set("取消全选");
        }
      } else {
        viewModel.getSelectedItems().remove(this$0);
        viewModel.getSelectAllText().set("全选");
      }
    }
  }

  /**
   * 打开详情
   */
  public static final void openDetail(List entityList, MyIsDownZCompleteViewModel viewModel) {
    // Only sizes above 1 reach the second list screen. Every other size takes the single-entity
    // path, which needs at least one element for get(0).
    if (entityList.size() > 1) {
      Bundle bundle = new Bundle();
      // The cast requires the concrete list to be Serializable; otherwise a ClassCastException is
      // thrown here.
      bundle.putSerializable("entityList", (Serializable) entityList);
      viewModel.startActivity(MyIsDownZCompleteSecondActivity.class, bundle);
    } else {
      ActivityStack activityStack = ActivityStack.holder.getInstance();
      activityStack.finishAllExcept(MyGLookDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("videoDownloadEntry", (Serializable) entityList.get(0));
      bundle.putSerializable("videoDownloadList", new ArrayList());
      bundle.putBoolean("flag", false);
      viewModel.startActivity(MyDownZCompleteActivity.class, bundle);
    }
  }

  @NotNull
  public final ObservableField<Boolean> getSelected() {
    return isSelected;
  }

  @NotNull
  public final ObservableField<String> getNameText() {
    return nameText;
  }

  @NotNull
  public final ReplyCommand<?> getOpenCommand() {
    return openCommand;
  }

  @NotNull
  public final List<VideoDownloadEntity> getEntities() {
    // The unchecked cast returns the stored list itself, not a copy, so changes made through it
    // show up in this item.
    return (List<VideoDownloadEntity>) entities;
  }

  @NotNull
  public final MyIsDownZCompleteViewModel getParentViewModel() {
    return parentViewModel;
  }

  @NotNull
  public final ObservableField<String> getCountText() {
    return countText;
  }

  @NotNull
  public final ReplyCommand<?> getSelectCommand() {
    return selectCommand;
  }

  @NotNull
  public final ObservableField<String> getSizeText() {
    return sizeText;
  }
}
