package xyz.mxlei.mvvmx.bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Stand-in for xyz.mxlei.mvvmx.bus.RxBus of the MVVM framework xyz.mxlei.mvvmx (no registry serves
 * it): an event bus on an rxjava3 PublishSubject; subscribers get the events of their type posted
 * after they subscribed.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
