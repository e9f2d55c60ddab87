package token;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

/**
 * Asks the server whether the access token from a single sign-on is still a live session; the
 * callback receives the answer as "true" or "false".
 */
public class AccessTokenRequest extends SabaMobileRequest {

    private static final String PATH = "/Saba/api/login/v1/accessToken/isValid";

    public AccessTokenRequest(RemainingTimeFormatter callback) {
        super(PATH, "GET", false, callback, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        callback.render(json == null ? "false" : json.trim());
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("AccessTokenRequest", "errorMessage = " + errorMessage);
    }
}
