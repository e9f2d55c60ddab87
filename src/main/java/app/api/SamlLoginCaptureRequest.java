/*
 * Reports a SAML login to a metrics endpoint with a POST that has no body or formatter. It sends a
 * User-Agent value chosen by the isClassic flag, and ignores the response and errors.
 */
package app.api;

import app.constants.AppConstants;
import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.WebViewConfig;

import java.util.HashMap;

public class SamlLoginCaptureRequest extends SabaMobileRequest {
    
    public SamlLoginCaptureRequest(boolean isClassic) {
        super("/Saba/api/platform/metrics/captureSAMLLogin", "POST", null, false, null, getUserAgent(isClassic), false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
    }

    @Override
    protected void logError(String error) {
    }

    /**
     * With isClassic true the agent string comes from WebViewConfig, otherwise from
     * AppConstants.userAgent; either way buildRequestParams wraps it under the name User-Agent.
     */
    private static HashMap<String, String> getUserAgent(boolean isClassic) {
        if (isClassic) {
            return AppshellConfiguration.getInstance().buildRequestParams(WebViewConfig.getUserAgent(), true, "User-Agent");
        } else {
            return AppshellConfiguration.getInstance().buildRequestParams(AppConstants.userAgent, true, "User-Agent");
        }
    }
}
