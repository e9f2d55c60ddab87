package com.garrinix.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garrinix.screens.login.LoginActivity;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.SPCActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/**
 * Push tests: alice logs in, then the device's messaging service receives what the push service
 * hands it (a message, a new token) as the test gives it in.
 */
public abstract class PushTestBase extends LoginScreenTestBase {
    protected SabaFirebaseMessagingService service;

    /** Logs alice in from the launcher and starts the messaging service; returns the main screen's intent. */
    protected Intent logInWithPush() throws Exception {
        return logInWithPush("stubs/server/seed.json");
    }

    protected Intent logInWithPush(String seed) throws Exception {
        open(seed);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent main = logIn("alice", "alice-pass1");
        // Only attached: the push library's own start needs the device's messaging client.
        service = Robolectric.buildService(SabaFirebaseMessagingService.class).get();
        return main;
    }

    /** The service receives a data message with the given keys and values. */
    protected void receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("standin@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        service.onMessageReceived(message.build());
    }

    protected static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    /** The user taps the notification: LoginActivity opens and hands on to the main screen. */
    protected SPCActivity tap(Notification notification) throws Exception {
        Intent opened = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(SPCActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** What the server holds: the user's push devices, read with a log-in of the test's own. */
    protected String serverDevices(String user, String password) throws Exception {
        String login = call("POST", "login/v1/mobile", null, "{\"user\":\"" + user + "\",\"password\":\"" + password + "\"}");
        String certificate = new JSONObject(login).getJSONObject("sabaCertificate").getString("certificate");
        return call("GET", "platform/pushnotification/user/devices", certificate, null);
    }

    private String call(String method, String path, String certificate, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + server.site() + "/Saba/api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (certificate != null) c.setRequestProperty("SabaCertificate", certificate);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
