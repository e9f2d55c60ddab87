/*
 * Turns Firebase Cloud Messaging messages into system notifications and handles token refreshes.
 * onMessageReceived logs the message and drops it when no "SabaCertificate" value is stored.
 * Otherwise it hands the message to showNotification, which builds a LoginActivity launch intent
 * carrying payload fields and posts the notification through NotificationHelper. For the one event
 * id that isSpecialEvent accepts, createReplyAction adds an inline reply action whose
 * PendingIntent starts ClassAttendanceOtpService. onNewToken clears
 * DeviceInfoUtils.tokenRegistered when the token differs from the stored "FCM_TOKEN", so that
 * registerToken sends it.
 */
package com.garrinix.pushnotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garrinix.screens.learning.class_detail.ClassAttendanceOtpService;
import com.garrinix.screens.login.LoginActivity;
import com.garrinix.spc.R;
import com.garrinix.util.DeviceInfoUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.util.Map;
import java.util.Random;

import app.notification.NotificationHelper;

public class SabaFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Builds the inline reply button. One string resource serves as both the input hint and the
     * button title, and the typed text is stored under "notification_reply_action_key". className
     * is the notification title and is passed on as the "title" extra.
     */
    private Notification.Action createReplyAction(int notifyId, Map<String, String> mapData, String className) {

        String sessionID = mapData.get("session_id");
        String offeringID = mapData.get("offering_id");

        String replyLabel = getResources().getString(R.string.mobileid_registration_actionbar_title);
        RemoteInput remoteInput = new RemoteInput.Builder("notification_reply_action_key")
                .setLabel(replyLabel)
                .build();

        // Explicit component intent, so PendingIntent.getService starts ClassAttendanceOtpService
        // directly. It carries the id this notification was posted with, and any payload key that
        // is missing is put as null.
        Intent replyReceiverIntent = new Intent(SabaFirebaseMessagingService.this, ClassAttendanceOtpService.class);
        replyReceiverIntent.putExtra("sessionId", sessionID);
        replyReceiverIntent.putExtra("classId", offeringID);
        replyReceiverIntent.putExtra("notificationId", notifyId);
        replyReceiverIntent.putExtra("title", className);
        replyReceiverIntent.putExtra("srcObjId", mapData.get("srcObjId"));
        replyReceiverIntent.putExtra("eventId", mapData.get("eventId"));
        replyReceiverIntent.putExtra("id", mapData.get("id"));

        // The reply action carries a RemoteInput, so the intent has to stay mutable on Android 12+.
        int flags =
                PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        // The request code is the notification id, so each reply action keeps its own
        // PendingIntent and extras.
        PendingIntent replyPendingIntent = PendingIntent.getService(
                getApplicationContext(),
                notifyId,
                replyReceiverIntent,
                flags
        );

        Notification.Action action = new Notification.Action.Builder(
                R.drawable.mobile_id,
                replyLabel,
                replyPendingIntent
        )
                .addRemoteInput(remoteInput)
                .build();

        return action;
    }

    /**
     * Returns true only for the single event id listed, and every other id gets a plain
     * notification.
     */
    private boolean isSpecialEvent(String eventId) {
        switch (eventId) {
            case "nevnt000000000004461":
                return true;
        }
        return false;
    }
    private void showNotification(final RemoteMessage message) throws Exception {
        final RemoteMessage.Notification notification = message.getNotification();
        final Map<String, String> mapdata = message.getData();

        // Copies payload fields onto the LoginActivity intent so the activity receives them when
        // the notification is tapped. A key absent from the payload is stored as null.
        final Bundle extraBundle = new Bundle();
        extraBundle.putString("google.sent_time","1499086399851");
        extraBundle.putString("pageCategory", mapdata.get("pageCategory"));
        extraBundle.putString("eventId", mapdata.get("eventId"));
        extraBundle.putString("srcObjId", mapdata.get("srcObjId"));

        // Event 4461 payloads may come without an id; the offering id is used instead.
        if(mapdata.get("id") == null && "nevnt000000000004461".equals(mapdata.get("eventId"))) {
            mapdata.put("id", mapdata.get("offering_id"));
        }
        // Read after the fallback, so both this bundle and the reply action's "id" extra see the
        // substituted offering id.
        extraBundle.putString("id", mapdata.get("id"));

        extraBundle.putString("domainId", mapdata.get("domainId"));

        final Intent intent = new Intent(this, LoginActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra(
                "com.garrinix.screens.login.comingFromLogOutPage",
                "INTENT_TO_SEND_FB_NOTIFICATION");
        intent.putExtras(extraBundle);

        String notificationBody;
        String notificationTitle;
        // Notification-payload fields take priority. Data-only messages fall back to the "body"
        // and "title" data keys, which may be null.
        if (notification != null) {
            notificationBody = notification.getBody();
            notificationTitle = notification.getTitle();
        }
        else {

            notificationBody = mapdata.get("body");
            notificationTitle = mapdata.get("title");
        }

        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.bigText(notificationBody);
        bigTextStyle.setBigContentTitle(notificationTitle);

        // The seed is nanoTime modulo 100000, so it lies between -99999 and 99999. nextInt then
        // gives an id from 0 to 999,999,999. The same id is the notification id, this
        // PendingIntent's request code and, for replies, the service PendingIntent's request code.
        Random random = new Random(System.nanoTime() % 100000);
        int notificationId = random.nextInt(1000000000);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationHelper nHelper = NotificationHelper.getInstance(this);
        String eventId = mapdata.get("eventId");
        // The null check has to come first, because switching on a null String throws
        // NullPointerException.
        if (eventId != null && isSpecialEvent(eventId)) {
            Notification.Action replyAction = createReplyAction(notificationId, mapdata, notificationTitle);
            nHelper.showNotification(notificationId,
                    nHelper.buildNotificationWithAction(notificationTitle, notificationBody, pendingIntent, false, false, replyAction));
        }
        else {
            nHelper.showNotification(notificationId,
                    nHelper.buildNotification(notificationTitle, notificationBody, pendingIntent, false, false));
        }
    }

    /**
     * Sends the token only while the flag is false. An unchanged token that is already registered
     * is therefore not sent again.
     */
    private void registerToken(String refreshedToken) {
        if (!DeviceInfoUtils.tokenRegistered) {
            DeviceInfoUtils.sendTokenToServer(refreshedToken);
        }
    }

    /**
     * called when message is received.
     * @param remoteMessage  message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtil.logLong("FIREBASE", "SabaFirebaseMessagingService - From: " + remoteMessage.getFrom());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            LogUtil.logLong("FIREBASE", "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            LogUtil.logLong("FIREBASE", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            LogUtil.logLong("FIREBASE", "Message Notification Title: " + remoteMessage.getNotification().getTitle());
        }

        // Ignore the message when no certificate is stored.
        if (SecurePrefs.getInstance().getStringSafe("SabaCertificate") == null) {
            return;
        }

        // Any exception from building or posting the notification is printed and dropped, so it
        // does not leave this callback.
        try {
            showNotification(remoteMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives each new registration token. A missing or different stored FCM_TOKEN clears
     * tokenRegistered so that registerToken sends the new token; otherwise the flag stays as it
     * was.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.logLong("FIREBASE", "SabaFirebaseInstanceIdService - Refreshed token received");
        String storedToken = SecurePrefs.getInstance().getString("FCM_TOKEN");
        if (storedToken == null || !storedToken.equals(token)) {
            DeviceInfoUtils.tokenRegistered = false;
        }
        registerToken(token);
    }

}
