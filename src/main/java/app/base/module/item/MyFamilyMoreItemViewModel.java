package app.base.module.item;

import app.base.BaseViewModel;
import app.command.ReplyCommand;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListViewModel;

/**
 * One video row of the "more" list; a tap opens the video's detail through the list's view model.
 */
public final class MyFamilyMoreItemViewModel extends BaseViewModel<MyFamilyMoreListViewModel> {
    public VideoDetailEntity entity;
    public ReplyCommand<?> itemClick;

    public MyFamilyMoreItemViewModel(final MyFamilyMoreListViewModel viewModel, final VideoDetailEntity entity) {
        super(viewModel);
        this.entity = entity;
        itemClick = new ReplyCommand<>(() -> viewModel.toggleSelected(entity));
    }

    public VideoDetailEntity getEntity() {
        return entity;
    }

    public ReplyCommand<?> getItemClick() {
        return itemClick;
    }
}
