/*
 * Sends a PUT with the caller's body to the movetask endpoint; no formatter is attached, and the
 * response and errors are ignored.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class MoveTaskRequest extends SabaMobileRequest {
    private static String basePath = "/Saba/api/performance/brilalor/movetask";

    public MoveTaskRequest(String body) {
        super(basePath, "PUT", body, false, null, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
    }

    @Override
    protected void logError(String error) {
    }
}
