package com.garrinix.util;

import android.content.Context;
import android.os.Build;

import com.garrinix.mdm.SabaEnvironment;
import com.garrinix.spc.common.NativeSabaMdmFactory;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import app.api.FcmRegisterRequest;

/**
 * Device facts and the push token's registration with the server. The flags are process-wide:
 * tokenRegistered once the server has answered a registration, registrationInProgress while one
 * is on its way, tlsChecked once the TLS check has run.
 */
public class DeviceInfoUtils {
    public static boolean tlsChecked = false;
    public static boolean registrationInProgress = false;
    public static boolean tokenRegistered = false;

    private static DeviceInfoUtils instance = null;

    public static DeviceInfoUtils getInstance() {
        if (instance == null) {
            instance = new DeviceInfoUtils();
        }
        return instance;
    }

    /**
     * The file-backed environment, the only one the app has.
     */
    public SabaEnvironment getDeviceInfo(Context context) {
        return new NativeSabaMdmFactory();
    }

    /**
     * "Google Pixel 7"; the maker is not repeated when the model already starts with it.
     */
    public static String getDeviceName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Asks the push service for this device's token and registers it.
     */
    public static void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                LogUtil.logLong("FIREBASE", "Fetching FCM registration token failed");
                return;
            }
            registerFcmToken(task.getResult());
        });
    }

    public static void registerFcmToken(String token) {
        sendTokenToServer(token);
    }

    /**
     * Posts the token as a push client (the id the server gave earlier, if any, the token, the
     * device id as uuid and the device name). Only one registration is on its way at a time;
     * FcmRegisterRequest clears the flag when it ends.
     */
    public static void sendTokenToServer(String token) {
        if (token == null || registrationInProgress) {
            return;
        }
        registrationInProgress = true;
        final SecurePrefs prefs = SecurePrefs.getInstance();
        String id = prefs.getString("FCM_TOKEN_ID");
        if (id != null) id = "\"" + jsonEscape(id) + "\"";
        final String body = "{\"@type\" : \"com.garrinix.notify.pushnotification.dto.PNClientDTO\", " +
                "\"id\" : " + id + ", " +
                "\"token\" : \"" + jsonEscape(token) + "\", " +
                "\"uuid\" : \"" + jsonEscape(prefs.getString("device_id")) + "\", " +
                "\"deviceName\" : \"" + jsonEscape(getDeviceName()) + "\"}";
        new FcmRegisterRequest(body, token, null);
    }

    /** Escapes backslashes and quotes for a JSON string value; null stays null. */
    public static String jsonEscape(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Keeps the id the server gave the push client, which later registrations and the
     * registered-devices screen send back.
     */
    public static void handleRegistrationResponse(String responseText) {
        try {
            final String id = new JSONObject(responseText).optString("id", null);
            if (id != null && !id.isEmpty()) {
                SecurePrefs.getInstance().putString("FCM_TOKEN_ID", id);
            }
            tokenRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void printResponse(String response) {
        LogUtil.logLong("FIREBASE", "push registration response = " + response);
    }
}
