/*
 * Runs a context search on the brilalor task dashboard, always asking for page 1 with 50 results,
 * and passes the raw response to the formatter. On failure it dismisses the progress indicator and
 * shows the server's errorMessage field as an alert.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class BrilalorSearchRequest extends SabaMobileRequest {
    private static String searchPathPrefix = "/Saba/api/platform/brilalorTaskDashboard/searchWithContext?context=";

    public BrilalorSearchRequest(String screenName, String payload, RemainingTimeFormatter timeFormatter) {
        super(searchPathPrefix + screenName + "&pageNum=1&pageSize=50", "POST", payload, false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
        BaseActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        activity.dismissProgress();
        try {
            // If the error text is not JSON or has no errorMessage key, the exception is printed
            // and no alert appears, although progress was already dismissed.
            activity.showAlert(new JSONObject(errorMessage).getString("errorMessage"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
