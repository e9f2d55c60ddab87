/*
 * Requests an MPIN certificate by POSTing to a generateCert path built from the configured locale
 * and a fixed validity value, sending the stored AuthTokenObjectJson string and a User-Agent
 * header. On success the raw response text goes straight to the handler's render. On failure one
 * Message with arg1 163 always reaches the handler's callback, with obj holding the server's
 * errorMessage when the body is JSON that carries one.
 */
package app.mpin;

import android.os.Message;

import app.constants.AppConstants;
import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class MpinCertificateRequest extends SabaMobileRequest {
    private static final String TAG = "MPIN " + MpinCertificateRequest.class.getSimpleName();
    private static String CERT_URL_FORMAT = "/Saba/api/login/mpin/v1/generateCert?locale=%s&valid=%s";

    public MpinCertificateRequest(RemainingTimeFormatter responseHandler) {
        // buildCertUrl is static because arguments to super cannot use instance members; the auth
        // token JSON is read from SecurePrefs at construction time, not at send time.
        super(buildCertUrl(), "POST", SecurePrefs.getInstance().getString("AuthTokenObjectJson"), false, responseHandler, AppshellConfiguration.getInstance().buildHeaders(AppConstants.userAgent, false, "User-Agent"), true);
    }

    private static String buildCertUrl() {
        String locale = AppshellConfiguration.getInstance().formatLocale(AppshellConfiguration.getInstance().getLocale());
        String validityDays = "300000000";
        // With a formatted locale of en_US this yields
        // /Saba/api/login/mpin/v1/generateCert?locale=en_US&valid=300000000; both values are
        // inserted as they are, without URL encoding.
        return String.format(CERT_URL_FORMAT, locale, validityDays);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        LogUtil.logLong(TAG, "mpin certificate exchanged successfully");
        callback.render(response);
    }

    @Override
    protected void onError(String response, Exception e, RemainingTimeFormatter responseHandler) {
        LogUtil.logLong(TAG, response);

        // obj stays null when the body is null, empty, not a JSON object, or has a null or missing
        // errorMessage.
        Message msg = new Message();
        msg.arg1 = 163;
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
            // Running in finally means the callback gets exactly one message even after a
            // JSONException.
            responseHandler.callback.handleMessage(msg);
        }

    }
}
