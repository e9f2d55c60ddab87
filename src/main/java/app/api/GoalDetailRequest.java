/*
 * Fetches one goal by id with GET, asking the server to expand its progress, actions, progress
 * history, parent and subgoals. The raw response text goes straight to the handler's render
 * method, and the error hook is empty.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class GoalDetailRequest extends SabaMobileRequest {

    public GoalDetailRequest(String id, RemainingTimeFormatter handler) {
        super(goalUrl + id + "?expand=progress,actions,progress_history,parent,subgoals", "GET", true, handler, false);
    }

    private static String goalUrl = "/Saba/api/performance/goals/";

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        handler.render(response);
    }

    @Override
    protected void logError(String errorMessage) {

    }

}
