/*
 * Posts a local notification that, when tapped, opens the activity class named by clsName with a
 * from_push flag and the id as extras. The id is used both as the notification id and as the
 * pending intent's request code. If the class cannot be loaded, the error is logged and nothing is
 * posted.
 */
package com.quaronia.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import sdk.gamelg.GameUse;

public class Cocos2dxNotification {
    private static final String TAG = "Cocos2dxNotification";

    public static void doNotify(Context context, String clsName, String ticker, String title, String des, int id) {
        Log.v(TAG,"doNotify");
        // Looks up a mipmap resource named icon in the app's own package, and getIdentifier
        // returns 0 when no such resource exists.
        int smallIcon = context.getResources().getIdentifier("icon", "mipmap", context.getPackageName());
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(smallIcon);
        builder.setTicker(ticker);
        builder.setContentTitle(title);
        builder.setContentText(des);
        builder.setAutoCancel(true);
        try {
            Log.v(TAG, clsName);
            // For a bad class name, Class.forName throws at this point and skips everything up to
            // the catch.
            Log.v(TAG, Class.forName(clsName).toString());
            Intent intent = new Intent(context, Class.forName(clsName));
            intent.putExtra("from_push", true);
            intent.putExtra("id",id);

            // Together with SINGLE_TOP, an instance already in the task has the activities above
            // it closed and gets the intent through onNewIntent instead of being created again.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The id as request code keeps each notification's pending intent and extras apart;
            // FLAG_ONE_SHOT lets it be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT);
            builder.setContentIntent(pendingIntent);

            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Only ids 0 and 1 report a tracking event, each with its own code, and any other id
            // posts without one.
            if (id == 0)
                GameUse.adjustTrackEvent(61);
            if (id == 1)
                GameUse.adjustTrackEvent(63);

            // A later call with the same id replaces this notification instead of adding a second
            // one.
            notificationManager.notify(id, notification);
        } catch (ClassNotFoundException e) {
            Log.v(TAG, "doNotify: Error");
            e.printStackTrace();
        }

    }
}
