/*
 * Holds the observable toolbar state that layouts bind to: title, subtitle, edit label, edit mode
 * and back-button visibility. It also exposes back and right commands that call overridable hooks.
 * onBack ends the screen through finish, while onRight does nothing unless a subclass overrides
 * it.
 */
package com.elnedor.mchet.generalui.toolbar;

import app.command.ReplyCommand;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.afoot.own.foot.BaseFootViewModel;

public class ToolbarCommonViewModel extends BaseFootViewModel {
    //标题
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> editLabel = new ObservableField<>("编辑");
    //是否是编辑模式
    public ObservableBoolean editMode = new ObservableBoolean(false);

    public ObservableBoolean showBack = new ObservableBoolean(true);

    //返回上一步的事件
    public ReplyCommand backCommand = new ReplyCommand<>(() -> {
        //关闭页面
        onBack();
    });
    public ReplyCommand rightCommand = new ReplyCommand<>(() -> {
        onRight();
    });

    //头部按钮的事件回调
    public void onBack() {
        finish();
    }
    public void onRight() {
    }

    public ToolbarCommonViewModel(@NonNull Application application) {
        super(application);
        // Assigned after super returns, so self refers to this same instance once construction
        // finishes.
        self = this;
    }

    public ToolbarCommonViewModel self;
}
