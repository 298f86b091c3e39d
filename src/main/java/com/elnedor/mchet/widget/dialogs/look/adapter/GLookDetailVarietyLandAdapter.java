package com.elnedor.mchet.widget.dialogs.look.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;

import java.util.List;

/**
 * Episode list of the landscape variety popup, each row with the video's poster pic. The checked row is drawn in the highlight colour; a tap reports the row's position.
 */
public class GLookDetailVarietyLandAdapter extends RecyclerView.Adapter<GLookDetailVarietyLandAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private List<VideoDetailBean> list;
    private final String pic;
    private OnItemClickListener listener;

    public GLookDetailVarietyLandAdapter(Context context, List<VideoDetailBean> list, String pic) {
        this.context = context;
        this.list = list;
        this.pic = pic;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the given list (kept by reference, so the caller may reorder it) with the one at selected checked (-1: none). */
    public void refreshList(List<VideoDetailBean> newList, int selected) {
        list = newList;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(i == selected);
        }
        notifyDataSetChanged();
    }

    /** Same as refreshList, under the name the episode popups call. */
    public void updateData(List<VideoDetailBean> newList, int selected) {
        refreshList(newList, selected);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_glook_pop_variety_set_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VideoDetailBean item = list.get(position);
        holder.title.setText(item.getTitle());
        holder.title.setTextColor(context.getResources().getColor(item.isCheck() ? R.color.color_42BD56 : R.color.black));
        Glide.with(context).load(pic).into(holder.pic);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView pic;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            pic = view.findViewById(R.id.iv_pic);
        }
    }
}
