package app.base.module.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus (RxJava 2): {@link #post} hands an event to every subscriber of
 * {@link #toObservable} for its class. Events posted while nobody subscribes are dropped.
 */
public final class EventBus {

    public static final EventBus instance = new EventBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return instance;
    }

    public static EventBus getDefault() {
        return instance;
    }

    public <T> void post(T event) {
        bus.onNext(event);
    }

    /** Events of the given class (and its subclasses), from now on. */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> getObservable(Class<T> eventType) {
        return toObservable(eventType);
    }
}
