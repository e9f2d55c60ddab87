/*
 * Revokes an MPIN token with a DELETE whose path uses the platform segment when isSecure is true
 * and login otherwise. It logs the outcome and then leaves response and error handling to the base
 * class.
 */
package app.mpin;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;
public class MpinRevokeRequest extends SabaMobileRequest {
    private static final String TAG = "MPIN " + MpinRevokeRequest.class.getSimpleName();

    public MpinRevokeRequest(RemainingTimeFormatter responseHandler, boolean isSecure, String token) {
        super(buildRevokeUrl(isSecure, token), "DELETE", false, responseHandler, false);
    }

    private static String buildRevokeUrl(boolean isSecure, String token) {
        // For example, isSecure true and token abc give /Saba/api/platform/mpin/abc/revoke; the
        // token is not URL-encoded.
        return String.format("/Saba/api/%s/mpin/%s/revoke", isSecure ? "platform" : "login", token);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        LogUtil.logLong(TAG, "revoked old token successfully" + response);
        super.onResponse(response, callback);
    }

    @Override
    protected void onError(String response, Exception e, RemainingTimeFormatter responseHandler) {
        LogUtil.logLong(TAG, "not aboe to revoke old token" + response);
        super.onError(response, e, responseHandler);
    }

}
