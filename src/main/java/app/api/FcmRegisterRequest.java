/*
 * Sends the push-notification registration call and, on success, stores the token, passes the
 * response to DeviceInfoUtils and sets a UUID flag; the success path and the error path both clear
 * DeviceInfoUtils.registrationInProgress.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.DeviceInfoUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

/**
 * Registers the FCM token
 */
public class FcmRegisterRequest extends SabaMobileRequest {

    /**
     * Saved to SecurePrefs only once the server accepts the registration.
     */
    private final String fcmToken;

    public FcmRegisterRequest(String url, String token, RemainingTimeFormatter listener) {

        // The url argument sits in the same position where PostLikeRequest passes its request
        // body.
        super("/Saba/api/platform/pushnotification/", "POST", url, false, listener,false);
        this.fcmToken = token;
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter listener) {
        if (fcmToken != null) {
            SecurePrefs.getInstance().putString("FCM_TOKEN", fcmToken);
            LogUtil.logLong("FIREBASE", "Saved token after success");
        }
        LogUtil.logLong("FIREBASE", "FCMRegisterRequest- processResponse = " + responseText);
        DeviceInfoUtils.handleRegistrationResponse(responseText);
        SecurePrefs.getInstance().putBoolean("SET_UUID_FROM_39", true);
        DeviceInfoUtils.registrationInProgress = false;
    }

    @Override
    protected void logError(String errorMessage) {

        LogUtil.logLong("FIREBASE", "FCMRegisterRequest - errorMessage = " + errorMessage);
        // Clearing the flag here as well as on success means a failed call does not leave it set.
        DeviceInfoUtils.registrationInProgress = false;
    }

}
