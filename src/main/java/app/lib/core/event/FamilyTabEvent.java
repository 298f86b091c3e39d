package app.lib.core.event;

/** Bus event (app.base.module.bus.EventBus). Switch the home screen to the tab of this channel id. */
public class FamilyTabEvent {

    private final int tabId;

    public FamilyTabEvent(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }
}
