/*
 * On each broadcast, makes sure the notification channel exists on API 26 and above, picks one
 * string at random from the notification_phrases array, and posts it under the app name. Posting
 * always uses id 1, so a new phrase replaces the previous notification instead of adding another.
 */
package com.mivorio.dev759850.app974335;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Random;

/**
 * Posts the daily notification that NotificationActivity schedules, with one of the phrases.
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "frases";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists does not fail, so this runs on every
            // broadcast.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String[] phrases = context.getResources().getStringArray(R.array.notification_phrases);
        // nextInt throws if the array is empty.
        String phrase = phrases[new Random().nextInt(phrases.length)];
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(phrase)
                .setAutoCancel(true)
                .build());
    }
}
