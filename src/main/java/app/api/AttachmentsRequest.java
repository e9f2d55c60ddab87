/*
 * Fetches the attachment list for one target uid by GET, placing the uid between a fixed brilalor
 * prefix and /getAttachments. The raw response goes to the formatter's render, and logError does
 * nothing, so failures are not reported here.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class AttachmentsRequest extends SabaMobileRequest {
    private static String attachmentsPathPrefix = "/Saba/api/performance/brilalor/";

    public AttachmentsRequest(String targetUid, RemainingTimeFormatter timeFormatter) {
        super(attachmentsPathPrefix + targetUid + "/getAttachments", "GET", false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
    }
}
