/*
 * Holds a screen's subscriptions and turns its UI requests into events for the hosting screen.
 * Most public methods are aliases that funnel into addDisposable, showLoading, hideLoading,
 * startActivity or finish. Each of those posts on a field of the lazily built UIChangeLiveData,
 * and the host observes those fields and acts on them. Subscriptions gather in one
 * CompositeDisposable, which onDestroy and onCleared clear and addDisposable rebuilds if it was
 * disposed. The host is expected to call attach and onCreate.
 */
package com.afoot.own.foot;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Screen view model. Every UI action (progress dialog, start activity, open fragment, finish,
 * back) is posted as a {@link SingleLiveEvent} of {@link #getUiChangeLiveData()}, which the
 * hosting BaseFootCompatActivity or {@link FootCompatFragment} observes and carries out.
 */
public class BaseFootViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * Built on first use by getUiChangeLiveData, which is the only place it is assigned, so
     * whoever posts and whoever observes share one instance.
     */
    private UIChangeLiveData uiChangeLiveData;
    /**
     * Collects every subscription added through the add, bind, retain and set methods. clear
     * empties it but leaves it usable, so later additions are still tracked.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Weak, so a view model that outlives its screen does not keep a destroyed activity or
     * fragment reachable.
     */
    private WeakReference<LifecycleProvider<?>> lifecycle;

    public BaseFootViewModel(@NonNull Application application) {
        super(application);
        compositeDisposable = new CompositeDisposable();
    }

    /** Keeps the hosting activity or fragment (weakly), as the provider of its lifecycle. */
    public void attach(LifecycleProvider<?> provider) {
        this.lifecycle = new WeakReference<>(provider);
    }

    public UIChangeLiveData getUiChangeLiveData() {
        if (uiChangeLiveData == null) {
            uiChangeLiveData = new UIChangeLiveData();
        }
        return uiChangeLiveData;
    }

    // ---- subscriptions: all names keep the disposable until the screen goes away ----

    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // made instead.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * addSubscribe, bindDisposable, retainDisposable and setDisposable differ only in name; each
     * hands the disposable to addDisposable.
     */
    public void addSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    public void bindDisposable(Disposable disposable) {
        addDisposable(disposable);
    }

    public void retainDisposable(Disposable disposable) {
        addDisposable(disposable);
    }

    public void setDisposable(Disposable disposable) {
        addDisposable(disposable);
    }

    // ---- progress ----

    public void showLoading() {
        // Default title used when a caller gives none.
        showLoading("请稍后...");
    }

    public void showLoading(String title) {
        // Posting instead of setting lets a background subscription call this; the host turns the
        // title into a dialog.
        getUiChangeLiveData().showProgressEvent.postValue(title);
    }

    /**
     * onLoading and showFoot are aliases that show the default title.
     */
    public void onLoading() {
        showLoading();
    }

    public void showFoot() {
        showLoading();
    }

    public void hideLoading() {
        // A Void event carries no value, so null is posted.
        getUiChangeLiveData().dismissProgressEvent.postValue(null);
    }

    /**
     * dismissLoading, dismissDialog, onCancel and hideFoot only post the dismiss event.
     */
    public void dismissLoading() {
        hideLoading();
    }

    public void dismissDialog() {
        hideLoading();
    }

    public void onCancel() {
        hideLoading();
    }

    public void hideFoot() {
        hideLoading();
    }

    // ---- navigation ----

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The target class goes under CLASS and, only when given, the Bundle under BUNDLE. For
        // example, startActivity(Detail.class) posts {CLASS: Detail.class}, and the host reads
        // both entries back with the same ExtraKeys.
        Map<String, Object> params = new HashMap<>();
        params.put(ExtraKeys.activityClassKey(), clz);
        if (bundle != null) {
            params.put(ExtraKeys.bundleKey(), bundle);
        }
        getUiChangeLiveData().startActivityEvent.postValue(params);
    }

    /**
     * openActivity, openPage, startPage and toP all start the class with no Bundle.
     */
    public void openActivity(Class<?> clz) {
        startActivity(clz);
    }

    public void openPage(Class<?> clz) {
        startActivity(clz);
    }

    public void startPage(Class<?> clz) {
        startActivity(clz);
    }

    public void toP(Class<?> clz) {
        startActivity(clz);
    }

    public void finish() {
        // The fragment host answers this event by finishing its activity.
        getUiChangeLiveData().finishEvent.call();
    }

    public void finishPage() {
        finish();
    }

    // ---- lifecycle, called by the hosting screen ----

    public void onCreate() {
    }

    /** The screen is gone: its subscriptions end with it. */
    public void onDestroy() {
        // Clear, not dispose: the composite stays open, so subscriptions added afterwards are
        // still tracked.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Also runs when the ViewModel store drops this model without onDestroy having been
        // called; a second clear on an empty composite does nothing.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * One event per kind of UI action. The fields are final, so observers registered once stay
     * attached to the same events.
     */
    public static final class UIChangeLiveData {
        public final SingleLiveEvent<String> showProgressEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissProgressEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Map<String, Object>> startFragmentEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> backPressedEvent = new SingleLiveEvent<>();
    }

    /** Keys of the maps posted by startActivityEvent and startFragmentEvent. */
    public static final class ExtraKeys {
        private ExtraKeys() {
        }

        /**
         * The fragment host reads these same keys, so changing a value here changes both sides at
         * once.
         */
        public static String activityClassKey() {
            return "CLASS";
        }

        public static String bundleKey() {
            return "BUNDLE";
        }

        /**
         * Whoever posts a startFragmentEvent must put a fragment class name under this key as a
         * String, because the fragment host casts it to String.
         */
        public static String fragmentKey() {
            return "CANONICAL_NAME";
        }
    }
}
