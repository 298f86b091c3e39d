/*
 * Creates the untitled video block: each video of the first block entry becomes a
 * NoTitleVideoItemViewModel bound to one layout. Unlike the hot and new blocks, items is exposed
 * as the concrete ObservableArrayList type, and there is no entry getter or command. items is
 * filled once, in the constructor.
 */
package app.family.content;

import app.common.mvvm.base.BaseBlockViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.check.Preconditions;

import androidx.databinding.ObservableArrayList;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel;

import java.util.Collection;
import java.util.List;

public final class NoTitleVideoBlockViewModel extends BaseBlockViewModel<MyFamilyContentListViewModel> {
    public FamilyMultipleEntry entry;
    /**
     * bindItem receives position and item but uses neither, so every row shares one layout.
     */
    public ItemBinding<NoTitleVideoItemViewModel> itemBinding = ItemBinding.of((binding, position, item) -> bindItem(binding, position, item));
    public ObservableArrayList<NoTitleVideoItemViewModel> items;

    public final ItemBinding<NoTitleVideoItemViewModel> getItemBinding() {
        return this.itemBinding;
    }

    public final ObservableArrayList<NoTitleVideoItemViewModel> getItems() {
        return this.items;
    }

    public NoTitleVideoBlockViewModel(MyFamilyContentListViewModel vm, FamilyMultipleEntry familyMultipleEntry, String str) {
        super(vm);
        Preconditions.checkParameterIsNotNull(vm, "viewModel");
        Preconditions.checkParameterIsNotNull(familyMultipleEntry, "entry");
        Preconditions.checkParameterIsNotNull(str, "multiType");
        this.items = new ObservableArrayList();
        this.entry = familyMultipleEntry;
        this.multiType = str;
        Collection block_list = familyMultipleEntry.getBlock_list();
        // z starts true and turns false only for a null or empty first vod_list; a null or empty
        // block_list skips the check entirely and leaves items empty.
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
                    ObservableArrayList observableList = this.items;
                    Object obj = block_list2.get(0).getVod_list().get(i);
                    Preconditions.checkExpressionValueIsNotNull(obj, "it[0].vod_list[i]");
                    // Order follows vod_list: for five videos items ends with five entries, each
                    // carrying the module's id rather than a video id.
                    observableList.add(new NoTitleVideoItemViewModel(vm, (VideoDetailEntity) obj, familyMultipleEntry.getModule_id()));
                }
            }
        }
    }

    // Every item uses the untitled video layout, bound through variable id 5.
    public static final void bindItem(ItemBinding itemBinding, int position, NoTitleVideoItemViewModel item) {
        itemBinding.set(5, R.layout.item_my_family_content_list_item_no_title);
    }
}
