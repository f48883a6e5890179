/*
 * Offers static load methods that wrap a BackgroundJob in a ProgressTask and execute it: loadData
 * runs on a pool thread, and onLoaded gets its value on the main thread. When a non-empty message
 * is given and the context is an Activity, a spinner dialog shows from onPreExecute until the
 * result or a cancel. Each method fixes a task name and a type; TaskManager uses the type to pick
 * a pool, and for UI types the name selects the group pool.
 */
package com.zeus.app.util.thread;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.zeus.app.util.StringUtils;

import java.util.concurrent.ExecutorService;

public class TaskLauncher {
    private static ExecutorService networkExecutor = null;
    private static ExecutorService ioExecutor = null;

    private static final int MAX_THREADS = 5;

    /**
     * loadData runs off the main thread; onLoaded runs on the main thread with its value, or with
     * null if loadData threw.
     */
    public interface BackgroundJob {
        Object loadData();

        void onLoaded(Object data);
    }

    /**
     * Exceptions in every callback are caught and printed, so a failing job or dialog never
     * reaches the handler or the pool thread.
     */
    private static class ProgressTask extends SeeyouAsyncTask<Void, Void, Object> {
        private ProgressDialog progressDialog;
        public BackgroundJob callback;
        public Activity activity;
        public Context context;
        public String message;

        public ProgressTask(String name, String group, int priority, Context context, String message,
                            BackgroundJob callback) {
            super(name, group, priority);
            this.callback = callback;
            this.message = message;
            // The dialog is built only for an Activity context and a non-empty message, so a null
            // progressDialog later means no dialog was shown.
            if (context instanceof Activity) {
                this.activity = (Activity) context;
            }
            this.context = context;
            if (!StringUtils.isEmpty(this.message) && activity != null) {
                progressDialog = new ProgressDialog(activity);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A failure to show the dialog is caught here, so executeOnExecutor still goes on to
            // submit the task.
            try {
                if (!StringUtils.isEmpty(message) && activity != null && progressDialog != null) {
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Object doInBackground(Void... voids) {
            Object ret = null;
            try {
                // If loadData throws, ret stays null and onLoaded later receives null.
                ret = callback.loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                super.onPostExecute(result);
                // The dialog is dismissed before onLoaded, so the callback runs with the spinner
                // already gone.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                callback.onLoaded(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            try {
                super.onCancelled();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Background with no message gives TYPE_IO and with a message TYPE_NORMAL, which both go to
     * the normal pool. Foreground with no message gives TYPE_UI_BACKGROUND and with a message
     * TYPE_UI_MAIN, which both go to the name's group pool.
     */
    private static int getTaskType(boolean isBg, String msg) {

        if (isBg) {
            return StringUtils.isEmpty(msg) ? SeeyouAsyncTask.TYPE_IO : SeeyouAsyncTask.TYPE_NORMAL;
        }

        // Example: isBg false and msg "Loading" give TYPE_UI_MAIN; isBg false and an empty msg
        // give TYPE_UI_BACKGROUND.
        return StringUtils.isEmpty(msg) ? SeeyouAsyncTask.TYPE_UI_BACKGROUND : SeeyouAsyncTask.TYPE_UI_MAIN;
    }

    public static void loadHome(Context context, boolean isBg, String msg,
                                BackgroundJob callback) {

        // Example: loadHome(activity, false, "Loading", job) runs as TYPE_UI_MAIN in the "home"
        // group pool with a dialog; msg also fills the task's group field.
        new ProgressTask("home", msg, getTaskType(isBg, msg), context, msg, callback).execute();
    }

    public static void loadCalendar(Context context, boolean isBg, String msg,
                                    BackgroundJob callback) {

        new ProgressTask("calendar", msg, getTaskType(isBg, msg), context, msg, callback).execute();
    }

    public static void loadCommunity(Context context, boolean isBg, String msg,
                                     BackgroundJob callback) {

        new ProgressTask("community", msg, getTaskType(isBg, msg), context, msg, callback).execute();
    }

    public static void loadSale(Context context, boolean isBg, String msg,
                                BackgroundJob callback) {

        new ProgressTask("sale", msg, getTaskType(isBg, msg), context, msg, callback).execute();
    }

    public static void loadDynamic(Context context, boolean isBg, String msg,
                                   BackgroundJob callback) {

        new ProgressTask("dynamic", msg, getTaskType(isBg, msg), context, msg, callback).execute();
    }

    public static void loadOther(Context context, boolean isBg, String msg,
                                 BackgroundJob callback) {

        // Like the other load methods, only the task name differs, and with it the group pool for
        // foreground calls.
        new ProgressTask("other", msg, getTaskType(isBg, msg), context, msg, callback).execute();
    }


    // 后台网络任务
    public static void loadBackgroundNetwork(Context context, BackgroundJob callback) {
        // TYPE_UI_BACKGROUND with no message: the task goes to the "task_bg_network" group pool and shows
        // no dialog.
        new ProgressTask("task_bg_network", "", SeeyouAsyncTask.TYPE_UI_BACKGROUND, context, "", callback).execute();
    }

    // IO类任务
    public static void loadIo(Context context, String msg, BackgroundJob callback){
        // TYPE_NORMAL sends this task to the shared normal pool. A dialog appears only when msg is
        // non-empty and the context is an Activity.
        new ProgressTask("task_io", msg, SeeyouAsyncTask.TYPE_NORMAL, context, msg, callback).execute();
    }

    // 测试类
    public void loadTest1(Context context, String msg, BackgroundJob callback){
        // Unlike the static methods, these need a TaskLauncher instance; TYPE_NORMAL sends the
        // task to the shared pool.
        new ProgressTask("task_test1", msg, SeeyouAsyncTask.TYPE_NORMAL, context, msg, callback).execute();
    }

    public void loadTest2(Context context, BackgroundJob callback){
        // The empty message means no dialog is shown, even for an Activity context.
        new ProgressTask("task_test2", "", SeeyouAsyncTask.TYPE_NORMAL, context, "", callback).execute();
    }
}
