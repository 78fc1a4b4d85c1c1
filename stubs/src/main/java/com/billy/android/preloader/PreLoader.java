// Stand-in for PreLoader (com.billy.android.preloader), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.preloader;

import android.os.Handler;
import android.os.Looper;

import com.billy.android.preloader.interfaces.DataListener;
import com.billy.android.preloader.interfaces.DataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Starts loading data early (on a worker thread) and hands it to the listeners once it is there. */
public class PreLoader {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, Worker<?>> WORKERS = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final class Worker<DATA> {
        final List<DataListener<DATA>> listeners = new ArrayList<>();
        boolean loaded;
        DATA data;

        void deliver() {
            for (DataListener<DATA> listener : new ArrayList<>(listeners)) {
                listener.onDataArrived(data);
            }
        }
    }

    public static <DATA> int preLoad(final DataLoader<DATA> loader) {
        final int id = IDS.incrementAndGet();
        final Worker<DATA> worker = new Worker<>();
        WORKERS.put(id, worker);
        EXECUTOR.execute(() -> {
            final DATA data = loader.loadData();
            MAIN.post(() -> {
                worker.data = data;
                worker.loaded = true;
                worker.deliver();
            });
        });
        return id;
    }

    public static boolean exists(int id) {
        return WORKERS.containsKey(id);
    }

    @SuppressWarnings("unchecked")
    public static <DATA> boolean listenData(int id, final DataListener<DATA> listener) {
        final Worker<DATA> worker = (Worker<DATA>) WORKERS.get(id);
        if (worker == null) {
            return false;
        }
        worker.listeners.add(listener);
        if (worker.loaded) {
            MAIN.post(() -> {
                if (worker.listeners.contains(listener)) {
                    listener.onDataArrived(worker.data);
                }
            });
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public static <DATA> boolean removeListener(int id, DataListener<DATA> listener) {
        Worker<DATA> worker = (Worker<DATA>) WORKERS.get(id);
        return worker != null && worker.listeners.remove(listener);
    }

    public static boolean destroy(int id) {
        // In this stub this only forgets the id, so a load still running delivers to the listeners
        // already added; the library's destroy also stops delivery to them.
        return WORKERS.remove(id) != null;
    }
}
