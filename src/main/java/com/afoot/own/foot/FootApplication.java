package com.afoot.own.foot;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.base.module.stack.ActivityStack;

/**
 * Base application: keeps itself in {@link #instance}, puts every created activity on the
 * ActivityStack (and takes it off when destroyed), and counts started activities so
 * {@link #isBackground()} tells whether none is visible.
 */
public class FootApplication extends Application {

    public static FootApplication instance;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }
        });
    }

    /** True while no activity of the app is started (the app is in the background). */
    public boolean isBackground() {
        return startedActivities <= 0;
    }
}
