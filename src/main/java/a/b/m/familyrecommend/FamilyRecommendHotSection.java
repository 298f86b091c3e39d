/*
 * Builds the hot row of the family recommendation list from a FamilyMultipleEntry. Only the first
 * block's vod_list is read. Each video in it becomes a FamilyRecommendHotItem carrying the entry's
 * module id, and every item is bound to the same layout. The items list is filled once in the
 * constructor and no method here rebuilds it.
 */
package a.b.m.familyrecommend;

import app.common.mvvm.base.BaseBlockViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel;

import java.util.List;

public final class FamilyRecommendHotSection extends BaseBlockViewModel<MyFamilyRecommendListViewModel> {
    public FamilyMultipleEntry entry;
    public ObservableList<FamilyRecommendHotItem> items = new ObservableArrayList<FamilyRecommendHotItem>();
    public ItemBinding<FamilyRecommendHotItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> setItemLayout(itemBinding, position, item));


    public FamilyRecommendHotSection(final MyFamilyRecommendListViewModel viewModel, final FamilyMultipleEntry entry, String multiType) {
        super(viewModel);
        this.entry = entry;
        this.multiType = multiType;
        // A null or empty block_list leaves items empty, and so does a first block whose vod_list
        // is null or empty. Blocks after the first are ignored.
        if (!(entry.getBlock_list() == null || entry.getBlock_list().isEmpty())) {
            List<BlockListEntry> it = entry.getBlock_list();
            if (!(it.get(0).getVod_list() == null || (it.get(0).getVod_list().isEmpty()))) {
                this.items.clear();
                final int length = (it.get(0).getVod_list().size());
                for (int i = 0; i < length; i++) {
                    // All items share entry.getModule_id(), which each item's click later writes
                    // onto its entity.
                    this.items.add(new FamilyRecommendHotItem(viewModel, it.get(0).getVod_list().get(i), entry.getModule_id()));
                }
            }
        }
    }

    /**
     * position and item are ignored, so every row uses the same layout.
     */
    public static void setItemLayout(ItemBinding itemBinding, int position, FamilyRecommendHotItem item) {
        // binds the item under variable id 5 to the layout
        itemBinding.set(5, R.layout.item_my_family_recommend_list_item_hot);
    }

    public FamilyMultipleEntry getEntry() {
        return entry;
    }

    public ItemBinding<FamilyRecommendHotItem> getItemBinding() {
        return itemBinding;
    }

    public ObservableList<FamilyRecommendHotItem> getItems() {
        return items;
    }
}
