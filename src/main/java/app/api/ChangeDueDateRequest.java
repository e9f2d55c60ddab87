/*
 * Sends a PUT with the given body to a task's changeduedate endpoint, with no formatter; the
 * response and any error text are ignored.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class ChangeDueDateRequest extends SabaMobileRequest {
    private static String basePath = "/Saba/api/performance/brilalor/task/";

    public ChangeDueDateRequest(String taskId, String body) {
        // For taskId "t1" the URL is /Saba/api/performance/brilalor/task/t1/changeduedate.
        super(basePath + taskId + "/changeduedate", "PUT", body, false, null, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
    }

    @Override
    protected void logError(String error) {
    }
}
