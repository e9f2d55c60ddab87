/*
 * Approves or rejects an enrollment with a PUT whose JSON body carries the reason. On success it
 * ticks the session, records an analytics module and, when given a task id and callback, reloads
 * that inbox thread through a NotificationItemParser. On error it shows an alert on the current
 * activity, using the server's errorMessage when the body has one.
 */
package app.api;

import android.os.Handler;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.response.NotificationItemParser;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollmentApprovalRequest extends SabaMobileRequest {

    //false = reject
    //true = approve
    private Boolean approve;

    private String pendingTaskId;
    private Handler.Callback callback;

    /**
     * Template whose placeholder takes an already-quoted JSON string; the constructor overwrites
     * this field with the filled-in body.
     */
    private String auditReason = "{\"auditReason\":%s}";

    private static String pathToEnrollmentPut = "/Saba/api/learning/enrollments/%s/%s";

    public EnrollmentApprovalRequest(String pendingTaskId, String enrollmentId, Handler.Callback callback, boolean approve, String rejectReason, RemainingTimeFormatter handler, HashMap<String, String> headers) {

        this.pendingTaskId = pendingTaskId;
        this.callback = callback;

        String verb = null;
        if(approve){
            this.approve = true;
            verb = "approve";
        }
        else{
            this.approve = false;
            verb = "reject";
        }

        // String.valueOf turns a null reason into the text null, and JSONObject.quote adds quotes
        // and escaping. So a reason of Late gives {"auditReason":"Late"}, and a null reason gives
        // {"auditReason":"null"}.
        auditReason = String.format(auditReason, JSONObject.quote(String.valueOf(rejectReason)));
        // Example path: enrollment e1 with approve false gives
        // /Saba/api/learning/enrollments/e1/reject; the caller's headers go along with a JSON
        // content type.
        super.sendRequest(String.format(pathToEnrollmentPut, enrollmentId,verb), "PUT", auditReason, null, null, handler, "application/json",true, "", headers,false,false,null);
    }

    @Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
        AppshellConfiguration.getInstance().getSpcActivity().onSessionTick(100L);

        if(approve != null) {
            AnalyticsUtil.INSTANCE.trackModule(approve ? "syslv000000000003838" : "syslv000000000003839");
        }

        // The inbox refresh needs both values; without either, success stops after the session
        // tick and analytics.
        if(pendingTaskId != null && callback != null){
            new InboxThreadRequest(pendingTaskId, new NotificationItemParser(callback), true);
        }

    }

    @Override
    protected void logError(String jsonResponse) {

        BaseActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        // Fallback shown when the body is JSON but has no non-null errorMessage.
        String errorMessage = AppContext.getContext().getString(R.string.alert_msg);

        try {
            JSONObject jsonResponseObj = new JSONObject(jsonResponse);
            if (jsonResponseObj.has("errorMessage") && !jsonResponseObj.isNull("errorMessage")) {
                errorMessage = jsonResponseObj.getString("errorMessage");
            }
        } catch (JSONException e) {
            e.printStackTrace();

            // A body that is not JSON is shown to the user as it is.
            errorMessage = jsonResponse;

        } finally {
            // Runs on every path, so the progress indicator is always dismissed before the alert
            // appears.
            activity.dismissProgress();
            activity.showAlert(errorMessage);
        }
    }
}
