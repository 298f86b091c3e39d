package app.base.module.settings;

/**
 * In-memory app state: the splash sets 1 before anything else runs; a fresh process reads 0,
 * which BaseFootCompatActivity takes as "start again from the splash". Not persisted on purpose.
 */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    private volatile int state;

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public void setAppState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
