/*
 * Builds the new row of the family recommendation list and lets the user open a full list or swap
 * in another batch. The constructor turns the first block's vod_list into FamilyRecommendNewItem
 * rows. In the same pass it records their ids as a comma-separated batchParam. The refresh command
 * hands the section, its items list, that batchParam, the first block's topic id and the module id
 * to the parent view model's getChangeBatch, and setBatchParam lets a new id list be stored back.
 * The more command opens MyFamilyMoreListActivity with the module name and a topic id.
 */
package a.b.m.familyrecommend;

import app.common.mvvm.base.BaseBlockViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.command.ReplyCommand;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListActivity;
import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel;

import java.util.List;
import java.util.Objects;

public final class FamilyRecommendNewSection extends BaseBlockViewModel<MyFamilyRecommendListViewModel> {

    public ReplyCommand<?> moreCommand;
    public ReplyCommand<?> refreshCommand;
    public String batchParam;
    public FamilyMultipleEntry entry;
    public ObservableList<FamilyRecommendNewItem> items = new ObservableArrayList();
    public ItemBinding<FamilyRecommendNewItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> setItemLayout(itemBinding, position, (FamilyRecommendNewItem) item));

    public FamilyRecommendNewSection(final MyFamilyRecommendListViewModel viewModel, final FamilyMultipleEntry entry, String multiType) {
        super(viewModel);
        // Both commands capture the constructor's entry parameter, so they keep acting on that
        // object even if the public entry field is later reassigned.
        moreCommand = new ReplyCommand<>(() -> openMoreActivity(entry, viewModel));
        refreshCommand = new ReplyCommand<>(() -> requestMoreVideos(viewModel, FamilyRecommendNewSection.this, entry));
        this.entry = entry;
        this.multiType = multiType;
        // With no blocks, or an empty first vod_list, items stays empty and batchParam stays null,
        // so refresh does nothing.
        if (!(entry.getBlock_list() == null || entry.getBlock_list().isEmpty())) {
            List<BlockListEntry> it = entry.getBlock_list();
            if (!(it.get(0).getVod_list() == null || (it.get(0).getVod_list().isEmpty()))) {
                this.items.clear();
                // batchParam starts as "" once items exist. requestMoreVideos does nothing while
                // it is null.
                this.batchParam = "";
                final int length = (it.get(0).getVod_list().size());
                for (int i = 0; i < length; i++) {
                    // Only the last id gets no trailing comma, so ids 7, 9 and 12 give "7,9,12".
                    if (i == (it.get(0).getVod_list().size() - 1)) {
                        //最后一个
                        this.batchParam += it.get(0).getVod_list().get(i).getId();
                    } else {
                        this.batchParam += it.get(0).getVod_list().get(i).getId() + ",";
                    }
                    this.items.add(new FamilyRecommendNewItem(viewModel, it.get(0).getVod_list().get(i), entry.getModule_id()));
                }
            }
        }
    }

    /**
     * Requires block_list to hold at least one block, because get(0) runs without the guard that
     * requestMoreVideos has. The videoModuleId key carries the first block's topic_id, not the
     * entry's module id.
     */
    public static void openMoreActivity(FamilyMultipleEntry entry, MyFamilyRecommendListViewModel viewModel) {
        Bundle bundle = new Bundle();
        bundle.putString("videoTitle", entry.getModule_name());
        bundle.putInt("videoModuleId", entry.getBlock_list().get(0).getTopic_id());
        viewModel.startActivity(MyFamilyMoreListActivity.class, bundle);
    }

    /**
     * Does nothing if block_list is null or empty or batchParam is still null. The section and
     * its live items list are handed over together with the topic id.
     */
    public static void requestMoreVideos(MyFamilyRecommendListViewModel viewModel, FamilyRecommendNewSection familyRecommendNewSectionModel, FamilyMultipleEntry entry) {
        if (entry.getBlock_list() == null || entry.getBlock_list().isEmpty() || familyRecommendNewSectionModel.batchParam == null) return;
        int topic_id = entry.getBlock_list().get(0).getTopic_id();
        // topic_id comes from the first block, while the module id comes from the entry itself.
        viewModel.getChangeBatch(familyRecommendNewSectionModel, topic_id, familyRecommendNewSectionModel.items, Objects.requireNonNull(familyRecommendNewSectionModel.batchParam), entry.getModule_id());
    }

    /**
     * Every row gets the same layout regardless of position or item.
     */
    public static void setItemLayout(ItemBinding itemBinding, int position, FamilyRecommendNewItem item) {
        // binds the item under variable id 5 to the layout
        itemBinding.set(5, R.layout.item_my_family_recommend_list_item_new);
    }

    public ReplyCommand<?> getMoreCommand() {
        return moreCommand;
    }

    /**
     * Replaces the id list that the next refresh sends. Setting null turns refresh into a no-op.
     */
    public void setBatchParam(String batchParam) {
        this.batchParam = batchParam;
    }

    public String getBatchParam() {
        return batchParam;
    }

    public ObservableList<FamilyRecommendNewItem> getItems() {
        return items;
    }

    public ItemBinding<FamilyRecommendNewItem> getItemBinding() {
        return itemBinding;
    }

    public ReplyCommand<?> getRefreshCommand() {
        return refreshCommand;
    }

    public FamilyMultipleEntry getEntry() {
        return entry;
    }
}
