/*
 * Flattens every block of the entry into one observable list of hot-tile item models, once, in the
 * constructor. Tiles follow block order, then video order within each block, and each is given the
 * entry's module id. The item binding pairs every tile with the hot-item layout.
 */
package app.base.common.familyrecommend;

import a.b.m.familyrecommend.FamilyRecommendHotItem;
import app.common.mvvm.base.BaseBlockViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;

import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry;
import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel;

/**
 * Row of a recommend-page entry of type 8 (several blocks in one module): its title and the videos
 * of all its blocks, shown as the hot section's tiles.
 */
public final class FamilyRecommendMultipleSection extends BaseBlockViewModel<MyFamilyRecommendListViewModel> {
    public FamilyMultipleEntry entry;
    /**
     * Filled only in the constructor; getItems returns this same list object.
     */
    public ObservableList<FamilyRecommendHotItem> items = new ObservableArrayList<>();
    public ItemBinding<FamilyRecommendHotItem> itemBinding = ItemBinding.of(5, R.layout.item_my_family_recommend_list_item_hot);

    public FamilyRecommendMultipleSection(MyFamilyRecommendListViewModel viewModel, FamilyMultipleEntry entry, String multiType) {
        super(viewModel);
        this.entry = entry;
        this.multiType = multiType;
        // A null block list leaves the section with no tiles. A block with a null video list is
        // skipped, so blocks holding 3 videos, null and 2 videos give 5 tiles.
        if (entry.getBlock_list() != null) {
            for (BlockListEntry block : entry.getBlock_list()) {
                if (block.getVod_list() == null) continue;
                for (int i = 0; i < block.getVod_list().size(); i++) {
                    items.add(new FamilyRecommendHotItem(viewModel, block.getVod_list().get(i), entry.getModule_id()));
                }
            }
        }
    }

    public FamilyMultipleEntry getEntry() {
        return entry;
    }

    public ObservableList<FamilyRecommendHotItem> getItems() {
        return items;
    }

    public ItemBinding<FamilyRecommendHotItem> getItemBinding() {
        return itemBinding;
    }
}
