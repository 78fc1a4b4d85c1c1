/*
 * Process-wide event bus built on a serialized PublishSubject. post pushes an event to every
 * subscription that exists at that moment; events posted earlier are not replayed. Subscriptions
 * are grouped per key in a CompositeDisposable, so unregisterRxBus ends them all with one dispose
 * call.
 */
package top.onecity.lxh.baselibrary.rxbus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. Subscribers register under a key and receive, on the main thread, the posted
 * events of the class they ask for; unregistering the key drops all its subscribers.
 */
public class RxBus {

    private static volatile RxBus sInstance;
    /**
     * toSerialized lets post be called from any thread.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> mSubscriptions = new HashMap<>();

    public static RxBus getInstanceBus() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public synchronized <T> void registerRxBus(Object key, Class<T> eventType, Consumer<T> onNext) {
        CompositeDisposable disposables = mSubscriptions.get(key);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            mSubscriptions.put(key, disposables);
        }
        // ofType also passes subclasses of eventType. An exception thrown by the consumer goes to
        // the error handler, which prints it, and that subscription then stops receiving events.
        disposables.add(mBus.ofType(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, Throwable::printStackTrace));
    }

    public synchronized void unregisterRxBus(Object key) {
        CompositeDisposable disposables = mSubscriptions.remove(key);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
