/*
 * Turns one family content module into a row of hot video items for a data-bound list. The
 * constructor reads only the first block entry of the module and wraps each of its videos in a
 * HotVideoItemViewModel that shares the parent list view model and the module's id, so later block
 * entries are ignored. The item binding maps every item to one layout, so an adapter needs only
 * items and itemBinding.
 */
package app.family.content;

import app.common.mvvm.base.BaseBlockViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.check.Preconditions;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel;

import java.util.Collection;
import java.util.List;

public final class HotVideoBlockViewModel extends BaseBlockViewModel<MyFamilyContentListViewModel> {
    public FamilyMultipleEntry entry;
    /**
     * Built once per block; the lambda delegates to bindItem, which ignores both position and
     * item.
     */
    public ItemBinding<HotVideoItemViewModel> itemBinding = ItemBinding.of((binding, position, item) -> bindItem(binding, position, item));
    public ObservableList<HotVideoItemViewModel> items;

    public final FamilyMultipleEntry getEntry() {
        return this.entry;
    }

    public final ItemBinding<HotVideoItemViewModel> getItemBinding() {
        return this.itemBinding;
    }

    public final ObservableList<HotVideoItemViewModel> getItems() {
        return this.items;
    }

    /**
     * All three arguments go through Preconditions checks before any state is set, and multiType
     * is stored in the field inherited from BaseBlockViewModel.
     */
    public HotVideoBlockViewModel(MyFamilyContentListViewModel vm, FamilyMultipleEntry familyMultipleEntry, String str) {
        super(vm);
        Preconditions.checkParameterIsNotNull(vm, "viewModel");
        Preconditions.checkParameterIsNotNull(familyMultipleEntry, "entry");
        Preconditions.checkParameterIsNotNull(str, "multiType");
        this.items = new ObservableArrayList();
        this.entry = familyMultipleEntry;
        this.multiType = str;
        Collection block_list = familyMultipleEntry.getBlock_list();
        // z stays true only when the first block entry has a non-empty vod_list. With a null or
        // empty block_list, or a null or empty first vod_list, items stays the new empty list.
        // With three videos it ends with three item view models in the same order.
        boolean z = true;
        if (!(block_list == null || block_list.isEmpty())) {
            List<BlockListEntry> block_list2 = familyMultipleEntry.getBlock_list();
            Collection vod_list = block_list2.get(0).getVod_list();
            if (vod_list == null || vod_list.isEmpty()) {
                z = false;
            }
            if (z) {
                this.items.clear();
                int size = block_list2.get(0).getVod_list().size();
                for (int i = 0; i < size; i++) {
                    ObservableList observableList = this.items;
                    Object obj = block_list2.get(0).getVod_list().get(i);
                    Preconditions.checkExpressionValueIsNotNull(obj, "it[0].vod_list[i]");
                    // Each item gets the module's id, not a per-video id, so a later click tags
                    // the video with this module.
                    observableList.add(new HotVideoItemViewModel(vm, (VideoDetailEntity) obj, familyMultipleEntry.getModule_id()));
                }
            }
        }
    }

    // Every item uses the hot video layout, bound through variable id 5.
    public static final void bindItem(ItemBinding itemBinding, int position, HotVideoItemViewModel item) {
        itemBinding.set(5, R.layout.item_my_family_content_list_item_hot);
    }
}
