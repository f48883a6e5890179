/*
 * Checks TaskLauncher's two entry points and its nested ProgressTask. loadData must run on a
 * thread other than onLoaded, and onLoaded must run on the main looper's thread. A dialog shows
 * only for the Activity-bound load and closes once the load is done. A cancelled task skips
 * onLoaded, still finishes and cannot run again. The shared go flag keeps every Job's loadData
 * spinning until the test releases it, so each check can be made while loading is still in
 * progress.
 */
package com.zeus.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.zeus.app.util.thread.SeeyouAsyncTask;
import com.zeus.app.util.thread.TaskLauncher;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** TaskLauncher runs loadData on a pool and hands the result to onLoaded on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class TaskLauncherTest {
    /**
     * Volatile, so the spin in loadData on a worker thread sees the write made on the test thread.
     */
    volatile boolean go;
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Records the threads loadData and onLoaded ran on; loadData waits for go. */
    class Job implements TaskLauncher.BackgroundJob {
        Thread loader, loadedOn;
        Object loaded;
        public Object loadData() { loader = Thread.currentThread(); while (!go) Thread.yield(); return "r"; }
        public void onLoaded(Object data) { loadedOn = Thread.currentThread(); loaded = data; }
    }

    @Test public void loadsOffMainWithDialogUntilLoaded() throws Exception {
        Job home = new Job(), io = new Job();
        TaskLauncher.loadHome(activity, false, "载入中", home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TaskLauncher.loadIo(activity.getApplicationContext(), "载入中", io);   // no activity: no dialog
        go = true;
        DataLoadersTest.await(() -> home.loaded != null && io.loaded != null);
        assertFalse(dialog.isShowing());
        // Only one dialog was ever shown, which confirms that the loadIo call showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        for (Job j : new Job[]{home, io}) {
            assertEquals("r", j.loaded);
            assertSame(Looper.getMainLooper().getThread(), j.loadedOn);
            assertNotSame(j.loadedOn, j.loader);
        }
    }

    @Test public void cancelledTaskNeverLoadsAndRunsOnce() throws Exception {
        // Reflection takes the first declared constructor of the nested ProgressTask; the
        // arguments to newInstance must match its parameters in order.
        Constructor<?> c = Class.forName(TaskLauncher.class.getName() + "$ProgressTask").getDeclaredConstructors()[0];
        c.setAccessible(true);
        Job job = new Job();
        SeeyouAsyncTask task = (SeeyouAsyncTask) c.newInstance("c", "m", SeeyouAsyncTask.TYPE_NORMAL, activity, "m", job);
        task.execute(new Void[0]);   // as TaskLauncher calls it
        // A second execute is refused while the first run is still spinning on go.
        assertThrows(IllegalStateException.class, task::execute);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // cancel succeeds because loadData has not returned yet.
        assertTrue(task.cancel(false));
        // Releasing go lets loadData return, and the cancelled task then finishes without calling
        // onLoaded and closes its dialog.
        go = true;
        DataLoadersTest.await(() -> task.getStatus() == SeeyouAsyncTask.Status.FINISHED);
        assertNull(job.loadedOn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A finished task refuses execute too.
        assertThrows(IllegalStateException.class, task::execute);
    }
}
