/*
 * Posts an app notification that opens HomeActivity when tapped. showNotification builds the tap
 * and delete PendingIntents and notifies through the system NotificationManager. buildNotification
 * supplies the title, text, icon, default notification sound and vibration. Exceptions in either
 * method are printed rather than thrown.
 */
package com.zeus.app.controller;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.yabo_vi_128.R;
import com.zeus.app.activity.HomeActivity;

public class NotificationController {
    
	private static NotificationController instance; 
	/**
	 * Android vibration pattern in milliseconds: wait 300, vibrate 350, wait 300, vibrate 350.
	 */
	private static final long[] vibratePattern = {
        300,
        350,
        300, 
        350
	};
	
	private String logTag = "NotifycationController";
	
	public static NotificationController getInstance() {
		if (instance == null) {
			synchronized (NotificationController.class) {
				if (instance == null) {
					instance = new NotificationController();
				}
			}
		}
		return instance;
	}	
	
	public void showNotification(Context context,String title,String msg)  {
		try {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Intent intent = new Intent(context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The current time truncated to int serves as the request code, so each call gets its
			// own PendingIntent rather than updating an earlier one.
			int code = (int) System.currentTimeMillis();
			PendingIntent pendingIntent = PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = buildNotification(context,title,msg,pendingIntent).getNotification();
			PendingIntent dismissIntent = PendingIntent.getBroadcast(context, code, new Intent("10"), 0);
			notification.deleteIntent=dismissIntent;
			// Because the id is fixed, each new notification replaces the one still showing from
			// an earlier call.
			manager.notify(1000, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	private NotificationCompat.Builder buildNotification(Context context,String title,String msg, PendingIntent pendingIntent) {
		// Stays null if the builder cannot be created; showNotification's getNotification call
		// then throws inside its catch.
		NotificationCompat.Builder builder = null;
		try {
			builder = new NotificationCompat.Builder(context)
			.setAutoCancel(true)
			.setContentTitle(title)
			.setContentText(msg)
			.setContentIntent(pendingIntent);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				builder.setSmallIcon(R.drawable.ic_launcher);
				Resources res = context.getResources();
				builder.setColor(res.getColor(R.color.red_b));
			} else {
				builder.setSmallIcon(R.drawable.ic_launcher);
			}
			Uri uri =RingtoneManager .getActualDefaultRingtoneUri(context,RingtoneManager.TYPE_NOTIFICATION);
			builder.setSound(uri);
			builder.setVibrate(vibratePattern);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder;
	}
}
