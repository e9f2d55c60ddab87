/*
 * Records a user's acceptance or decline of the terms and conditions by posting to an audit
 * endpoint keyed by a timestamp. Static state is set up once when the class loads: a shared header
 * map with the user agent, device id and optional skipTFA value, plus the stored auth token when
 * an MPIN is configured. Each instance remembers whether it accepts. After a decline, whether it
 * succeeds or fails, the stored user and password are cleared unless an MPIN is configured.
 * Failures reach the callback's handler as a Message with arg1 387.
 */
package app.api;

import android.os.Message;

import app.constants.AppConstants;
import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.util.HashMap;

import org.json.JSONObject;

public class TermsConditionRequest extends SabaMobileRequest {

    /**
     * Read once in the static block. It stays null when no MPIN is configured at class load, and
     * then accept requests send a null body.
     */
    private static String authToken;
    /**
     * Static and overwritten by every buildUrl call. Responses read the per-request accepting
     * field instead.
     */
    private static boolean isAccepting = false;
    private final boolean accepting;
    /**
     * One map is shared by all instances and filled once, so later changes to skipTFA or device_id
     * in preferences are not seen.
     */
    private static final HashMap<String, String> headers = AppshellConfiguration.getInstance().buildRequestParams(AppConstants.userAgent, false, "User-Agent");

    static {
        String skipTFA = SecurePrefs.getInstance().getString("skipTFA");
        if (skipTFA != null) {
            headers.put("skipTFA", skipTFA);
        }
        headers.put("deviceid", SecurePrefs.getInstance().getString("device_id"));

        if (SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
            authToken = SecurePrefs.getInstance().getStringSafe("AuthTokenObjectJson");
        }
    }

    public TermsConditionRequest(boolean isAccepting, String timeStamp) {
        // A decline always sends a null body; only an accept carries the token.
        super(buildUrl(isAccepting, timeStamp), "POST", isAccepting? authToken : null,false,null, headers, false);
        this.accepting = isAccepting;
    }

    public TermsConditionRequest(boolean isAccepting, String timeStamp, RemainingTimeFormatter callback) {
        super(buildUrl(isAccepting, timeStamp), "POST", isAccepting? authToken : null,false,callback, headers, false);
        this.accepting = isAccepting;
    }

    private void clearStoredCredentials() {
        if (!SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
            prefs.putString("user", null);
            prefs.putString("password", null);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("TnC_Accept_Rejct_Request", "error = " + errorMessage);
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        LogUtil.logLong("TnC_Accept_Rejct_Request", "error = " + s);

        if (!accepting) {
            clearStoredCredentials();
        }

        if (callback != null && callback.callback != null) {
            Message msg = new Message();

            try {
                // When s is JSON with an errorMessage field, that text is used; otherwise the raw
                // s is sent.
                msg.obj = new JSONObject(s).getString("errorMessage");
            } catch (Exception e1) {
                msg.obj = s;
            } finally {
                // Because this is in finally, the handler receives arg1 387 whether or not s
                // parsed.
                msg.arg1 = 387;
                callback.callback.handleMessage(msg);
            }
        }
    }

    private static String buildUrl(boolean isAccepting, String timeStamp) {
        TermsConditionRequest.isAccepting = isAccepting;
        if (isAccepting) {
            if (SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
                // Only the MPIN case appends the valid query parameter, with this fixed literal.
                return String.format("/Saba/api/learning/termscondition/v1/createaudit/" + timeStamp + "?valid=%s", "300000000");
            }
            return "/Saba/api/learning/termscondition/v1/createaudit/" + timeStamp;
        }
        // A decline uses a path without v1 and never adds the valid parameter.
        return "/Saba/api/learning/termscondition/createaudit/decline/" + timeStamp;
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        LogUtil.logLong("TnC_Accept_Rejct_Request", "json = " + json);
        if (callback != null) {
            callback.render(json);
        }
        // Cleared after rendering, so the callback runs while the credentials are still stored.
        if (!accepting) {
            clearStoredCredentials();
        }
    }

}
