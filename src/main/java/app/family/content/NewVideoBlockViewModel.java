/*
 * Builds the new videos block of the family content list and keeps the state needed to swap its
 * videos out. Like the other block view models it wraps the first block entry's videos in item
 * view models, and it also records their ids as a comma-separated nextPage string. The refresh
 * command hands that string, the live items list and the block itself to the parent list view
 * model's getContentChangeBatch, and setNextPage lets a caller replace the string between
 * refreshes. The more command opens MyFamilyMoreListActivity for the block's topic.
 */
package app.family.content;

import app.common.mvvm.base.BaseBlockViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.command.ReplyCommand;
import app.check.Preconditions;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel;
import com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListActivity;

import java.util.Collection;
import java.util.List;

public final class NewVideoBlockViewModel extends BaseBlockViewModel<MyFamilyContentListViewModel> {
    public FamilyMultipleEntry entry;
    public ItemBinding<NewVideoItemViewModel> itemBinding = ItemBinding.of((binding, position, item) -> bindItem(binding, position, item));
    public ObservableList<NewVideoItemViewModel> items;
    public ReplyCommand<?> moreCommand;
    /**
     * Passed unchanged as the page argument of getContentChangeBatch.
     */
    public String nextPage;
    public ReplyCommand<?> refreshCommand;

    public final FamilyMultipleEntry getEntry() {
        return this.entry;
    }

    public final ItemBinding<NewVideoItemViewModel> getItemBinding() {
        return this.itemBinding;
    }

    public final ObservableList<NewVideoItemViewModel> getItems() {
        return this.items;
    }

    public final ReplyCommand<?> getMoreCommand() {
        return this.moreCommand;
    }

    public NewVideoBlockViewModel(MyFamilyContentListViewModel vm, FamilyMultipleEntry familyMultipleEntry, String str) {
        super(vm);
        Preconditions.checkParameterIsNotNull(vm, "viewModel");
        Preconditions.checkParameterIsNotNull(familyMultipleEntry, "entry");
        Preconditions.checkParameterIsNotNull(str, "multiType");
        this.items = new ObservableArrayList();
        this.moreCommand = new ReplyCommand<>(() -> openMoreList(familyMultipleEntry, vm));
        // Captures this block, so refreshVideos reads nextPage and items as they are when the
        // command runs, not as they were at construction.
        this.refreshCommand = new ReplyCommand<>(() -> refreshVideos(vm, this, familyMultipleEntry));
        this.entry = familyMultipleEntry;
        this.multiType = str;
        Collection block_list = familyMultipleEntry.getBlock_list();
        // Unlike the hot and untitled blocks, z here is true when the first vod_list is null or
        // empty, so the loop runs on !z.
        boolean z = false;
        if (!(block_list == null || block_list.isEmpty())) {
            List<BlockListEntry> block_list2 = familyMultipleEntry.getBlock_list();
            Collection vod_list = ((BlockListEntry) block_list2.get(0)).getVod_list();
            if (vod_list == null || vod_list.isEmpty()) {
                z = true;
            }
            if (!z) {
                this.items.clear();
                // nextPage becomes "" only when videos are present. Otherwise it stays null until
                // setNextPage is called, and a refresh does nothing.
                this.nextPage = "";
                int size = ((BlockListEntry) block_list2.get(0)).getVod_list().size();
                for (int i = 0; i < size; i++) {
                    // The last id gets no trailing comma: ids 7, 9 and 12 build "7,9,12".
                    if (i == ((BlockListEntry) block_list2.get(0)).getVod_list().size() - 1) {
                        this.nextPage += ((VideoDetailEntity) ((BlockListEntry) block_list2.get(0)).getVod_list().get(i)).getId();
                    } else {
                        this.nextPage += ((VideoDetailEntity) ((BlockListEntry) block_list2.get(0)).getVod_list().get(i)).getId() + ",";
                    }
                    ObservableList observableList = this.items;
                    Object obj = ((BlockListEntry) block_list2.get(0)).getVod_list().get(i);
                    Preconditions.checkExpressionValueIsNotNull(obj, "it[0].vod_list[i]");
                    // The id and the item view model come from the same index, so nextPage lists
                    // ids in the same order as items.
                    observableList.add(new NewVideoItemViewModel(vm, (VideoDetailEntity) obj, familyMultipleEntry.getModule_id()));
                }
            }
        }
    }

    // Opens the full list for this module's topic.
    public static final void openMoreList(FamilyMultipleEntry entry, MyFamilyContentListViewModel viewModel) {
        // Assumes block_list has at least one entry: unlike refreshVideos there is no guard, so a
        // null or empty list fails at get(0). The id sent under videoModuleId is the first entry's
        // topic_id, not the module's module_id.
        Bundle bundle = new Bundle();
        bundle.putString("videoTitle", entry.getModule_name());
        bundle.putInt("videoModuleId", ((BlockListEntry) entry.getBlock_list().get(0)).getTopic_id());
        viewModel.startActivity(MyFamilyMoreListActivity.class, bundle);
    }

    // Asks the list view model to reload this block's videos from the stored page.
    public static final void refreshVideos(MyFamilyContentListViewModel viewModel, NewVideoBlockViewModel block, FamilyMultipleEntry entry) {
        // Uses the same first-entry topic id as openMoreList. module_id is passed separately. With
        // no block, or no videos in it (page still null), there is nothing to change.
        if (entry.getBlock_list() == null || entry.getBlock_list().isEmpty() || block.nextPage == null) return;
        int topicId = ((BlockListEntry) entry.getBlock_list().get(0)).getTopic_id();
        ObservableList<NewVideoItemViewModel> list = block.items;
        String page = block.nextPage;
        Preconditions.checkNotNull(page);
        // items is passed as the same list object the adapter is bound to, together with the block
        // and its current page.
        viewModel.getContentChangeBatch(block, topicId, list, page, entry.getModule_id());
    }

    // Every item uses the new video layout, bound through variable id 5.
    public static final void bindItem(ItemBinding itemBinding, int position, NewVideoItemViewModel item) {
        itemBinding.set(5, R.layout.item_my_family_content_list_item_new);
    }

    /**
     * Replaces the id string that the next refresh sends; setting null makes refreshVideos return
     * early.
     */
    public final void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public final String getNextPage() {
        return this.nextPage;
    }

    public final ReplyCommand<?> getRefreshCommand() {
        return this.refreshCommand;
    }
}
