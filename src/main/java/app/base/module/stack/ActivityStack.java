package app.base.module.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of live activities, filled by the application's activity-lifecycle callbacks
 * (addActivity on create, removeActivity on destroy). The screens ask it for the top activity
 * (getTopActivity / topActivity / top / currentActivity / getActivity) and confirm the
 * network dialog by finishing every activity on it (finishAll / clearAll / clearStack /
 * refresh / handleNetSure / confirmNetUse).
 */
public final class ActivityStack {

    public static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public static ActivityStack currentStack() {
        return instance;
    }

    /** Java callers reach the stack as ActivityStack.Companion.getCurrent(). */
    public static final class Companion {
        private Companion() {
        }

        public static ActivityStack getCurrent() {
            return instance;
        }
    }

    /** Java callers reach the stack as ActivityStack.holder.getInstance(). */
    public static final class holder {
        private holder() {
        }

        public static ActivityStack getInstance() {
            return instance;
        }
    }

    public synchronized void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently added activity still on the stack, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity topActivity() {
        return getTopActivity();
    }

    public Activity top() {
        return getTopActivity();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    public Activity getActivity() {
        return getTopActivity();
    }

    /** Finishes every activity on the stack and empties it. */
    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void clearAll() {
        finishAll();
    }

    public void clearStack() {
        finishAll();
    }

    public void refresh() {
        finishAll();
    }

    public void handleNetSure() {
        finishAll();
    }

    public void confirmNetUse() {
        finishAll();
    }

    /** Finishes every activity on the stack except those of the given class. */
    public void finishAllExcept(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            Iterator<Activity> it = activities.iterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                if (!cls.equals(activity.getClass())) {
                    toFinish.add(activity);
                    it.remove();
                }
            }
        }
        for (Activity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Drops activities that are already finishing or destroyed. */
    public synchronized void removeFinished() {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
