package app.base.module.model;

import app.base.BaseViewModel;
import app.command.ReplyCommand;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel;

/**
 * One episode of the detail page's variety list (type_pid 3), shown with the video's poster pic. A
 * click picks the episode at this position.
 */
public final class VarietyItem extends BaseViewModel<MyGLookDetailViewModel> {
    public final VideoDetailBean entity;
    public final int position;
    public final String pic;
    public final ReplyCommand<Object> clickCommand;

    public VarietyItem(final MyGLookDetailViewModel viewModel, VideoDetailBean entity, final int position, String pic) {
        super(viewModel);
        this.entity = entity;
        this.position = position;
        this.pic = pic;
        this.clickCommand = new ReplyCommand<>(() -> viewModel.setVarietyLeID(position));
    }
}
