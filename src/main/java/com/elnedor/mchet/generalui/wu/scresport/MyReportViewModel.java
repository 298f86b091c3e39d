/*
 * Backs a report screen whose header and body text are read from AdConfig once, when the view
 * model is constructed. One command closes the screen through the inherited finish(), and the
 * other fires reportEvent so an observer can respond.
 */
package com.elnedor.mchet.generalui.wu.scresport;

import app.command.ReplyCommand;
import app.json.util.AdConfig;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.afoot.own.foot.BaseFootViewModel;

public final class MyReportViewModel extends BaseFootViewModel {
    public ObservableField<String> headerText;
    public ObservableField<String> bodyText;
    public SingleLiveEvent<Void> reportEvent;

    public ReplyCommand<?> eventCommand;
    public ReplyCommand<?> submitCommand;

    public MyReportViewModel(@NonNull Application application) {
        super(application);
        headerText = new ObservableField<>();
        bodyText = new ObservableField<>();
        reportEvent = new SingleLiveEvent<>();
        // These values are read only here, and nothing in this class refreshes them later.
        headerText.set(AdConfig.getReportHeader());
        bodyText.set(AdConfig.getReportBody());

        // Submitting only calls finish(); this class sends no data.
        submitCommand = new ReplyCommand<>(() -> finish());

        // This command only sends a signal through reportEvent, and the observer decides what to
        // show.
        eventCommand = new ReplyCommand<>(() -> reportEvent.call());
    }

    @NonNull
    public final SingleLiveEvent<Void> getReportEvent() {
        return this.reportEvent;
    }

    @NonNull
    public final ReplyCommand<?> getSubmitCommand() {
        return this.submitCommand;
    }

    @NonNull
    public final ObservableField<String> getBodyText() {
        return this.bodyText;
    }

    @NonNull
    public final ObservableField<String> getHeaderText() {
        return this.headerText;
    }

    @NonNull
    public final ReplyCommand<?> getEventCommand() {
        return this.eventCommand;
    }
}
