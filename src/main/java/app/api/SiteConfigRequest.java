/*
 * Requests the site configuration for an Android client, describing the device as Tablet or Phone
 * together with a stored aspect ratio value. The response is passed to the handler's render
 * method. onError turns a failure into a message for the handler's callback and clears the stored
 * server URL on both the null and non-null paths.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.response.SiteConfigHandler;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteConfigRequest extends SabaMobileRequest {

    public SiteConfigRequest(SiteConfigHandler handler) {
        super(getPath(), "GET", false, handler, true);
    }

    /**
     * Fixed client type and version come first, then the device details; a phone whose stored
     * ratio value is R gives ...&deviceType=Phone&deviceName=R.
     */
    private static String getPath() {
        String url = "/Saba/api/siteconfig";
        url = url + "?clienttype=os_android&version=4.0.0";
        String version = String.format("&deviceType=%s&deviceName=%s",
                AppshellConfiguration.getInstance().isTablet() ? "Tablet" : "Phone",
                SecurePrefs.getInstance().getString("ASPECT_RATIO"));
        url = url + version;
        return url;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        handler.render(response);
    }

    @Override
    protected void onError(String errorMessage, Exception exception, RemainingTimeFormatter handler) {
        LogUtil.logLong("SiteConfigRequest", "errorMessage = " + errorMessage);
        Message message = new Message();
        message.arg1 = 162;
        // A null body sends message 162 and clears the stored server URL.
        if (errorMessage != null) {
            // A JSON body with a non-null errorMessage sends arg1 163 with that text; JSON without
            // one is pushed into the catch by the thrown JSONException and treated like non-JSON
            // text.
            try {
                JSONObject jsonObject = new JSONObject(errorMessage);
                if (jsonObject.has("errorMessage") && !jsonObject.isNull("errorMessage")) {
                    errorMessage = jsonObject.getString("errorMessage");
                    message.obj = errorMessage;
                    message.arg1 = 163;
                } else {
                    throw new JSONException("JSONException");
                }
            } catch (JSONException e) {
                // Text containing "html", for example an HTML error page, gives arg1 164; other
                // text gives 163, and both carry the raw body.
                if (errorMessage.contains("html")) {
                    message.obj = errorMessage;
                    message.arg1 = 164;
                } else {
                    message.obj = errorMessage;
                    message.arg1 = 163;
                }
                e.printStackTrace();
            } finally {
                // clear the stored server url
                SecurePrefs.getInstance().putString("server", null);
                // The callback runs after the server value is cleared, whichever branch chose
                // arg1.
                handler.callback.handleMessage(message);
            }
        } else {
            SecurePrefs.getInstance().putString("server", null);
            handler.callback.handleMessage(message);
        }
    }
}
