/*
 * A ThreadPoolExecutor subclass that adds no behaviour of its own.
 */
package com.zeus.app.util.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thread pool behind a TaskExecutor.
 */
class TaskPoolExecutor extends ThreadPoolExecutor {

    /**
     * All seven settings go to the superclass unchanged and keep its rules, e.g. it throws
     * IllegalArgumentException when maximumPoolSize is below corePoolSize.
     */
    TaskPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                     BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                     RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
