/*
 * Fetches the learning assignments for an offering and renders the body through the formatter.
 * After rendering it calls the activity's onSessionTick with 100, unless the app runs as a player
 * client. On error it always calls onSessionTick, and for anywhere or player clients it also shows
 * the errorMessage field of the JSON error body.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferingAssignmentsGetRequest extends SabaMobileRequest {

    public OfferingAssignmentsGetRequest(String offeringId, RemainingTimeFormatter callback) {
        super(String.format("/Saba/api/learning/offering/%s/sections:learningassignments", offeringId), "GET", false, callback,false);
    }

    @Override
    protected void logError(String error) {
        AppshellConfiguration.getInstance().getSpcActivity().onSessionTick(100L);
        boolean isAnywhereClient = AppshellConfiguration.getInstance().isAnywhereClient();
        boolean isPlayerClient = AppshellConfiguration.getInstance().isPlayerClient();
        if (isAnywhereClient || isPlayerClient) {
            BaseActivity context = AppshellConfiguration.getInstance().getSpcActivity();
            try {
                // An error body that is not JSON or lacks errorMessage only prints the trace, and
                // nothing is shown.
                JSONObject errorObj = new JSONObject(error);
                String errorMessage = errorObj.getString("errorMessage");
                context.showMessage(errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        callback.render(response);
        // The condition guards only the next line; render always runs first.
        if (!AppshellConfiguration.getInstance().isPlayerClient())
        AppshellConfiguration.getInstance().getSpcActivity().onSessionTick(100L);
    }
}
