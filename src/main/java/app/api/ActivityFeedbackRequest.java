/*
 * Posts a feedback payload for one activity-stream resource by filling its id into the path
 * template. A successful response is ignored. A failure shows a fixed resource string as an alert
 * on the current activity and logs the error text.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class ActivityFeedbackRequest extends SabaMobileRequest {
    private static String feedbackPathTemplate = "/Saba/api/activitystream/resource/%s/feedback";

    public ActivityFeedbackRequest(String resourceId, String payload, RemainingTimeFormatter timeFormatter) {
        super(feedbackPath(resourceId), "POST", payload, true, timeFormatter, false);
    }

    /**
     * For example, resource id r1 gives .../activitystream/resource/r1/feedback.
     */
    private static String feedbackPath(String resourceId) {
        return String.format(feedbackPathTemplate, resourceId);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
    }

    @Override
    protected void logError(String errorMessage) {
        AppshellConfiguration.getInstance().getSpcActivity().showAlert(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.obj));
        LogUtil.logLong("PostActivityCommentReq", "errorMessage = " + errorMessage);
    }
}
