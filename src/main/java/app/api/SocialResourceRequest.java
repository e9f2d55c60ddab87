/*
 * Fetches one social resource by type and id, with metadata, social data and full description
 * expanded. It renders the result when a callback is present, and on failure it closes progress
 * and shows the generic alert on the shared activity.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;

public class SocialResourceRequest extends SabaMobileRequest {
    private static String socialPath = "/Saba/api/sabasocial/";

    public SocialResourceRequest(String resourceId, String resourceType, RemainingTimeFormatter callback) {
        super(getUrl(resourceId, resourceType), "GET", false, callback, false);
    }

    private static String getUrl(String resourceId, String resourceType) {
        // Example: type doc and id 7 give
        // /Saba/api/sabasocial/doc/7?expand=metadata,socialdata,fulldescription, so the type
        // precedes the id in the path even though id is the first parameter.
        return socialPath + resourceType + "/" + resourceId + "?expand=metadata,socialdata,fulldescription";
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        if(callback != null)
        {
            callback.render(responseText);
        }
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        super.onError(errorMessage, e, callback);
        SPCActivity acObj = AppshellConfiguration.getInstance().getSpcActivity();
        acObj.dismissProgress();
        acObj.showAlert(acObj.getString(R.string.alert_msg));
    }
}
