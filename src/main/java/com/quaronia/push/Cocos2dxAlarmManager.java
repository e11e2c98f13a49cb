/*
 * Schedules local notifications with AlarmManager and posts them when they fire. addNotify packs
 * the notification into extras of a broadcast aimed at this receiver and records its id in shared
 * preferences, cancelAllNotify cancels the alarm of each recorded id, and onReceive hands the
 * extras on to Cocos2dxNotification.doNotify.
 */
package com.quaronia.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Schedules local notifications with AlarmManager and, as the receiver the manifest declares,
 * posts each one through Cocos2dxNotification when its alarm fires.
 */
public class Cocos2dxAlarmManager extends BroadcastReceiver {
    private static final String PREFS_NAME = "Cocos2dxAlarmManager";
    private static final String KEY_IDS = "ids";

    /**
     * Schedules a notification day days plus delay seconds from now. Its tap opens the activity
     * given as context; scheduling an id again replaces the earlier one.
     */
    public static void addNotify(Context context, String title, String content, int delay, int day, int id) {
        Intent intent = new Intent(context, Cocos2dxAlarmManager.class);
        intent.putExtra("clsName", context.getClass().getName());
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("id", id);
        // INTERVAL_DAY is a long, so the sum is computed in long: day 1 and delay 30 give
        // 86,400,000 + 30,000 = 86,430,000 ms from now.
        long triggerAt = System.currentTimeMillis() + day * AlarmManager.INTERVAL_DAY + delay * 1000L;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, getPendingIntent(context, id, intent));

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The set that getStringSet returns must not be modified, so it is copied before the id is
        // added; a duplicate id leaves the set as it was.
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_IDS, Collections.<String>emptySet()));
        ids.add(String.valueOf(id));
        prefs.edit().putStringSet(KEY_IDS, ids).apply();
    }

    /**
     * Cancels every alarm that addNotify scheduled.
     */
    public static void cancelAllNotify(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // An intent rebuilt without extras still finds each alarm, because PendingIntent matches
        // on the request code and the intent's filter, not on its extras.
        for (String id : prefs.getStringSet(KEY_IDS, Collections.<String>emptySet())) {
            Intent intent = new Intent(context, Cocos2dxAlarmManager.class);
            alarmManager.cancel(getPendingIntent(context, Integer.parseInt(id), intent));
        }
        prefs.edit().remove(KEY_IDS).apply();
    }

    private static PendingIntent getPendingIntent(Context context, int id, Intent intent) {
        // The id is the request code; with FLAG_UPDATE_CURRENT, scheduling an id again reuses its
        // PendingIntent and gives it the new extras.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        // The title fills two arguments, and a missing id extra reads as 0.
        Cocos2dxNotification.doNotify(context, intent.getStringExtra("clsName"), title, title,
                intent.getStringExtra("content"), intent.getIntExtra("id", 0));
    }
}
