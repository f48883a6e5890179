/*
 * Stand-in for JPushInterface of the JPush Android SDK (cn.jpush.android.api), which no repository
 * serves; written from this app's callers. Push is an outside service: this stand-in connects
 * nowhere and only logs the calls, while debug mode is on.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    /** Turns the SDK's logging on or off. */
    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** Starts the push service for the application. */
    public static void init(Context context) {
        // Only logs, and only in debug mode; the SDK's init starts its push service.
        log("init " + context.getPackageName());
    }

    /** Statistics: a tracked screen came to the front. */
    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    /** Statistics: a tracked screen left the front. */
    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    private static void log(String message) {
        if (debugMode)
            Log.d(TAG, message);
    }
}
