/*
 * Extends the binding adapter so each row's filter area opens a CommentFilterPopup for that row's
 * CommentFilterItem. A chosen option is then broadcast as a CommentActionEvent on the default
 * EventBus. The popup field holds only the most recently opened popup.
 */
package com.elnedor.mchet.generalui.glook.adapter;

import app.base.module.bus.EventBus;
import app.json.util.DensityUtils;
import app.base.module.model.CommentFilterItem;
import app.base.module.event.CommentActionEvent;
import app.ad.display.CommentFilterPopup;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jiandan.ji.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class GLookCommentListAdapter extends BindingRecyclerViewAdapter {

    public CommentFilterPopup commentPopup;
    public Context context;

    public GLookCommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

        // Each item must be a CommentFilterItem; any other type throws ClassCastException here.
        CommentFilterItem item1 = (CommentFilterItem)item;
        // The listener is set on every bind, replacing the one left on a recycled row.
        binding.getRoot().findViewById(R.id.rl_filter).setOnClickListener(view -> {
            commentPopup = new CommentFilterPopup(context, item1);
            // Shifts the popup 35 dp to the left of the tapped view.
            commentPopup.showAsDropDown(view, DensityUtils.dpToPx(-35.0F), 0);
            commentPopup.setOnItemClickListener(new CommentFilterPopup.OnItemClickListener() {
                @Override
                public void onItemClick(CommentFilterItem item, int index) {
                    commentPopup.dismiss();
                    EventBus.getDefault().post(new CommentActionEvent(index, item));
                }
            });
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

}
