/*
 * Sets the invoked flag and background thread priority on a pool thread, runs doInBackground with
 * the stored params, posts the result and returns it.
 */
package com.zeus.app.util.thread;

import android.os.Process;

class TaskCallable<Params, Result> extends SeeyouAsyncTask.WorkerCallable<Params, Result> {
    final SeeyouAsyncTask task;

    TaskCallable(SeeyouAsyncTask task) {
        this.task = task;
    }

    @Override
    public Result call() throws Exception {
        task.taskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return (Result) task.postResult(task.doInBackground(params));
    }
}
