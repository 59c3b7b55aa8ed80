/*
 * Shows a single switch as the whole screen and restores its state from the "enabled" flag in the
 * "Notification" preferences. On each change it saves the flag, then either schedules or cancels a
 * daily repeating alarm that broadcasts to NotificationReceiver. Scheduling and cancelling build
 * the same PendingIntent, so cancelling finds the alarm set in an earlier session.
 */
package com.mivorio.dev759850.app974335;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

/**
 * A switch for the daily motivational notification, posted by NotificationReceiver at 9:00.
 */
public class NotificationActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("Notification", Context.MODE_PRIVATE);
        Switch switchNotification = new Switch(this);
        switchNotification.setText(R.string.notification_switch);
        switchNotification.setChecked(sharedPreferences.getBoolean("enabled", false));
        // The state is restored before the listener is attached, so opening the screen does not
        // run onCheckedChanged and reschedule the alarm.
        switchNotification.setOnCheckedChangeListener(this);
        setContentView(switchNotification);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        sharedPreferences.edit().putBoolean("enabled", isChecked).apply();
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and the same target intent make this equal to the PendingIntent built on
        // any earlier call, which is what lets cancel below match it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, NotificationReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        if (isChecked) {
            if (Build.VERSION.SDK_INT >= 33) {
                // The permission is only requested; the alarm is scheduled whatever the answer.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Moves a time that has already passed to the next day: switched on at 10:30, today's
            // 9:00 is past, so the first alarm is tomorrow at 9:00; switched on at 8:00, it fires
            // today.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }
}
