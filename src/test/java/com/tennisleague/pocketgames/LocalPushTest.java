/*
 * Drives the app under Robolectric to check local pushes from start to finish.
 * GameUse.addLocalPush must leave an alarm on the shadow AlarmManager. Firing that alarm must post
 * a notification with the given title and text, and tapping it must reopen AppActivity. Each test
 * starts the activity with start() and reads the list from adjustTokens(), so the number of tokens
 * shows whether the post and the tap-open were each tracked.
 */
package com.tennisleague.pocketgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.quaronia.push.Cocos2dxNotification;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;

import sdk.gamelg.GameUse;

public class LocalPushTest extends AppTestBase {

    @Test
    public void theAlarmPostsTheNotificationWhoseTapOpensTheApp() {
        AppActivity activity = start().get();
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        // Read before scheduling; the 1000 ms tolerance in the assertion below absorbs the time
        // the call itself takes.
        long now = System.currentTimeMillis();
        GameUse.addLocalPush("Title", "Come back", 1, 5);
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // With the arguments 1 and 5, the alarm is expected at now + 86,400,000 + 5,000 ms, that
        // is one day and five seconds ahead.
        assertEquals(now + AlarmManager.INTERVAL_DAY + 5000, alarm.triggerAtTime, 1000);

        shadowOf(alarms).fireAlarm(alarm);
        // Runs what the fired alarm posted to the main thread, so that work is done before the
        // notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Title", shadowOf(notification).getContentTitle());
        assertEquals("Come back", shadowOf(notification).getContentText());
        // Posting the notification alone tracks exactly one token.
        assertEquals(Arrays.asList("a6evg2"), adjustTokens());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("from_push", false));
        assertEquals(0, tap.getIntExtra("id", -1));
        // Opening the activity from the tap intent adds a second, different token after the first.
        Robolectric.buildActivity(AppActivity.class, tap).setup();
        assertEquals(Arrays.asList("a6evg2", "u2e08r"), adjustTokens());
    }

    @Test
    public void eachShownNotificationOpensTheAppWithItsOwnId() {
        AppActivity activity = start().get();
        Cocos2dxNotification.doNotify(activity, AppActivity.class.getName(), "T", "T", "First", 0);
        Cocos2dxNotification.doNotify(activity, AppActivity.class.getName(), "T", "T", "Second", 1);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Two notifications posted back to back must keep their own ids 0 and 1 in their tap
        // intents; the second post must not overwrite the first one's extras.
        assertEquals(0, shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent().getIntExtra("id", -1));
        assertEquals(1, shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent().getIntExtra("id", -1));
    }

    @Test
    public void cancelAllLocalPushLeavesNoAlarm() {
        AppActivity activity = start().get();
        GameUse.addLocalPush("Title", "Come back", 0, 5);
        GameUse.cancelAllLocalPush();
        assertNull(shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
    }

    @Test
    public void anActivityThatDoesNotExistPostsNothing() {
        AppActivity activity = start().get();
        Cocos2dxNotification.doNotify(activity, "com.example.Missing", "Title", "Title", "Come back", 0);
        // An activity class name that cannot be found posts no notification and tracks no token.
        assertEquals(0, shadowOf(activity.getSystemService(NotificationManager.class)).size());
        assertEquals(0, adjustTokens().size());
    }
}
