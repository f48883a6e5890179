package com.zeus.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts screens and browser pages from any context.
 */
public class ActivityLauncher {

    /**
     * Starts the activity class; a context that is not an Activity needs a new task for it.
     */
    public static void start(Context context, Class<?> cls) {
        startIntent(context, new Intent(context, cls));
    }

    /**
     * Opens the url in the browser.
     */
    public static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the url.
        startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startIntent(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // AndroidRuntimeException.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
