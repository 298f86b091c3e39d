package lib.core.mvvm.event;

import androidx.databinding.ObservableBoolean;

/** Bus event (app.base.module.bus.EventBus). Check state of the downloaded list: state 1 carries the new checkState. */
public class CheckStateEvent {

    private final int state;
    private final ObservableBoolean checkState;

    public CheckStateEvent(int state, ObservableBoolean checkState) {
        this.state = state;
        this.checkState = checkState;
    }

    public int getState() {
        return state;
    }

    public ObservableBoolean getCheckState() {
        return checkState;
    }
}
