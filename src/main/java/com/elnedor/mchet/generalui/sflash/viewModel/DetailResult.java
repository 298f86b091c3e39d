package com.elnedor.mchet.generalui.sflash.viewModel;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;

/**
 * MySFlashViewModel.detailEvent2: an episode address answer with the request type it was asked
 * with; bean is null when no address could be had.
 */
public class DetailResult {
    public final VideoDetailBean bean;
    public final int type;

    public DetailResult(VideoDetailBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

}
