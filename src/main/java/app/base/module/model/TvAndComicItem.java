package app.base.module.model;

import app.base.BaseViewModel;
import app.command.ReplyCommand;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel;

/**
 * One episode of the detail page's episode grid (series, anime: type_pid 1, 2, 4, 31). A click picks
 * the episode at this position.
 */
public final class TvAndComicItem extends BaseViewModel<MyGLookDetailViewModel> {
    public final VideoDetailBean entity;
    public final int position;
    public final ReplyCommand<Object> clickCommand;

    public TvAndComicItem(final MyGLookDetailViewModel viewModel, VideoDetailBean entity, final int position) {
        super(viewModel);
        this.entity = entity;
        this.position = position;
        this.clickCommand = new ReplyCommand<>(() -> viewModel.setTvAndComicId(position));
    }
}
