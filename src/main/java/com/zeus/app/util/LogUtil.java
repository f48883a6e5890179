/*
 * Thin static wrappers that pass tag and message straight to android.util.Log's d, i and e calls,
 * adding no filtering of their own.
 */
package com.zeus.app.util;

import android.util.Log;

/**
 * Logging through android.util.Log; log is the debug level.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
