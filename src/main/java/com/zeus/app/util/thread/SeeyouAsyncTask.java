/*
 * Runs a task's doInBackground on a pool thread picked by TaskManager and sends progress and the
 * result back to the main thread through one shared Handler. executeOnExecutor moves the status
 * from PENDING to RUNNING, calls onPreExecute on the caller's thread, stores the params in the
 * worker and submits the task. The worker, TaskCallable, runs doInBackground and posts the result.
 * The handler then calls finish, which picks onPostExecute or onCancelledWithResult from the
 * cancelled flag and sets FINISHED.
 */
package com.zeus.app.util.thread;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SeeyouAsyncTask<Params, Progress, Result> {
    // UI类任务（按组提交）
    public static final int TYPE_UI_MAIN = 0;
    /**
     * These values travel in the priority field; TaskManager.submit sends both UI types to a pool
     * chosen by task name and the other two to its shared pool.
     */
    public static final int TYPE_UI_BACKGROUND = 1;

    // 普通、后台处理类
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_IO = 3;

    private static final String TAG = "AsyncTask";

    /**
     * Message codes that ResultHandler.handleMessage switches on; any other code is ignored.
     */
    private static final int MESSAGE_POST_RESULT = 0x1;
    private static final int MESSAGE_POST_PROGRESS = 0x2;

    /**
     * Shared by every task and created on first use in getMainHandler.
     */
    private static ResultHandler handler;

    /**
     * Volatile because executeOnExecutor writes it on the caller's thread and finish writes it on
     * the main thread.
     */
    private volatile Status status = Status.PENDING;

    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * TaskCallable.call sets this as its first step, and postResultIfNotCancelled posts only while
     * it is still false, which means only when call never started.
     */
    final AtomicBoolean taskInvoked = new AtomicBoolean();

    private final WorkerCallable<Params, Result> worker;
    private final FutureTask<Result> future;

    protected String name;
    protected String group;
    protected int priority;

    public SeeyouAsyncTask(String name, String group, int priority) {
        this.name = name;
        this.group = group;
        this.priority = priority;

        // The worker keeps a reference to this task so that its call can run doInBackground and
        // post the result.
        worker = new TaskCallable<Params, Result>(this);
        future = new TaskFuture<Result>(this, worker);
    }

    private static Handler getMainHandler() {
        // AsyncTask.class only serves as the lock here, so that threads racing on first use still
        // create a single handler.
        synchronized (AsyncTask.class) {
            if (handler == null) {
                handler = new ResultHandler();
            }
            return handler;
        }
    }

    void postResultIfNotCancelled(Result result) {
        if (!taskInvoked.get()) {
            postResult(result);
        }
    }

    /**
     * Wraps the result in a one-element array for the main-thread handler and returns it
     * unchanged, so TaskCallable can use it as the future's value.
     */
    Result postResult(Result result) {
        getMainHandler().obtainMessage(
                MESSAGE_POST_RESULT, new TaskMessage<>(this, result)).
                sendToTarget();

        return result;
    }

    public final Status getStatus() {
        return this.status;
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... progresses) {
    }

    protected void onCancelledWithResult(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * The flag is set before the future is cancelled, so finish and publishProgress see it even
     * when future.cancel returns false because the work is already done.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Blocks the calling thread until the future completes, and throws as FutureTask.get does if
     * the task failed or was cancelled.
     */
    public final Result get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    public final Result getWithTimeout(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException,
            TimeoutException {

        return future.get(timeout, unit);
    }

    public final SeeyouAsyncTask<Params, Progress, Result> execute(
            Params... params) {

        return executeOnExecutor(params);
    }

    /**
     * No executor is passed; TaskManager always picks the pool. Example: the first call moves
     * PENDING to RUNNING, a second call while running throws, and a call after finish throws
     * because the status is FINISHED.
     */
    public final SeeyouAsyncTask<Params, Progress, Result> executeOnExecutor(
            Params... params) {
        switch (status) {
            case RUNNING:
                throw new IllegalStateException(
                        "Cannot execute task: the task is already running.");
            case FINISHED:
                throw new IllegalStateException(
                        "Cannot execute task: the task has already been executed "
                                + "(a task can be executed only once)");
            default:
                break;
        }

        status = Status.RUNNING;

        // Runs on the calling thread before submission, so setup such as showing a dialog happens
        // before any background work starts.
        onPreExecute();

        // The params must be stored before submission, because the worker reads them only when
        // call runs.
        worker.params = params;

        TaskManager.getInstance().submit(this);

        return this;
    }

    /**
     * Progress is dropped once the task is cancelled; otherwise it reaches onProgressUpdate on the
     * main thread.
     */
    protected final void publishProgress(Progress... values) {
        if (!isCancelled()) {
            getMainHandler().obtainMessage(MESSAGE_POST_PROGRESS,
                    new TaskMessage<>(this, values)).sendToTarget();
        }
    }

    /**
     * Runs on the main thread through ResultHandler. The cancelled flag alone picks the callback,
     * so a cancel that comes after doInBackground has returned still sends the result to
     * onCancelledWithResult.
     */
    private void finish(Result result) {
        if (isCancelled()) {
            onCancelledWithResult(result);
        } else {
            onPostExecute(result);
        }

        status = Status.FINISHED;
    }

    // accessor
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * TaskManager hands this future to the chosen pool; its run invokes the worker.
     */
    public FutureTask<Result> getFuture() {
        return future;
    }

    /**
     * Indicates the current status of the task. Each status will be set only
     * once during the lifetime of a task.
     */
    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that the task has finished.
         */
        FINISHED,
    }

    /**
     * Being bound to the main looper makes handleMessage run on the main thread, whichever thread
     * sent the message.
     */
    private static class ResultHandler extends Handler {
        public ResultHandler() {
            super(Looper.getMainLooper());
        }

        @SuppressWarnings({"unchecked"})
        @Override
        public void handleMessage(Message msg) {
            TaskMessage message = (TaskMessage) msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    // There is only one result
                    message.task.finish(message.data[0]);
                    break;
                case MESSAGE_POST_PROGRESS:
                    message.task.onProgressUpdate(message.data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pairs a task with varargs data: progress values for progress messages, and a single result
     * for result messages.
     */
    private static class TaskMessage<Data> {
        final SeeyouAsyncTask task;
        final Data[] data;

        TaskMessage(SeeyouAsyncTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    /**
     * Holds the params that executeOnExecutor stores before submission, for the callable to pass
     * to doInBackground.
     */
    static abstract class WorkerCallable<Params, Result>
            implements Callable<Result> {
        Params[] params;
    }
}
