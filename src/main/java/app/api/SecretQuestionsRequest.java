/*
 * Gets the secret questions for a user, URL-encoding the user id into the path. The configured
 * locale is added as a query parameter when one is set. The caller's headers are passed through to
 * the base request. Both the reply and the error text are rendered to the callback, which must be
 * non-null, and logError does nothing.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class SecretQuestionsRequest extends SabaMobileRequest {

    private static String basePath = "/Saba/api/platform/auth/password/secretquestions/";

    public SecretQuestionsRequest(String userId, RemainingTimeFormatter callback, HashMap<String, String> headers) {
        super(buildUrl(userId), "GET", "", false, callback, headers, true);
    }

    private static String buildUrl(String userId) {
        String supportedLocaleStr = AppshellConfiguration.getInstance().getSupportedLocaleStr();
        // An empty locale string drops the locale parameter. The value must be non-null, because
        // equals is called on it.
        if (supportedLocaleStr.equals("")) {
            try {
                // URLEncoder turns "a b@c" into "a+b%40c", so spaces become plus signs rather than
                // %20.
                return basePath + URLEncoder.encode(userId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this unencoded fallback is not reached in
                // practice.
                return basePath + userId;
            }
        } else {
            try {
                return basePath + URLEncoder.encode(userId, "UTF-8") + "?locale=" + supportedLocaleStr;
            } catch (UnsupportedEncodingException e) {
                return basePath + userId + "?locale=" + supportedLocaleStr;
            }
        }
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        callback.render(s);
    }


    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        callback.render(json);
    }

    @Override
    protected void logError(String errorMessage) {
    }
}
