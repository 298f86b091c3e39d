package com.elnedor.mchet.widget.dialogs.look.adapter;

import android.content.Context;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;

import java.util.List;

/**
 * Episode list of the landscape variety popup: the portrait popup's list, each row with the video's poster pic.
 */
public class GLookDetailVarietyLandAdapter extends GLookDetailVarietyAdapter {

    public GLookDetailVarietyLandAdapter(Context context, List<VideoDetailBean> list, String pic) {
        super(context, list, pic);
    }
}
