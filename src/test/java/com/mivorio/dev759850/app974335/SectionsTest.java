/*
 * Robolectric tests of the screens reached from home cards 1 to 3 and of the notification
 * receiver. They check the phrase grid's spacing and sharing, the challenge page's range of days,
 * the switch's alarm scheduling and cancelling, and the phrase the receiver posts. Each screen is
 * started with the intent that a tap on its home card produced, so the tests also cover that
 * wiring.
 */
package com.mivorio.dev759850.app974335;

import static com.mivorio.dev759850.app974335.HomeActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Test
    public void phraseCardsShareTheirPhraseInAnEdgedGrid() {
        FrasesActivity frases = start(FrasesActivity.class, tap(home(0, true), R.id.recycler_view, 1));
        RecyclerView grid = list(frases, View.NO_ID);
        // Two columns with 25 px between them and around the edge.
        assertSpacing(grid, new int[][]{{25, 25, 12, 25}, {25, 13, 25, 25}, {0, 25, 12, 25}});
        // The third card starts the second row, which is why its expected top offset above is 0;
        // its text is what the share must carry.
        TextView phrase = grid.getChildAt(2).findViewById(R.id.card_texview);
        Intent share = tap(frases, View.NO_ID, 2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(phrase.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void challengePageRunsFromDayOneToDayTwentyOne() throws IOException {
        // Checks the page's first and last day headings rather than all twenty-one.
        String page = ReadingsTest.page(start(RetoActivity.class, tap(home(0, true), R.id.recycler_view, 2)));
        assertTrue(page.contains("Día 1:") && page.contains("Día 21:"));
    }

    @Test
    public void switchSchedulesTheDailyNotificationAndCancelsIt() {
        NotificationActivity screen = start(NotificationActivity.class, tap(home(0, true), R.id.recycler_view, 3));
        ShadowAlarmManager alarms = shadowOf(screen.getSystemService(AlarmManager.class));
        ((Switch) content(screen)).setChecked(true);
        // Turning the switch on runs the listener, which on API 33 and above requests
        // POST_NOTIFICATIONS first.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar next = Calendar.getInstance();
        // The wait is measured from a moment after scheduling, so it falls within one day
        // whichever side of 9:00 the test runs.
        long wait = alarm.getTriggerAtMs() - next.getTimeInMillis();
        next.setTimeInMillis(alarm.getTriggerAtMs());
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
        // Compares minutes of the day, so 9:00 is 540.
        assertEquals(9 * 60, next.get(Calendar.HOUR_OF_DAY) * 60 + next.get(Calendar.MINUTE));
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // A new activity reads the saved flag, so its switch starts checked; unchecking it cancels
        // the alarm through the equal PendingIntent.
        Switch again = (Switch) content(start(NotificationActivity.class, null));
        assertTrue(again.isChecked());
        again.setChecked(false);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void receiverPostsOnePhrase() {
        Context context = RuntimeEnvironment.getApplication();
        // A bare Intent is enough because onReceive reads nothing from it.
        new NotificationReceiver().onReceive(context, new Intent());
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The channel was created by the receiver itself at this API level.
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.notification_phrases))
                .contains(notification.extras.getString(Notification.EXTRA_TEXT)));
    }
}
