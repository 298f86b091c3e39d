/*
 * Loads the current user's invite records and exposes them to data binding. loadData() sends one
 * request and, when it answers, fills the count text, the row list and the empty flag that the
 * layout reads. A good answer replaces every row. A refused or failed answer keeps the rows
 * already shown and only recomputes the empty flag.
 */
package com.elnedor.mchet.generalui.promotion.activity.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.base.http.rx.RxTransformers;
import app.base.module.toast.ToastUtil;

import com.afoot.own.foot.BaseFootViewModel;
import com.afoot.own.httpCommon.BaseInitResponse;
import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.fx.PromoteRecordEntry;
import com.elnedor.mchet.data.netData.RetrofitUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The invite records page: loadData() asks /api/user/my_invited and shows the count and one row per
 * invited user (nickname, avatar, join time).
 */
public final class MyPromotionRecordPageViewModel extends BaseFootViewModel {

    /**
     * Shows a count of zero until the first good answer replaces it.
     */
    public final ObservableField<String> countText = new ObservableField<>("已成功邀请0人");
    /**
     * Starts false, so the empty view stays hidden before any answer arrives.
     */
    public final ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    /**
     * Being an ObservableArrayList, the bound adapter is told of the clear and addAll below
     * without extra calls.
     */
    public final ObservableArrayList<PromoteRecordEntry.InvitedUser> items = new ObservableArrayList<>();
    // 5 is BR.viewModel
    public final ItemBinding<PromoteRecordEntry.InvitedUser> itemBinding =
            ItemBinding.of(5, R.layout.item_my_promotion_record_list);

    public MyPromotionRecordPageViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        RetrofitUtil.Companion.getInstance().getMyInvitedRecords()
                .compose(RxTransformers.INSTANCE::toSimpleSingle)
                .subscribe(new SingleObserver<BaseInitResponse<PromoteRecordEntry>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseInitResponse<PromoteRecordEntry> resp) {
                        // A response marked ok but carrying no result takes the else branch and
                        // shows the server message.
                        if (resp.isOk() && resp.getResult() != null) {
                            PromoteRecordEntry entry = resp.getResult();
                            countText.set("已成功邀请" + entry.getCount() + "人");
                            // Rows are cleared before adding, so a second loadData() replaces the
                            // list instead of doubling it.
                            items.clear();
                            // A null list leaves no rows while the count still comes from
                            // getCount(), so the empty view can show beside a non-zero count.
                            if (entry.getList() != null) {
                                items.addAll(entry.getList());
                            }
                            emptyVisible.set(items.isEmpty());
                        } else {
                            ToastUtil.showToast(resp.getMessage());
                            // The old rows stay, so the empty view shows only if nothing was
                            // loaded before.
                            emptyVisible.set(items.isEmpty());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        emptyVisible.set(items.isEmpty());
                    }
                });
    }

    public ObservableField<String> getCountText() {
        return countText;
    }

    public ObservableField<Boolean> getEmptyVisible() {
        return emptyVisible;
    }

    public ObservableArrayList<PromoteRecordEntry.InvitedUser> getItems() {
        return items;
    }

    public ItemBinding<PromoteRecordEntry.InvitedUser> getItemBinding() {
        return itemBinding;
    }
}
