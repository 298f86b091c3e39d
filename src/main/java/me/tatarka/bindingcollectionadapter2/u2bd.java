package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shim for the name some binding classes call: hands on to the library's
 * {@link BindingRecyclerViewAdapters#setAdapter}.
 */
public final class u2bd {

    private u2bd() {
    }

    public static <T> void ʽ(RecyclerView recyclerView, ItemBinding<? super T> itemBinding, java.util.List<T> items,
                             BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                             BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        BindingRecyclerViewAdapters.setAdapter(recyclerView, itemBinding, items, adapter, itemIds, viewHolderFactory, diffConfig);
    }
}
