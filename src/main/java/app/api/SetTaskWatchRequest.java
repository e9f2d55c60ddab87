/*
 * Turns watching of a task on or off for one watcher with a PUT that has no formatter; the outcome
 * is ignored.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class SetTaskWatchRequest extends SabaMobileRequest {
    private static String basePath = "/Saba/api/performance/brilalor/task/";

    public SetTaskWatchRequest(String taskId, String watcherId, boolean watchFlag, int userType) {
        // taskId "t1", watcherId "w2", true and 1 give .../task/t1/w2?watchFlag=true&useraType=1.
        super(basePath + taskId + "/" + watcherId + "?watchFlag=" + watchFlag + "&useraType=" + userType, "PUT", false, null, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
    }

    @Override
    protected void logError(String error) {
    }
}
