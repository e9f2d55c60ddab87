/*
 * Stores a freshly received authorization token response in SecurePrefs and reports the outcome to
 * the callback. A previously stored token id is handed to MpinRevokeRequest first. Then the raw
 * JSON, the new token id and the user fields are written. The callback gets a Message whose what
 * is 2 when parsing succeeds, or 1 when it throws JSONException.
 */
package app.auth2;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.mpin.MpinRevokeRequest;

import com.garrinix.util.SecurePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthTokenHandler extends RemainingTimeFormatter {
    public AuthTokenHandler(Handler.Callback cb) {
        super(cb);
    }

    @Override
    public void render(Object data) {
        String jsonString = (String)data;

        // Each time if we do the authorization token authorization, we need to clear the existing MPIN_Auth Token.
        SecurePrefs securePrefs = SecurePrefs.getInstance();
        // Both the old JSON and the old id must be stored, and this runs before the new id is
        // written below, so the revoke request gets the previous id rather than the new one.
        if (securePrefs.getStringSafe("AuthTokenObjectJson") != null && securePrefs.getStringSafe("MPIN_AUTH_TOKEN_ID") != null) {
            new MpinRevokeRequest(null,false, securePrefs.getString("MPIN_AUTH_TOKEN_ID"));
        }

        // The raw string is saved before it is parsed, so text that then fails to parse stays
        // stored while the callback gets what = 1.
        securePrefs.putStringIfNotEmpty("AuthTokenObjectJson", jsonString);

        Message message;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("id")) {
                securePrefs.putString("MPIN_AUTH_TOKEN_ID", jsonObject.getString("id"));
            }
            // getJSONObject throws when userInfo is missing, which sends what = 1 even though the
            // new token id above has already been saved.
            JSONObject userInfoJson = jsonObject.getJSONObject("userInfo");
            if (userInfoJson.has("userName")) {
                try {
                    securePrefs.putStringIfNotEmpty("user", userInfoJson.getString("userName"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (userInfoJson.has("userId")) {
                securePrefs.putString("userId", userInfoJson.getString("userId"));
            }

            message = new Message();
            message.what = 2;
            callback.handleMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            message = new Message();
            message.what = 1;
            callback.handleMessage(message);
        }
    }
}
