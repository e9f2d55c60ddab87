/*
 * Fetches job offer details for an offer id and a requisition id, renders them, and then closes
 * the progress indicator on the shared activity. On error it shows errorMessage from a JSON body
 * in an alert. It falls back to the ERROR_MSG string when the body is not JSON or lacks that key.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class JobOfferDetailsRequest extends SabaMobileRequest {

    /**
     * The two %s slots take the offer id and then the requisition id.
     */
    private static String detailsPath = "/Saba/api/recruiting/joboffer/details/%s?jobRequisitionId=%s";

    public JobOfferDetailsRequest(String uid, String jid, RemainingTimeFormatter callback) {
        super(getUrl(uid, jid), "GET", false, callback, false);
    }

    private static String getUrl(String uid, String jid){
        return String.format(detailsPath, uid, jid);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);

        BaseActivity acObj = AppshellConfiguration.getInstance().getSpcActivity();
        acObj.dismissProgress();
    }


    @Override
    protected void logError(String errorMessage)
    {
        BaseActivity acObj = AppshellConfiguration.getInstance().getSpcActivity();

        JSONObject jobOfferDetailsObj = null;
        try {
            // Progress is dismissed and the alert shows the errorMessage when the error is JSON
            // with an errorMessage. Otherwise the generic error text is shown.
            jobOfferDetailsObj = new JSONObject(errorMessage);
            errorMessage = jobOfferDetailsObj.getString("errorMessage");
            acObj.dismissProgress();
            acObj.showAlert(errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            acObj.dismissProgress();
            // Both branches dismiss progress before showing an alert, so the indicator is closed
            // on either outcome.
            acObj.showAlert(acObj.getString(R.string.ERROR_MSG));
        }

    }
}
