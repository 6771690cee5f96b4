package calendar.agenda.schedule.event.utils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide event bus. A posted object reaches every current subscriber of its class; nothing is
 * replayed to later subscribers. Posting is safe from any thread.
 */
public class RxBus {

    private static RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * Subscriptions kept per owner (an activity or fragment).
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable disposables = subscriptions.get(owner);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            subscriptions.put(owner, disposables);
        }
        disposables.add(disposable);
    }

    /**
     * Disposes the owner's subscriptions and forgets the owner.
     */
    public synchronized void removeSubscriptions(Object owner) {
        CompositeDisposable disposables = subscriptions.remove(owner);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
