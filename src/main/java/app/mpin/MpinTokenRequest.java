/*
 * Exchanges an activation token for an MPIN token by POSTing to generatetoken with a null body and
 * headers carrying the stored device id, a JSON content type and the activation token. On success
 * the raw response is passed to the handler's render. On failure the handler's callback always
 * receives one Message with what set to 1, holding either the server's errorMessage or the raw
 * response text.
 */
package app.mpin;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MpinTokenRequest extends SabaMobileRequest {
    private static final String TAG = "MPIN " + MpinTokenRequest.class.getSimpleName();

    public MpinTokenRequest(RemainingTimeFormatter responseHandler, String activationToken) {
        super("/Saba/api/login/mpin/generatetoken", "POST", null, false, responseHandler, buildHeaders(activationToken), true);
    }

    private static HashMap<String, String> buildHeaders(final String activationToken) {
        // Double-brace initialization creates an anonymous HashMap subclass; because this is a
        // static method it holds no outer instance, only the captured activationToken.
        return new HashMap<String, String>() {
            {
                // The device id is read fresh for each request; if getString yields null, HashMap
                // stores the null header value without complaint.
                String deviceId = SecurePrefs.getInstance().getString("device_id");
                put("device-id", deviceId);
                put("Content-Type", "application/json");
                put("activation-token", activationToken);
            }
        };
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        LogUtil.logLong(TAG, "mpin token generated successfully");
        callback.render(response);
    }

    @Override
    protected void onError(String response, Exception e, RemainingTimeFormatter responseHandler) {
        LogUtil.logLong(TAG, response);
        Message msg = new Message();
        msg.what = 1;
        // Default to the raw body so the handler still gets text when it is not JSON; it is
        // replaced only by a non-null errorMessage.
        msg.obj = response;
        try {
            if (response != null && !response.equals("")) {
                JSONObject json = new JSONObject(response);
                if (!json.isNull("errorMessage")) {
                    msg.obj = json.getString("errorMessage");
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } finally {
            // In finally, so the message is delivered even when parsing throws.
            responseHandler.callback.handleMessage(msg);
        }
    }

}
