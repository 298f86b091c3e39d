/*
 * Holds the state of a downloads screen with two lists that each have an edit toggle: a button
 * label, an enabled flag, an edit-mode flag, a one-shot event and a click command. The constructor
 * sets the title and the starting state, then wires each command to a static handler, passing this
 * instance. The handler flips that list's edit flag and label together, then fires its event so
 * the view can react.
 */
package com.elnedor.mchet.generalui.wu.downz;

import app.command.ReplyCommand;
import app.check.Preconditions;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel;

public final class DownZViewModel
        extends ToolbarCommonViewModel {
    public ObservableField<String> secondEditorialKept$delegate;
    public ObservableField<String> firstEditorialKept$delegate;
    /**
     * The two enable flags are set only in the constructor, and no method here changes them.
     */
    public ObservableField<Boolean> firstEditableEnable$delegate;
    public ObservableField<Boolean> secondEditableEnable$delegate;
    public ObservableBoolean secondEditable$delegate;
    public ObservableBoolean firstEditable$delegate;
    public SingleLiveEvent<Void> firstEditor;

    public final ObservableField<String> getFirstEditorialKept() {
        return this.firstEditorialKept$delegate;
    }

    public final ObservableField<String> getSecondEditorialKept() {
        return this.secondEditorialKept$delegate;
    }

    public final ObservableField<Boolean> getSecondEditableEnable() {
        return this.secondEditableEnable$delegate;
    }

    public final ObservableField<Boolean> getFirstEditableEnable() {
        return this.firstEditableEnable$delegate;
    }

    public final ObservableBoolean getSecondEditable() {
        return this.secondEditable$delegate;
    }

    public final SingleLiveEvent<Void> getSecondEditor() {
        return this.secondEditor;
    }

    /**
     * Declared after its getter, which is harmless because the constructor assigns it before any
     * getter can be used.
     */
    public SingleLiveEvent<Void> secondEditor;

    public final ObservableBoolean getFirstEditable() {
        return this.firstEditable$delegate;
    }

    public final SingleLiveEvent<Void> getFirstEditor() {
        return this.firstEditor;
    }

    public ReplyCommand<?> firstEditClick;
    public ReplyCommand<?> secondEditClick;

    public final ReplyCommand<?> getFirstEditClick() {
        return this.firstEditClick;
    }

    public final ReplyCommand<?> getSecondEditClick() {
        return this.secondEditClick;
    }


    public DownZViewModel(Application application) {
        super(application);
        // The application is null-checked right after the superclass constructor, so a null fails
        // here by name.
        Preconditions.checkParameterIsNotNull(application, "application");
        this.title.set("我的下载");
        this.firstEditorialKept$delegate = new ObservableField<>("编辑");
        this.secondEditorialKept$delegate = new ObservableField<>("编辑");
        this.firstEditableEnable$delegate = new ObservableField<>(true);
        // The second list starts disabled while the first is enabled, but onSecondEditClick never
        // reads this flag, so its toggle still works when the command runs.
        this.secondEditableEnable$delegate = new ObservableField<>(false);
        this.firstEditable$delegate = new ObservableBoolean(false);
        this.secondEditable$delegate = new ObservableBoolean(false);
        this.firstEditor = new SingleLiveEvent<>();
        this.secondEditor = new SingleLiveEvent<>();
        // Each lambda captures this instance, so every click acts on the same fields the view is
        // bound to.
        this.firstEditClick = new ReplyCommand<>(() -> onFirstEditClick(this));
        this.secondEditClick = new ReplyCommand<>(() -> onSecondEditClick(this));
    }

    // Toggles the first list's edit mode, switching the button text, and notifies the view.
    public static final void onFirstEditClick(DownZViewModel viewModel) {
        // The current edit flag sets the direction: from the starting false, one click gives label
        // "取消" and true, and a second click restores "编辑" and false.
        if (viewModel.getFirstEditable().get()) {
            viewModel.getFirstEditorialKept().set("编辑");
            viewModel.getFirstEditable().set(false);
        } else {
            viewModel.getFirstEditorialKept().set("取消");
            viewModel.getFirstEditable().set(true);
        }

        // The event fires after the label and flag are both updated and on every click, so
        // observers always see the new state.
        viewModel.getFirstEditor().call();
    }

    // Toggles the second list's edit mode, switching the button text, and notifies the view.
    public static final void onSecondEditClick(DownZViewModel viewModel) {
        // Same two-state toggle as the first list, driven only by the second list's own flag.
        if (viewModel.getSecondEditable().get()) {
            viewModel.getSecondEditorialKept().set("编辑");
            viewModel.getSecondEditable().set(false);
        } else {
            viewModel.getSecondEditorialKept().set("取消");
            viewModel.getSecondEditable().set(true);
        }

        viewModel.getSecondEditor().call();
    }
}
