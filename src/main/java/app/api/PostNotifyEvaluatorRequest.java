/*
 * Posts a list of user names to the notify-evaluator endpoint for one held checklist and, on
 * success, shows an alert naming the evaluators. The constructor builds the JSON body and sends it
 * only when userNames is not null, keeping evaluatorNames for onResponse. On error it closes
 * progress and shows one of three alert texts: the server's errorMessage, the raw error text when
 * that text is not JSON, or a generic alert.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PostNotifyEvaluatorRequest extends SabaMobileRequest {

    /**
     * evaluatorNames - names of the evaluators shown in the success alert
     */
    private String[] evaluatorNames = null;

    /**
     * postData is sent as ["java.util.ArrayList", ["username1", "username2" ...]]
     */
    public PostNotifyEvaluatorRequest(String heldCheckId, String[] evaluatorNames, String[] userNames, RemainingTimeFormatter callback) {
        // Construct postData for usernames in webservice supported format
        if (userNames != null) {
            this.evaluatorNames = evaluatorNames;

            // Joins non-null names as quoted, comma-separated strings. Example: {"a", null, "b"}
            // builds "a","b", giving the body ["java.util.ArrayList",["a","b"]], and with no
            // non-null names the inner list is empty.
            StringBuilder sb = new StringBuilder();
            int arrayLength = userNames.length;

            for(int i = 0; i < arrayLength; i++)
            {
                if (userNames[i] != null) {
                    if (sb.length() > 0) {
                        sb.append("\",\"");
                    } else {
                        sb.append("\"");
                    }

                    sb.append(userNames[i]);
                }
            }
            // The closing quote is added only when at least one name was written.
            if (sb.length() > 0) {
                sb.append("\"");
            }
            String postData = "[\"java.util.ArrayList\",[" + sb + "]]";
            LogUtil.logLong("PostNotifyEvaluatorRequest", "postData = "+ postData);

            postNotify(heldCheckId, postData, callback);
        }
    }

    private void postNotify(String heldCheckId, String postData, RemainingTimeFormatter callback)
    {
        String url = "/Saba/api/common/heldchecklist/" + heldCheckId + "/notifyevalutor";
        enqueueRequest(url, "POST", postData, callback, "application/json", false);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        SPCActivity acObj = AppshellConfiguration.getInstance().getSpcActivity();
        acObj.dismissProgress();

        // Defaults to the word Evaluator when no names were stored. A stored array whose items are
        // all null gives empty text instead.
        StringBuilder sb = new StringBuilder("Evaluator");
        if (evaluatorNames != null) {
            sb = new StringBuilder();

            for (int i=0; i < evaluatorNames.length; ++i) {
                if (evaluatorNames[i] != null) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(evaluatorNames[i]);
                }
            }
        }

        // A comma in the joined text, as with two or more names, selects
        // post_notify_evaluator_request_contains, and otherwise
        // post_notify_evaluator_request_contains_2 is used. Either format receives the joined
        // names.
        acObj.showAlert(String.format(sb.toString().contains(",")?acObj.getResources().getString(R.string.post_notify_evaluator_request_contains):acObj.getResources().getString(R.string.post_notify_evaluator_request_contains_2), sb.toString()));
    }

    @Override
    protected void logError(String errorMessage)
    {
        LogUtil.logLong("PostNotifyEvaluatorRequest", "errorMessage = "+ errorMessage);

        BaseActivity acObj = AppshellConfiguration.getInstance().getSpcActivity();
        String alertMsg = AppContext.getAppContext().getString(R.string.alert_msg);

        try {
            JSONObject jsonObj = new JSONObject(errorMessage);
            // A present but null errorMessage keeps the generic alert text.
            if (jsonObj.has("errorMessage") && !jsonObj.isNull("errorMessage")) {
                alertMsg = jsonObj.getString("errorMessage");
            }
        }catch (JSONException e) {
            e.printStackTrace();
            alertMsg = errorMessage;
        } finally {
            // Runs in finally, so progress is dismissed and an alert is shown whether or not
            // parsing succeeded.
            acObj.dismissProgress();
            acObj.showAlert(alertMsg);
        }
    }
}
