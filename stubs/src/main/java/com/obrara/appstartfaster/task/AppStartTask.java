// Stand-in for AppStartFaster (renamed here com.obrara.appstartfaster), which no registry here serves: only the members this app calls, written from its callers.
package com.obrara.appstartfaster.task;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** One start-up job. It runs after the tasks it depends on, on the main thread or on a worker. */
public abstract class AppStartTask implements Runnable {
    private CountDownLatch dependencies = new CountDownLatch(0);

    public abstract boolean isRunOnMainThread();

    /** The tasks that must finish before this one runs (those added to the same dispatcher). */
    public List<Class<? extends AppStartTask>> getDependsTaskList() {
        return Collections.emptyList();
    }

    /** Set by the dispatcher: how many of this task's dependencies are still to finish. */
    public void setDependencyCount(int count) {
        dependencies = new CountDownLatch(count);
    }

    /** Called by the dispatcher when one of this task's dependencies has finished. */
    public void onDependencyFinished() {
        dependencies.countDown();
    }

    /** Blocks until every dependency has finished. */
    public void waitForDependencies() {
        try {
            dependencies.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
