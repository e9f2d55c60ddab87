/*
 * Fetches one review by id with GET, expanding milestones, approvers, actions, rating levels, the
 * reviewee profile card and more, and hands the raw text to the handler's render method. Both the
 * response and error paths first pass the text to the base class, prefixed with requestName. On
 * failure, an alert on the shared activity is chosen from the SabaException object in the body.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewDetailRequest extends SabaMobileRequest {

    private String requestName = "GetReviewDetailReq";
    private static String reviewBaseUrl = "/Saba/api/performance/reviews/";

    public ReviewDetailRequest(String id, RemainingTimeFormatter handler, boolean needAuth) {
        super(reviewBaseUrl + id + "?expand=milestones,approvers,actions,ratingLevels,revieweeprofilecard,autosavetime,checksuccessplan,finalcomments,raters", "GET", needAuth, handler, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        // The base class gets the prefixed text, while render receives the unprefixed response.
        super.onResponse(requestName + response, handler);
        if (handler != null) {
            handler.render(response);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        super.logError(requestName + errorMessage);
        SPCActivity b = AppshellConfiguration.getInstance().getSpcActivity();
        try {
            JSONObject json_error = new JSONObject(errorMessage);
            // A body without a SabaException object shows no alert.
            if (json_error.isNull("SabaException")) {
                return;
            }
            JSONObject sabaexception = json_error.getJSONObject("SabaException");

            if (!sabaexception.isNull("errorCode")) {
                int errorCode = sabaexception.getInt("errorCode");

                // Error code 106 shows the permission-access message instead of the server's text.
                if (errorCode == 106) {
                    b.showAlert(b.getString(R.string.permission_access_error_message));
                    return;
                }
            }

            // Otherwise the server's own message is shown, and the generic ERROR_MSG text appears
            // only when that message is missing.
            if (!sabaexception.isNull("errorMessage")) {
                String msg = sabaexception.getString("errorMessage");
                b.showAlert(msg);
                return;
            }
            b.showAlert(b.getString(R.string.ERROR_MSG));
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
