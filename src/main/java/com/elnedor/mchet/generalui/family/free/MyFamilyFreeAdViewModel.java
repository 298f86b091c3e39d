/*
 * Builds the rows of a daily video-ad quota screen from AdConfig's limit and watched count. The
 * constructor calls refreshAds once, so the tip text, completion label and rows exist before any
 * view binds. Calling refreshAds again rebuilds all of them from fresh counts. Each
 * FreeAdListEntry is wrapped in a FreeAdItemViewModel that receives this view model, and
 * postClickEvent forwards a chosen row to clickEvent as a one-shot event.
 */
package com.elnedor.mchet.generalui.family.free;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.command.ReplyCommand;
import app.json.util.AdConfig;
import app.base.module.item.FreeAdItemViewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.afoot.own.foot.BaseFootViewModel;
import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.FreeAdListEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MyFamilyFreeAdViewModel extends BaseFootViewModel {

    /**
     * Plain entries kept alongside items; each refresh clears and refills both together.
     */
    public List<FreeAdListEntry> freeAdList = new ArrayList<>();


    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<String> completeStatus = new ObservableField<>("未完成");

    public ObservableArrayList<FreeAdItemViewModel> items;
    public ItemBinding<FreeAdItemViewModel> itemBinding;

    public SingleLiveEvent<FreeAdItemViewModel> clickEvent = new SingleLiveEvent<>();

    public ReplyCommand<?> refreshCommand;

    public MyFamilyFreeAdViewModel(Application application) {
        super(application);
        items = new ObservableArrayList<>();
        // 5 is BR.viewModel
        itemBinding = ItemBinding.of(5, R.layout.item_my_family_free_ad_list);

        // The command calls finish(); it does not rebuild the rows.
        refreshCommand = new ReplyCommand(() -> {
            finish();
        });
        refreshAds();
    }

    public final void refreshAds() {
        // With a limit of 5 and 2 watched, the tip ends in (2/5).
        tipText.set("每日观看" + AdConfig.getDailyAdLimit() + "个视频广告后，免除当日全部位置的广告("+ AdConfig.getWatchedCount()+ "/" +AdConfig.getDailyAdLimit()+")");
        // A limit of 0 with 0 watched also counts as completed, and the loop below then adds no
        // rows.
        if (AdConfig.getWatchedCount() >= AdConfig.getDailyAdLimit()) {
            completeStatus.set("已完成");
        } else {
            completeStatus.set("未完成");
        }
        // Clearing both lists first keeps a repeated refresh from appending duplicate rows.
        freeAdList.clear();
        items.clear();
        int count = AdConfig.getDailyAdLimit();
        for (int i = 0; i < count; i++) {
            // The first row gets the first flag and the last row gets the last flag, so a limit of
            // 3 gives first, plain, last. With a limit of 1 the single row takes only the first
            // flag, because this branch is tested first.
            if (i == 0) {
                freeAdList.add(new FreeAdListEntry("第"+(i+1)+"个视频广告", false, i, true, false));
            } else if (i == AdConfig.getDailyAdLimit() - 1) {
                freeAdList.add(new FreeAdListEntry("第"+(i+1)+"个视频广告", false, i, false, true));
            } else {
                freeAdList.add(new FreeAdListEntry("第"+(i+1)+"个视频广告", false, i, false, false));
            }
        }

        Iterator it = freeAdList.iterator();
        while (it.hasNext()) {
            FreeAdListEntry freeAdListEntry = (FreeAdListEntry) it.next();
            FreeAdItemViewModel souYeFreeAdListViewModel = new FreeAdItemViewModel(this, freeAdListEntry);
            items.add(souYeFreeAdListViewModel);
        }
    }

    public final ObservableField<String> getTipText() {
        return tipText;
    }

    public final void postClickEvent(FreeAdItemViewModel itemSouYeFreeAdListViewModel) {
        clickEvent.setValue(itemSouYeFreeAdListViewModel);
    }

    public final ItemBinding<FreeAdItemViewModel> getItemBinding() {
        return itemBinding;
    }

    public final SingleLiveEvent<FreeAdItemViewModel> getClickEvent() {
        return clickEvent;
    }

    public final ObservableField<String> getCompleteStatus() {
        return completeStatus;
    }

    public final ObservableArrayList<FreeAdItemViewModel> getItems() {
        return items;
    }

    public final ReplyCommand<?> getRefreshCommand() {
        return refreshCommand;
    }
}
