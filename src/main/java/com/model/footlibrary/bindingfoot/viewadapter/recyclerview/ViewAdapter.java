package com.model.footlibrary.bindingfoot.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapter that gives a RecyclerView the layout manager a {@link LayoutManagers} factory
 * builds.
 */
public class ViewAdapter {

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }

    public static void setManagerFactory(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        setLayoutManager(recyclerView, layoutManagerFactory);
    }
}
