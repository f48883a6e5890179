package com.zeus.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetUtil {

    /**
     * 0 when no network is connected, else the active network's ConnectivityManager.TYPE_* plus
     * one (1 mobile, 2 wifi, ...).
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Offset by one so that TYPE_MOBILE (0) cannot be confused with the 0 that means no
        // network.
        return info.getType() + 1;
    }
}
