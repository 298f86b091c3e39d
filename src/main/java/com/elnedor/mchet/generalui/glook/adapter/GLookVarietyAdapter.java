package com.elnedor.mchet.generalui.glook.adapter;

import app.base.module.model.VarietyItem;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jiandan.ji.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Binds items of type VarietyItem and sets the play icon and the episode name on each row.
 */
public class GLookVarietyAdapter extends BindingRecyclerViewAdapter {

    public Context context;

    public GLookVarietyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // The items must be VarietyItem, or this cast throws.
        VarietyItem item1 = (VarietyItem)item;
        ImageView isPlay = (ImageView) binding.getRoot().findViewById(R.id.iv_is_play);
        // the episode's name beside the icon, as the episode popups show it
        ((TextView) binding.getRoot().findViewById(R.id.tv_title)).setText(item1.entity.getTitle());

        // Loaded again on every bind, so a recycled row always shows the play icon.
        Glide.with(context).load(R.drawable.ic_glook_video_is_play).into(isPlay);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
