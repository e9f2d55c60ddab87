/*
 * Fetches the details of one brilalor task by GET, building the path as prefix + uid + /getdetail,
 * and hands the raw response to the formatter's render. logError does nothing.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class TaskDetailRequest extends SabaMobileRequest {
    private static String taskPathPrefix = "/Saba/api/performance/brilalor/task/";

    public TaskDetailRequest(String targetUid, RemainingTimeFormatter timeFormatter) {
        super(taskPathPrefix + targetUid + "/getdetail", "GET", false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
    }
}
