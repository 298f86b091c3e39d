package com.elnedor.mchet.generalui.arrange.list;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;
import app.command.ReplyCommand;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;

/**
 * One row of a ranking tab: its rank, the video, and a tap that asks the list to open the video.
 */
public final class ArrangeListItemViewModel extends BaseViewModel<ArrangeListViewModel> {
    public final VideoDetailEntity entity;
    public final String rank;
    public final ReplyCommand<?> clickCommand;

    public ArrangeListItemViewModel(@NonNull ArrangeListViewModel viewModel, VideoDetailEntity entity, int rank) {
        super(viewModel);
        this.entity = entity;
        this.rank = String.valueOf(rank);
        this.clickCommand = new ReplyCommand<>(() -> viewModel.postVideoSelect(entity));
    }

    public VideoDetailEntity getEntity() {
        return entity;
    }

    public String getRank() {
        return rank;
    }

    public ReplyCommand<?> getClickCommand() {
        return clickCommand;
    }
}
