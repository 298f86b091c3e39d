/*
 * Backs a favorites screen that has four independent edit toggles, each built from a label, an
 * editing flag, a one-shot event and a command. Each command flips its own ObservableBoolean,
 * swaps its label between "编辑" and "取消", and then fires its matching SingleLiveEvent so the screen
 * can react once per tap. The four toggles share no state, so one section entering edit mode
 * leaves the others unchanged. All fields are public observables for data binding, and each getter
 * returns the same instance as its field.
 */
package com.elnedor.mchet.generalui.wu.favorite;

import app.command.ReplyCommand;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel;

public final class MyFavoriteViewModel extends ToolbarCommonViewModel {
    /**
     * Every label starts as "编辑", and the first four are switched back and forth only by their
     * commands.
     */
    public ObservableField<String> firstLabel;
    public ObservableField<String> secondLabel;
    public ObservableField<String> thirdLabel;
    public ObservableField<String> fourthLabel;
    public ObservableField<String> fifthLabel;
    /**
     * The header starts visible and the other three start hidden; nothing in this class changes
     * them after construction.
     */
    public ObservableField<Boolean> headerVisible;
    public ObservableField<Boolean> footerVisible;
    public ObservableField<Boolean> thirdVisible;
    public ObservableField<Boolean> secondVisible;

    /**
     * These start false and are the only state each command reads to decide which way to toggle.
     */
    public ObservableBoolean firstEditing;
    public ObservableBoolean secondEditing;
    public ObservableBoolean thirdEditing;
    public ObservableBoolean fourthEditing;

    /**
     * The events carry no payload (Void), so an observer has to read the matching editing flag to
     * learn the new state.
     */
    public SingleLiveEvent<Void> firstEvent;
    public SingleLiveEvent<Void> secondEvent;
    public SingleLiveEvent<Void> thirdEvent;
    public SingleLiveEvent<Void> fourthEvent;

    public ReplyCommand<?> firstCommand;
    public ReplyCommand<?> secondCommand;
    public ReplyCommand<?> thirdCommand;
    public ReplyCommand<?> fourthCommand;

    public MyFavoriteViewModel(@NonNull Application application) {
        super(application);
        // The subtitle is an inherited toolbar field, set here once for this screen.
        subtitle.set("我的收藏");
        // This one false value is shared as the starting value of the three hidden visibility
        // fields.
        Boolean no = false;
        firstLabel = new ObservableField<>("编辑");
        secondLabel = new ObservableField<>("编辑");
        thirdLabel = new ObservableField<>("编辑");
        fourthLabel = new ObservableField<>("编辑");
        fifthLabel = new ObservableField<>("编辑");

        headerVisible = new ObservableField<>(true);
        footerVisible = new ObservableField<>(no);
        thirdVisible = new ObservableField<>(no);
        secondVisible = new ObservableField<>(no);

        firstEditing = new ObservableBoolean(false);
        secondEditing = new ObservableBoolean(false);
        thirdEditing = new ObservableBoolean(false);
        fourthEditing = new ObservableBoolean(false);

        firstEvent = new SingleLiveEvent<>();
        secondEvent = new SingleLiveEvent<>();
        thirdEvent = new SingleLiveEvent<>();
        fourthEvent = new SingleLiveEvent<>();


        // For example, a first tap finds firstEditing false, so it sets the label to "取消" and the
        // flag to true; a second tap finds true and restores "编辑" and false.
        firstCommand = new ReplyCommand<>(()->{
            if(firstEditing.get()){
                firstLabel.set("编辑");
                firstEditing.set(false);
            }else{
                firstLabel.set("取消");
                firstEditing.set(true);
            }
            // The event fires in both branches and only after the flag is updated, so an observer
            // reading firstEditing sees the state after the toggle.
            firstEvent.call();
        });

        // This uses the same toggle pattern as firstCommand, applied only to the second set of
        // fields.
        secondCommand = new ReplyCommand<>(()->{
            if(secondEditing.get()){
                secondLabel.set("编辑");
                secondEditing.set(false);
            }else{
                secondLabel.set("取消");
                secondEditing.set(true);
            }
            secondEvent.call();
        });

        // This is the same toggle, applied to the third label, flag and event.
        thirdCommand = new ReplyCommand<>(()->{
            if(thirdEditing.get()){
                thirdLabel.set("编辑");
                thirdEditing.set(false);
            }else{
                thirdLabel.set("取消");
                thirdEditing.set(true);
            }
            thirdEvent.call();
        });

        // This is the same toggle, applied to the fourth label, flag and event.
        fourthCommand = new ReplyCommand<>(()->{
            if(fourthEditing.get()){
                fourthLabel.set("编辑");
                fourthEditing.set(false);
            }else{
                fourthLabel.set("取消");
                fourthEditing.set(true);
            }
            fourthEvent.call();
        });
    }

    /**
     * The getters expose the same objects as the public fields, so binding through either one sees
     * the same updates.
     */
    @NonNull
    public final ReplyCommand<?> getThirdCommand() {
        return thirdCommand;
    }

    @NonNull
    public final ReplyCommand<?> getFourthCommand() {
        return fourthCommand;
    }

    @NonNull
    public final ObservableBoolean getSecondEditing() {
        return secondEditing;
    }

    @NonNull
    public final ObservableBoolean getThirdEditing() {
        return thirdEditing;
    }

    public final ObservableField<Boolean> getFooterVisible() {
        return footerVisible;
    }

    @NonNull
    public final ObservableBoolean getFourthEditing() {
        return fourthEditing;
    }

    public final ObservableField<Boolean> getSecondVisible() {
        return secondVisible;
    }

    public final ObservableField<Boolean> getThirdVisible() {
        return thirdVisible;
    }

    public final ObservableField<Boolean> getHeaderVisible() {
        return headerVisible;
    }

    @NonNull
    public final ReplyCommand<?> getSecondCommand() {
        return secondCommand;
    }

    @NonNull
    public final ReplyCommand<?> getFirstCommand() {
        return firstCommand;
    }

    @NonNull
    public final ObservableField<String> getFirstLabel() {
        return firstLabel;
    }

    @NonNull
    public final ObservableField<String> getThirdLabel() {
        return thirdLabel;
    }

    @NonNull
    public final ObservableField<String> getSecondLabel() {
        return secondLabel;
    }

    @NonNull
    public final SingleLiveEvent<Void> getFirstEvent() {
        return firstEvent;
    }

    @NonNull
    public final SingleLiveEvent<Void> getSecondEvent() {
        return secondEvent;
    }
    @NonNull
    public final SingleLiveEvent<Void> getThirdEvent() {
        return thirdEvent;
    }

    @NonNull
    public final SingleLiveEvent<Void> getFourthEvent() {
        return fourthEvent;
    }

    public final ObservableBoolean getFirstEditing() {
        return firstEditing;
    }

    @NonNull
    public final ObservableField<String> getFourthLabel() {
        return fourthLabel;
    }

}
