/*
 * Shows one row per collection entry, labelled by its place in the list rather than by any field
 * of the entry, in color_42BD56 when the entry is checked and black otherwise. refreshList writes
 * the check flag on every entry and redraws, binding only reads it, and a tap goes to
 * OnItemClickListener as the row's current adapter position.
 */
package com.elnedor.mchet.widget.dialogs.look.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.ExtraListEntry;

import java.util.List;

/**
 * Strip of the collections (seasons) of a set in the episode popup. The checked row is drawn in the highlight colour; a tap reports the row's position.
 */
public class GLookDetailTvAndComicCollectionAdapter extends RecyclerView.Adapter<GLookDetailTvAndComicCollectionAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private List<ExtraListEntry> list;
    private OnItemClickListener listener;

    public GLookDetailTvAndComicCollectionAdapter(Context context, List<ExtraListEntry> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the given list (kept by reference, so the caller may reorder it) with the one at selected checked (-1: none). */
    public void refreshList(List<ExtraListEntry> newList, int selected) {
        list = newList;
        // Clears every other entry's flag; selected -1 or out of range leaves all unchecked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(i == selected);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_glook_pop_set_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ExtraListEntry item = list.get(position);
        // Numbered from one, so position 0 reads 第1部 and position 4 reads 第5部; the label depends
        // only on order in the list.
        holder.title.setText("第" + (position + 1) + "部");
        holder.title.setTextColor(context.getResources().getColor(item.isCheck() ? R.color.color_42BD56 : R.color.black));
        holder.itemView.setOnClickListener(v -> {
            // Taken when tapped so a moved row reports where it is now; NO_POSITION or a missing
            // listener drops the tap.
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

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
        }
    }
}
