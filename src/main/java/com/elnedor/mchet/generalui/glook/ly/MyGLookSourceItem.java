/*
 * Wraps one uploader video as a list row. Its click command captures the entity and passes it to
 * the parent view model's openVideo, which handles the opening.
 */
package com.elnedor.mchet.generalui.glook.ly;

import app.base.BaseViewModel;
import app.command.ReplyCommand;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;

/**
 * One video of the uploader page; a click opens its detail page.
 */
public final class MyGLookSourceItem extends BaseViewModel<MyGLookSourceViewModel> {
    public final VideoDetailEntity entity;
    public final ReplyCommand<Object> clickCommand;

    public MyGLookSourceItem(final MyGLookSourceViewModel viewModel, final VideoDetailEntity entity) {
        super(viewModel);
        this.entity = entity;
        this.clickCommand = new ReplyCommand<>(() -> viewModel.openVideo(entity));
    }
}
