/*
 * Posts a drop request for one enrollment with the given payload and override headers. Both the
 * success body and the error text go to the formatter's render method, so the caller tells them
 * apart by content.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import com.garrinix.util.LogUtil;

import java.util.HashMap;

public class DropEnrollmentPostRequest extends SabaMobileRequest {

    public DropEnrollmentPostRequest(String offeringId, String payload, HashMap<String, String> overrideHeaders, RemainingTimeFormatter callback) {
        super(buildDropUrl(offeringId), "POST", payload, false, callback, overrideHeaders,false);
    }

    private static String buildDropUrl(String offeringId) {
        String dropUrl = "/Saba/api/learning/enrollments/%s/drop";
        // The offering id fills the single %s, so "123" gives
        // /Saba/api/learning/enrollments/123/drop, and a null id is formatted as "null".
        dropUrl = String.format(dropUrl, offeringId);
        return dropUrl;
    }

    @Override
    protected void logError(String errorMessage) {
        // Only logs here; nothing is shown to the user from this method.
        LogUtil.logLong("DropRegistrationRequest", "errorMessage-->errorMessage = " + errorMessage);
    }

    /**
     * Base error handling runs first, then the raw error text is rendered through the success
     * formatter, so callback must be non-null.
     */
    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        super.onError(errorMessage,e,callback);
        callback.render(errorMessage);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        callback.render(response);
    }
}
