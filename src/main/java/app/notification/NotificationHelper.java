/*
 * Owns one notification channel for the process and builds and posts notifications on it.
 * getInstance creates the single helper from the application context, and its constructor
 * registers the channel. buildNotification assembles a big-text builder on that channel,
 * buildNotificationWithAction adds one action to it, and showNotification builds and posts the
 * result through the lazily fetched NotificationManager.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.garrinix.spc.R;

public class NotificationHelper extends ContextWrapper
{
    /**
     * Static, so it lives as long as the process and holds only the application context.
     */
    private static NotificationHelper instance;
    private NotificationManager notificationManager;
    /**
     * The same id registers the channel and goes into every builder; if the two differed,
     * notifications would target a channel that was never created.
     */
    private final String channelId = "com.garrinix.spc";

    private NotificationHelper(final Context context)
    {
        super(context);

        // Runs once per helper instance.
        final NotificationChannel channel = new NotificationChannel(channelId,
                                                                    getString(R.string.label_channel),
                                                                    NotificationManager.IMPORTANCE_DEFAULT);

        channel.setLightColor(Color.GREEN);
        // On a secure lock screen, private visibility hides the notification's content.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager().createNotificationChannel(channel);
    }

    public static NotificationHelper getInstance(Context context)
    {
        if (instance == null)
        {
            // The application context keeps an activity from being held by the static field.
            instance = new NotificationHelper(context.getApplicationContext());
        }

        return instance;
    }

    private NotificationManager getNotificationManager()
    {
        if (notificationManager == null)
        {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }

    /**
     * Description: Cancels all the notifications created by this application
     */
    public void cancelAllNotifications()
    {
        getNotificationManager().cancelAll();
    }

    @SuppressLint("NewApi")
    public Notification.Builder buildNotification(String title, String message,
                                                       PendingIntent pendingIntent, boolean isOnGoing,
                                                       boolean onlyAlertOnce)
    {
        final Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.bigText(message);
        bigTextStyle.setBigContentTitle(title);

        // The channel-id builder constructor needs API 26, which is why the methods suppress
        // NewApi.
        final Notification.Builder builder = new Notification.Builder(getApplicationContext(), channelId);

        // A null intent is skipped, leaving the notification with no tap action.
        if (pendingIntent != null)
        {
            builder.setContentIntent(pendingIntent);
        }

        // The message is used both as the collapsed text and as the expanded big text, and
        // auto-cancel dismisses the notification when it is tapped.
        builder.setSmallIcon(R.drawable.ic_stat_meetings).setContentTitle(title)
                .setOngoing(isOnGoing).setOnlyAlertOnce(onlyAlertOnce).setContentText(message)
                .setAutoCancel(true).setStyle(bigTextStyle)
                .setColor(ContextCompat.getColor(this, R.color.colorNotification));

        return builder;
    }

    @SuppressLint("NewApi")
    public Notification.Builder buildNotificationWithAction(String title, String message, PendingIntent pendingIntent,
                                                       boolean isOnGoing, boolean onlyAlertOnce, Notification.Action action)
    {
        Notification.Builder builder =
                buildNotification(title, message, pendingIntent, isOnGoing, onlyAlertOnce);

        // addAction appends, so calling it again on the same builder adds more buttons.
        builder.addAction(action);

        return builder;
    }

    public void showNotification(int id, Notification.Builder builder)
    {
        // Posting with an id that is already showing replaces that notification.
        getNotificationManager().notify(id, builder.build());
    }
}
