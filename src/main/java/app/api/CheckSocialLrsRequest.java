/*
 * Fetches a boolean flag for one tenant and stores it in the shared configuration through
 * setLrsEnabled, with no callback involved.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

/**
 * This API request is for checking whether the Social LRS is on for the given tenant
 */
public class CheckSocialLrsRequest extends SabaMobileRequest {

    private static String checkPath = "/Saba/api/sabasocial/socialLrs/checkSocialLRS/";


    public CheckSocialLrsRequest(String tenantId) {
        super(CheckSocialLrsRequest.getUrl(tenantId), "GET", true, null, false);
    }

    private static String getUrl(String toTenantId){
        return checkPath + toTenantId;
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // Boolean.valueOf is true only for the text true in any letter case. Any other body, an
        // empty one, or null gives false.
        boolean isSocialLrsOn = responseText != null ? Boolean.valueOf(responseText) : false;
        AppshellConfiguration.getInstance().setLrsEnabled(isSocialLrsOn);
    }

    @Override
    protected void logError(String errorMessage)
    {
        super.logError(errorMessage);
    }
}
