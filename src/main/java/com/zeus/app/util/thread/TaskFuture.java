package com.zeus.app.util.thread;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future a SeeyouAsyncTask runs on its pool. When it ends without call() having run (it was
 * cancelled first), it posts the result itself so the task still finishes on the main thread.
 */
class TaskFuture<Result> extends FutureTask<Result> {
    private static final String TAG = "TaskFuture";
    final SeeyouAsyncTask<?, ?, Result> task;

    TaskFuture(SeeyouAsyncTask<?, ?, Result> task, Callable<Result> callable) {
        super(callable);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            // get() does not block here, because done() runs only after the future has finished.
            task.postResultIfNotCancelled(get());
        } catch (InterruptedException e) {
            Log.w(TAG, e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            // A cancelled task still posts null, so its cancel path completes on the main thread.
            task.postResultIfNotCancelled(null);
        }
    }
}
