/*
 * Hosts the promotion record page and its view model. After window and bar setup, initData asks
 * the view model to load its data. The network hooks act only through the current ActivityStack: a
 * confirmed network refreshes the current stack entry, and a network change shows a dialog only
 * when the stack reports this activity.
 */
package com.elnedor.mchet.generalui.promotion.activity.record;

import app.base.module.stack.ActivityStack;
import app.base.module.util.ActivityHelper;
import app.check.Preconditions;

import android.app.Activity;
import android.os.Bundle;

import com.jiandan.ji.R;
import com.elnedor.mchet.databinding.ActivityMyPromotionRecordPageBinding;
import com.elnedor.mchet.general.init.BaseFootCompatActivity;
import com.elnedor.mchet.general.init.MyApplication;

public final class MyPromotionRecordPageActivity extends BaseFootCompatActivity<ActivityMyPromotionRecordPageBinding, MyPromotionRecordPageViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setupWindow(this);
        ActivityHelper.setupBars(this);
    }

    @Override
    public void initData() {
        super.initData();
        MyPromotionRecordPageViewModel viewModel = (MyPromotionRecordPageViewModel)this.getViewModel();

        Preconditions.checkNotNull(viewModel);
        viewModel.loadData();
    }

    @Override
    public void onNetSure() {
        super.onNetSure();
        // With no current stack there is nothing to refresh.
        ActivityStack stack = ActivityStack.Companion.getCurrent();
        if (stack != null) {
            stack.refresh();
        }
    }

    @Override
    public void onFootViewChanged() {
        super.onFootViewChanged();
        ActivityStack stack = ActivityStack.Companion.getCurrent();

        Activity activity;

        if (stack != null) {
            activity = stack.getActivity();
        } else {
            activity = null;
        }

        // With no stack, activity stays null and cannot equal this, so no dialog is shown.
        if (Preconditions.areEqual(activity, this)) {
            this.showNetChangeDialog();
        }

    }

    @Override
    public MyPromotionRecordPageViewModel provideViewModel() {
        // Receives the application object rather than this activity.
        return new MyPromotionRecordPageViewModel(MyApplication.Companion.getInstance());
    }

    @Override
    public void initFootViewObservable() {
        super.initFootViewObservable();
    }

    public MyPromotionRecordPageActivity() {
        // 5 is BR.viewModel
        super(R.layout.activity_my_promotion_record_page, 5);
    }
}
