package com.zeus.app.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zeus.app.util.NetUtil;

/**
 * Keeps {@link #isConnected} up to date on every connectivity change it is registered for.
 */
public class NetWorkStatusReceiver extends BroadcastReceiver {
    /** Whether a network is connected; the web screens load the offline page while false. */
    public static boolean isConnected;

    /**
     * Any connected network type counts, because getNetworkType returns 0 only when none is
     * connected.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        isConnected = NetUtil.getNetworkType(context) > 0;
    }
}
