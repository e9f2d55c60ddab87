/*
 * Fetches a person's team profile and renders it when a formatter is given. On failure, it
 * dismisses progress and shows an alert with the server's errorMessage or a localized default.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamProfileRequest extends SabaMobileRequest {
    private static String basePath = "/Saba/api/people/";

    public TeamProfileRequest(String personId, RemainingTimeFormatter remainingTimeFormatter, boolean showProgress) {
        super(basePath + personId + "/profile:Team", "GET", showProgress, remainingTimeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        // Base response handling runs before the body is rendered.
        super.onResponse(response, remainingTimeFormatter);
        if (remainingTimeFormatter != null) {
            remainingTimeFormatter.render(response);
        }
    }

    @Override
    protected void onError(String response, Exception exc, RemainingTimeFormatter remainingTimeFormatter) {
        super.onError(response, exc, remainingTimeFormatter);
        BaseActivity spcActivity = AppshellConfiguration.getInstance().getSpcActivity();
        spcActivity.dismissProgress();
        // This default stays when the body is not JSON or has no non-null errorMessage, so a
        // non-JSON body is not shown to the user.
        String string = AppContext.getInstance().getString(R.string.Received_data_incorrect);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("errorMessage") && !jsonObject.isNull("errorMessage")) {
                string = jsonObject.getString("errorMessage");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // This sits in finally, so the alert appears on every path, including a parse failure.
            spcActivity.showAlert(string);
        }
    }
}
