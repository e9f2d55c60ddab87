/*
 * Approves or rejects a transcript with a PUT carrying a quoted audit reason. On success it
 * records an analytics module and, when given a task id and callback, reloads the pending task's
 * inbox thread. On error it dismisses progress and alerts with the server's errorMessage, or with
 * the raw body.
 */
package app.api;

import android.os.Handler;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.response.NotificationItemParser;
import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class TranscriptApprovalRequest extends SabaMobileRequest{
    //false = reject
    //true = approve
    private Boolean approve;

    private String transcriptId;
    private Handler.Callback callback;

    private String pendingTaskId;

    public TranscriptApprovalRequest(String pendingTaskId, String transcriptId, Handler.Callback callback, boolean approve, String rejectReason, RemainingTimeFormatter handler){

        this.transcriptId = transcriptId;
        this.callback = callback;

        // The field already defaults to null, so a null argument leaves the refresh in onResponse
        // switched off.
        if(pendingTaskId != null)
            this.pendingTaskId = pendingTaskId;

        String verb = null;
        if(approve){
            this.approve = true;
            verb = "approve";
        }
        else{
            this.approve = false;
            verb = "reject";
        }

        // Example: transcript t1 rejected with reason Late gives a PUT to
        // /Saba/api/learning/transcript/t1/reject with body {"auditReason":"Late"}; a null reason
        // is sent as "null".
        super.enqueueRequest(String.format("/Saba/api/learning/transcript/%s/%s", transcriptId, verb), "PUT", String.format("{\"auditReason\":%s}", JSONObject.quote(String.valueOf(rejectReason))), handler, "application/json", false);

    }

    @Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {

        if(approve != null) {
            AnalyticsUtil.INSTANCE.trackModule(approve ? "syslv000000000003844" : "syslv000000000003845");
        }

        // Needs all three values; the thread reloaded is the pending task's, not the transcript's.
        if(transcriptId != null && callback != null && pendingTaskId != null){
            new InboxThreadRequest(pendingTaskId, new NotificationItemParser(callback), true);
        }

    }

    @Override
    protected void logError(String jsonResponse) {

        BaseActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        // Progress is dismissed before parsing, so it is cleared even if the alert text falls
        // back.
        activity.dismissProgress();
        String errorMessage = null;

        try {
            JSONObject jsonResponseObj = new JSONObject(jsonResponse);
            // getString throws for a missing key too, so {} as a body is shown as {}.
            errorMessage = jsonResponseObj.getString("errorMessage");
        } catch (JSONException e) {
            e.printStackTrace();
            errorMessage = jsonResponse;
        }

        activity.showAlert(errorMessage);
    }
}
