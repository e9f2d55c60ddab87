/*
 * Sends an approve or reject decision for a recruiting requisition or job offer, then records an
 * analytics module hit and may reload an inbox thread. The constructor sets entityType and action
 * while it builds the path, then queues the POST with a JSON content type. onResponse reads those
 * two fields back to pick the tracking id, so the strings set here must match the ones compared
 * there. Failures dismiss the progress indicator and show a generic action-failed alert.
 */
package app.api;

import android.os.Handler;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.response.NotificationItemParser;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;

public class ApprovalRequest extends SabaMobileRequest {
    private static String approvalPathTemplate = "/Saba/api/recruiting/%ROLE%/%ID%/approval/%ACTION%";
    private String action;
    private String entityType;
    private String target;
    private Handler.Callback callback;

    public ApprovalRequest(String candidateId, String target, Handler.Callback callback, boolean isJob, boolean isApprove, RemainingTimeFormatter timeFormatter, String payload) {
        this.target = target;
        this.callback = callback;
        // The assignments inside the ternaries set the fields as a side effect. For example, isJob
        // true, isApprove false and id 42 give .../recruiting/requisition/42/approval/Reject.
        String path = approvalPathTemplate.replace("%ROLE%", isJob ? (this.entityType = "requisition") : (this.entityType = "joboffer")).replace("%ID%", candidateId).replace("%ACTION%", isApprove ? (this.action = "Approve") : (this.action = "Reject"));
        enqueueRequest(path, "POST", payload, timeFormatter, "application/json", false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
        // Analytics id depends on the approved entity and the chosen action
        String analyticsTrackingId = null;
        if (entityType.equals("requisition")) {
            analyticsTrackingId = action.equals("Approve") ? "syslv000000000003840" : "syslv000000000003841";
        }
        if (entityType.equals("joboffer")) {
            analyticsTrackingId = action.equals("Approve") ? "syslv000000000003842" : "syslv000000000003843";
        }
        if (analyticsTrackingId != null) {
            AnalyticsUtil.INSTANCE.trackModule(analyticsTrackingId);
        }
        // The inbox thread is fetched again only when both a target and a callback were given. The
        // new request is not kept; its result goes to a NotificationItemParser that wraps the same
        // callback.
        if (target != null && this.callback != null) {
            new InboxThreadRequest(target, new NotificationItemParser(this.callback), true);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
        activity.dismissProgress();
        activity.showAlert(activity.getResources().getString(R.string.res_actionFailed));
    }
}
