package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;

/**
 * Deletes a task attachment and only dismisses the progress on success; errors are not reported.
 */
public class BrilalorAttachmentDeleteRequest extends SabaMobileRequest {

    public BrilalorAttachmentDeleteRequest(String taskID, String attachmentId) {
        // The static URL is set at class load, so using it here works even though it is declared
        // below. Example: task 7, attachment 9 gives ".../brilalor/7/9/deleteAttachment".
        super(brilalorUrl + taskID + "/" + attachmentId + "/deleteAttachment", "DELETE", true, null, false);
    }

    private static String brilalorUrl = "/Saba/api/performance/brilalor/";

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
    }

    @Override
    protected void logError(String errorMessage) {

    }

}
