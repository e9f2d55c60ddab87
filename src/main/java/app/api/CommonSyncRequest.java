/*
 * Fetches common app settings for an Android client, with the device class and a stored
 * aspect-ratio value in the URL, and hands the body to a CommonSyncApiCommand. Errors become a
 * Message on the formatter's callback: arg1 classifies the failure and obj carries the text to
 * show.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.response.CommonSyncApiCommand;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonSyncRequest extends SabaMobileRequest {

    public CommonSyncRequest(CommonSyncApiCommand apiCommand) {
        super(buildUrl(), "GET", false, apiCommand, false);
    }

    private static String buildUrl() {
        String url = "/Saba/api/platform/mobile/common?clienttype=os_android&version=4.0.0";
        // deviceType is Tablet or Phone, taken from isTablet; deviceName is the string saved under
        // ASPECT_RATIO in SecurePrefs.
        return url + (String.format("&deviceType=%s&deviceName=%s", AppshellConfiguration.getInstance().isTablet() ? "Tablet" : "Phone", SecurePrefs.getInstance().getString("ASPECT_RATIO")));
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        remainingTimeFormatter.render(response);
    }

    @Override
    protected void onError(String response, Exception exc, RemainingTimeFormatter remainingTimeFormatter) {
        LogUtil.logLong("CommonSyncAPIRequest", "errorMessage = " + response);
        Message message = new Message();
        message.arg1 = 388;
        // With a null body, no message is sent and the server setting stays, since all of that
        // sits inside this check.
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("errorMessage") && !jsonObject.isNull("errorMessage")) {
                    message.obj = jsonObject.getString("errorMessage");
                    message.arg1 = 389;
                    // Returning here still runs finally, so the message carrying the server's
                    // errorMessage with arg1 389 is delivered.
                    return;
                }
                // JSON without a usable errorMessage goes to the same fallback as an unparseable
                // body.
                throw new JSONException("JSONException");
            } catch (JSONException e) {
                // The raw body becomes obj; arg1 is 390 when the body contains "html" and 389
                // otherwise.
                if (!response.contains("html")) {
                    message.obj = response;
                    message.arg1 = 389;
                } else {
                    message.obj = response;
                    message.arg1 = 390;
                }
                e.printStackTrace();
            } finally {
                // Each non-null error clears the saved server value before the callback is
                // notified.
                SecurePrefs.getInstance().putString("server", null);
                remainingTimeFormatter.callback.handleMessage(message);
            }
        }
    }
}
