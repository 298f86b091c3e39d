package com.model.footlibrary.bindingfoot.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout-manager factories for the binding adapter {@link ViewAdapter#setLayoutManager}: each
 * returns a factory that builds a fresh manager for the RecyclerView it is applied to.
 */
public class LayoutManagers {

    protected LayoutManagers() {
    }

    /** Vertical list. */
    public static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    /** List in the given orientation (0 = horizontal, 1 = vertical), optionally reversed. */
    public static LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    /** Vertical grid with spanCount columns. */
    public static LayoutManagerFactory grid(final int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }

    /** The default manager: a vertical list. */
    public static LayoutManagerFactory create() {
        return linear();
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
