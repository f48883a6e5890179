/*
 * Wraps one TaskPoolExecutor built with the given sizes, queue, thread factory and rejection
 * handler, and accepts FutureTasks to run.
 */
package com.zeus.app.util.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class TaskExecutor{
    private TaskPoolExecutor executor;

    public TaskExecutor(
            int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory, RejectedExecutionHandler handler){

        executor = new TaskPoolExecutor(corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                threadFactory,
                handler);
    }

    /**
     * The future goes to submit as a Runnable; callers read the result from the FutureTask itself,
     * not from anything submit returns.
     */
    public void execute(FutureTask futureTask){
        executor.submit(futureTask);
    }


}
