/*
 * Backs a settings screen by filling an observable version line and switch state and routing each
 * bound click command to a one-shot event or an activity launch. Item and action commands call a
 * SingleLiveEvent with no value. Toggle commands post TRUE or FALSE to one of three Boolean
 * events. The two agreement commands start XYAgreementActivity with an int flag of 1 or 2. Each
 * command is built in the constructor as a lambda that passes this to a static helper, which then
 * acts on that instance's event fields.
 */
package com.elnedor.mchet.generalui.wu.config;

import app.command.ReplyCommand;
import app.check.Preconditions;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import app.json.util.AdConfig;
import app.lib.common.config.VersionUtils;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel;
import com.elnedor.mchet.generalui.wu.xy.XYAgreementActivity;

public final class MyConfigViewModel extends ToolbarCommonViewModel {
    public ObservableField<String> versionText = new ObservableField<String>();
    public SingleLiveEvent<Void> itemOneEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Void> itemTwoEvent = new SingleLiveEvent<Void>();
    public ObservableField<String> summaryText;
    public SingleLiveEvent<Void> itemThreeEvent = new SingleLiveEvent<Void>();

    public ObservableField<Boolean> switchState;
    public SingleLiveEvent<Void> itemFourEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Boolean> toggleAEvent;
    public SingleLiveEvent<Boolean> toggleBEvent;
    public SingleLiveEvent<Void> actionEvent;
    public SingleLiveEvent<Boolean> toggleCEvent;

    public MyConfigViewModel(Application application) {
        super(application);
        Preconditions.checkNotNullParameter(application, "application");
        this.summaryText = new ObservableField<String>();
        // switchState is created before the AdConfig check below so set has an object to write to;
        // its initial false is always overwritten.
        switchState = new ObservableField<Boolean>(false);
        // Replaces the subtitle inherited from ToolbarCommonViewModel with this screen's label.
        subtitle.set("设置");
        // Field initializers such as versionText have already run by this point, so set works; the
        // text is "当前版本 " followed by the version name from VersionUtils.
        this.versionText.set("当前版本 " + VersionUtils.getVersionName(application));
        // Any positive switch value turns the switch on and zero or a negative value leaves it
        // off, so 1 gives true and 0 gives false.
        if (AdConfig.getSwitchValue() > 0) {
            switchState.set(true);
        } else {
            switchState.set(false);
        }
        // Each command forwards to a static helper and passes this instance as the viewModel
        // argument.
        itemOneCommand = new ReplyCommand<>(() -> {
            fireItemOne(this);
        });
        itemThreeCommand = new ReplyCommand<>(() -> {
            fireItemThree(this);
        });
        itemFourCommand = new ReplyCommand<>(() -> {
            fireItemFour(this);
        });

        itemTwoCommand = new ReplyCommand<>(() -> {
            fireItemTwo(this);
        });


        agreementFlag2Command = new ReplyCommand<>(() -> {
            openAgreementFlag2(this);
        });

        agreementFlag1Command = new ReplyCommand<>(() -> {
            openAgreementFlag1(this);
        });

        // Bound like the other commands, but its helper does nothing, so invoking it has no
        // effect.
        placeholderCommand = new ReplyCommand<>(() -> {
            fireNothing();
        });

        // These four events have no field initializer and stay null until these assignments; the
        // commands below read them only when invoked.
        this.toggleAEvent = new SingleLiveEvent<Boolean>();
        this.toggleBEvent = new SingleLiveEvent<Boolean>();
        this.actionEvent = new SingleLiveEvent<Void>();
        this.toggleCEvent = new SingleLiveEvent<Boolean>();
        // Each of the three toggles gets an off command that posts FALSE and an on command that
        // posts TRUE to the same event, so observers of that one event see both states.
        toggleAOffCommand = new ReplyCommand<>(() -> {
            postToggleAFalse(this);
        });

        toggleAOnCommand = new ReplyCommand<>(() -> {
            postToggleATrue(this);
        });

        toggleBOffCommand = new ReplyCommand<>(() -> {
            postToggleBFalse(this);
        });

        toggleBOnCommand = new ReplyCommand<>(() -> {
            postToggleBTrue(this);
        });

        toggleCOffCommand = new ReplyCommand<>(() -> {
            postToggleCFalse(this);
        });
        toggleCOnCommand = new ReplyCommand<>(() -> {
            postToggleCTrue(this);
        });
        actionCommand = new ReplyCommand<>(() -> {
            fireAction(this);
        });
    }

    public ReplyCommand<?> itemOneCommand;

    public ReplyCommand<?> toggleBOffCommand;

    public ReplyCommand<?> toggleBOnCommand;

    public ReplyCommand<?> itemTwoCommand;

    public ReplyCommand<?> agreementFlag2Command;

    public ReplyCommand<?> itemThreeCommand;

    public ReplyCommand<?> itemFourCommand;

    public ReplyCommand<?> agreementFlag1Command;

    public ReplyCommand<?> placeholderCommand;

    public ReplyCommand<?> toggleAOffCommand;

    public ReplyCommand<?> toggleAOnCommand;

    public ReplyCommand<?> toggleCOffCommand;

    /**
     * Posts a Boolean instead of calling the event; the other toggle helpers differ only in the
     * value or the target event.
     */
    public static final void postToggleAFalse(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.toggleAEvent.postValue(Boolean.FALSE);
    }

    public static final void postToggleATrue(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.toggleAEvent.postValue(Boolean.TRUE);
    }

    public static final void postToggleBFalse(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        // The false literal is autoboxed to Boolean.FALSE, the same value the A and C off helpers
        // post.
        viewModel.toggleBEvent.postValue(false);
    }

    public static final void postToggleBTrue(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.toggleBEvent.postValue(Boolean.TRUE);
    }

    public static final void postToggleCFalse(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.toggleCEvent.postValue(Boolean.FALSE);
    }

    public static final void postToggleCTrue(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.toggleCEvent.postValue(Boolean.TRUE);
    }

    public ReplyCommand<?> toggleCOnCommand;
    public ReplyCommand<?> actionCommand;


    /**
     * Starts XYAgreementActivity with a "flag" extra of 2; openAgreementFlag1 is identical apart
     * from the value 1.
     */
    public static final void openAgreementFlag2(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 2);
        viewModel.startActivity(XYAgreementActivity.class, bundle);
    }

    public static final void openAgreementFlag1(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        viewModel.startActivity(XYAgreementActivity.class, bundle);
    }

    /**
     * Takes no view model, unlike the other helpers, because it touches no state.
     */
    public static final void fireNothing() {
    }

    /**
     * call fires the event with no payload, which matches the Void type of the item and action
     * events.
     */
    public static final void fireItemTwo(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.itemTwoEvent.call();
    }

    public static final void fireAction(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.actionEvent.call();
    }

    public static final void fireItemThree(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.itemThreeEvent.call();
    }

    public static final void fireItemOne(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.itemOneEvent.call();
    }

    public static final void fireItemFour(MyConfigViewModel viewModel) {
        Preconditions.checkNotNullParameter(viewModel, "this$0");
        viewModel.itemFourEvent.call();
    }

    /**
     * Getters return the same objects held in the public fields, so binding through either reaches
     * the same observable.
     */
    public final ObservableField<String> getVersionText() {
        return this.versionText;
    }

    public final SingleLiveEvent<Void> getItemOneEvent() {
        return this.itemOneEvent;
    }

    public final SingleLiveEvent<Void> getItemTwoEvent() {
        return this.itemTwoEvent;
    }

    public final ObservableField<String> getSummaryText() {
        return this.summaryText;
    }

    public final SingleLiveEvent<Void> getItemThreeEvent() {
        return this.itemThreeEvent;

    }

    public final ObservableField<Boolean> getSwitchState() {
        return switchState;
    }

    public final SingleLiveEvent<Void> getItemFourEvent() {
        return this.itemFourEvent;
    }

    public final ReplyCommand<?> getItemOneCommand() {
        return this.itemOneCommand;
    }

    public final SingleLiveEvent<Boolean> getToggleAEvent() {
        return toggleAEvent;
    }

    public final SingleLiveEvent<Boolean> getToggleBEvent() {
        return toggleBEvent;
    }

    public final SingleLiveEvent<Boolean> getToggleCEvent() {
        return toggleCEvent;
    }

    public final ReplyCommand<?> getToggleAOffCommand() {
        return toggleAOffCommand;
    }

    public final ReplyCommand<?> getToggleAOnCommand() {
        return toggleAOnCommand;
    }

    public final ReplyCommand<?> getToggleBOffCommand() {
        return toggleBOffCommand;
    }

    public final ReplyCommand<?> getToggleBOnCommand() {
        return toggleBOnCommand;
    }

    public final ReplyCommand<?> getToggleCOffCommand() {
        return toggleCOffCommand;
    }

    public final ReplyCommand<?> getToggleCOnCommand() {
        return toggleCOnCommand;
    }

    public final ReplyCommand<?> getActionCommand() {
        return this.actionCommand;
    }

    public final SingleLiveEvent<Void> getActionEvent() {
        return this.actionEvent;
    }


    public final ReplyCommand<?> getItemTwoCommand() {
        return itemTwoCommand;
    }

    public final ReplyCommand<?> getItemThreeCommand() {
        return itemThreeCommand;
    }

    public final ReplyCommand<?> getItemFourCommand() {
        return this.itemFourCommand;
    }

    public final ReplyCommand<?> getAgreementFlag2Command() {
        return agreementFlag2Command;
    }

    public final ReplyCommand<?> getAgreementFlag1Command() {
        return agreementFlag1Command;
    }

    /**
     * Returns the command whose helper does nothing.
     */
    public final ReplyCommand<?> getPlaceholderCommand() {
        return placeholderCommand;
    }
}
