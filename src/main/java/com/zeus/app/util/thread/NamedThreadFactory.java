/*
 * Creates pool threads named with one shared prefix plus a counter that starts at 1, so each
 * thread this factory makes gets the next number.
 */
package com.zeus.app.util.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber;
    final TaskManager manager;

    NamedThreadFactory(TaskManager manager){
        this.manager = manager;
        threadNumber = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "SeeyouAsyncTask #"
                + threadNumber.getAndIncrement());
    }
}
