package com.fenmevik.chinabluenews.ai;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A queue of the most recent entries: once full, adding drops the oldest entry.
 */
public class AutoRemovingBlockingQueue<T> {
    private final LinkedBlockingQueue<T> queue;

    public AutoRemovingBlockingQueue(int capacity) {
        queue = new LinkedBlockingQueue<>(capacity);
    }

    public synchronized void add(T item) {
        while (!queue.offer(item)) {
            queue.poll();
        }
    }

    public LinkedBlockingQueue<T> getQueue() {
        return queue;
    }
}
