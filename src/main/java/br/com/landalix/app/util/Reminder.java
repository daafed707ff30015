/*
 * Schedules one-time local reminders through AlarmManager. Each alarm carries a title and a text
 * as extras to Receiver, which turns them into a high-importance notification. setAlarm uses the
 * app name as the title, and addReminders builds today's date at a given hour and minute. Both go
 * through schedule, which keys each PendingIntent by the alarm's time in seconds.
 */
package br.com.landalix.app.util;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;
import java.util.Date;

import br.com.landalix.app.R;

/**
 * Local reminders: an alarm at the given time that Reminder.Receiver turns into a notification.
 */
public class Reminder {

    /**
     * Channel id; Receiver creates the channel before every notification on Android O and later.
     */
    private static final String CHANNEL = "lembretes";
    /**
     * Extra keys shared by schedule, which writes them, and Receiver, which reads them.
     */
    private static final String TITLE = "title";
    private static final String TEXT = "text";

    public static void setAlarm(Context context, Date when, String message) {
        schedule(context, when, context.getString(R.string.app_name), message);
    }

    /**
     * Reminds today at hhmm ("HH:mm").
     */
    public static void addReminders(Context context, String hhmm, String title, String description) {
        // Needs "HH:mm": without ':' parts[1] throws, and non-digits throw NumberFormatException.
        // A time already past today still gets scheduled, and an RTC_WAKEUP alarm in the past
        // rings right away.
        String[] parts = hhmm.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        schedule(context, calendar.getTime(), title, description);
    }

    private static void schedule(Context context, Date when, String title, String text) {
        Intent intent = new Intent(context, Receiver.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TEXT, text);
        // Each reminder keeps its own alarm: the request code is the time it rings.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (when.getTime() / 1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Two reminders in the same second share a request code, so FLAG_UPDATE_CURRENT leaves a
        // single alarm that carries the later extras. On newer APIs set is inexact and may ring
        // somewhat late.
        manager.set(AlarmManager.RTC_WAKEUP, when.getTime(), pendingIntent);
    }

    public static class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created again on each broadcast; creating an existing channel
                // again leaves it in place.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(intent.getStringExtra(TITLE))
                    .setContentText(intent.getStringExtra(TEXT))
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setAutoCancel(true);
            // The id is current millis cut to an int, so reminders that ring at different moments
            // normally stack rather than replace each other.
            manager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }
}
