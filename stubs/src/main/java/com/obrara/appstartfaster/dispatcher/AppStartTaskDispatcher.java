// Stand-in for AppStartFaster (renamed here com.obrara.appstartfaster), which no registry here serves: only the members this app calls, written from its callers.
package com.obrara.appstartfaster.dispatcher;

import android.util.Log;

import com.obrara.appstartfaster.task.AppStartTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs start-up tasks in dependency order: main-thread tasks on the thread that calls start(),
 * the others on a thread pool. await() waits (up to the set time-out) for the pool tasks.
 */
public class AppStartTaskDispatcher {
    private static final String TAG = "AppStartTaskDispatcher";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "AppStartTask");
                thread.setDaemon(true);
                return thread;
            });
    private final Map<Class<? extends AppStartTask>, AppStartTask> tasks = new LinkedHashMap<>();
    private boolean showLog;
    private long allTaskWaitTimeOut = 10000;
    private CountDownLatch workerTasksLeft = new CountDownLatch(0);

    public static AppStartTaskDispatcher create() {
        return new AppStartTaskDispatcher();
    }

    public AppStartTaskDispatcher setShowLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    /** Milliseconds await() waits at most. */
    public AppStartTaskDispatcher setAllTaskWaitTimeOut(long timeOut) {
        allTaskWaitTimeOut = timeOut;
        return this;
    }

    public AppStartTaskDispatcher addAppStartTask(AppStartTask task) {
        tasks.put(task.getClass(), task);
        return this;
    }

    public AppStartTaskDispatcher start() {
        Map<AppStartTask, List<AppStartTask>> dependents = new HashMap<>();
        List<AppStartTask> sorted = sort(dependents);
        // Every worker task is counted, so await() waits for all of them; AppStartFaster counts
        // only the worker tasks whose needWait() returns true, a choice that the tasks of this
        // stub cannot make.
        int workers = 0;
        for (AppStartTask task : sorted) {
            if (!task.isRunOnMainThread()) {
                workers++;
            }
        }
        workerTasksLeft = new CountDownLatch(workers);
        for (final AppStartTask task : sorted) {
            final List<AppStartTask> after = dependents.get(task);
            Runnable job = () -> {
                task.waitForDependencies();
                long begin = System.currentTimeMillis();
                try {
                    task.run();
                } finally {
                    if (showLog) {
                        Log.i(TAG, task.getClass().getSimpleName() + " took " + (System.currentTimeMillis() - begin) + " ms");
                    }
                    for (AppStartTask dependent : after) {
                        dependent.onDependencyFinished();
                    }
                }
            };
            if (task.isRunOnMainThread()) {
                job.run();
            } else {
                EXECUTOR.execute(() -> {
                    try {
                        job.run();
                    } finally {
                        workerTasksLeft.countDown();
                    }
                });
            }
        }
        return this;
    }

    /** Waits until the worker tasks have finished, or the time-out has passed. */
    public void await() {
        try {
            if (!workerTasksLeft.await(allTaskWaitTimeOut, TimeUnit.MILLISECONDS) && showLog) {
                Log.w(TAG, "start-up tasks still running after " + allTaskWaitTimeOut + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Orders the tasks so each comes after its dependencies (Kahn); fills in who depends on whom. */
    private List<AppStartTask> sort(Map<AppStartTask, List<AppStartTask>> dependents) {
        Map<AppStartTask, Integer> inDegree = new HashMap<>();
        for (AppStartTask task : tasks.values()) {
            dependents.put(task, new ArrayList<>());
        }
        for (AppStartTask task : tasks.values()) {
            int count = 0;
            List<Class<? extends AppStartTask>> depends = task.getDependsTaskList();
            for (Class<? extends AppStartTask> dependency : depends == null ? new ArrayList<Class<? extends AppStartTask>>() : depends) {
                AppStartTask before = tasks.get(dependency);
                if (before != null) {
                    dependents.get(before).add(task);
                    count++;
                }
            }
            inDegree.put(task, count);
            task.setDependencyCount(count);
        }
        List<AppStartTask> sorted = new ArrayList<>();
        for (AppStartTask task : tasks.values()) {
            if (inDegree.get(task) == 0) {
                sorted.add(task);
            }
        }
        for (int i = 0; i < sorted.size(); i++) {
            for (AppStartTask dependent : dependents.get(sorted.get(i))) {
                int left = inDegree.get(dependent) - 1;
                inDegree.put(dependent, left);
                if (left == 0) {
                    sorted.add(dependent);
                }
            }
        }
        if (sorted.size() != tasks.size()) {
            throw new IllegalStateException("Start-up tasks depend on each other in a circle");
        }
        return sorted;
    }
}
