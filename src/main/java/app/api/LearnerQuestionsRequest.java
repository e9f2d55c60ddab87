/*
 * Loads the learner questions list with a GET and hands the raw response text to the handler's
 * render method; the error hook is empty, so this class produces nothing on failure.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class LearnerQuestionsRequest extends SabaMobileRequest {

    public LearnerQuestionsRequest(RemainingTimeFormatter handler) {
        super(learnerQuestionsUrl, "GET", false, handler, false);
    }

    private static String learnerQuestionsUrl = "/Saba/api/performance/sabapulse/learnerquestions";

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        handler.render(response);
    }

    @Override
    protected void logError(String errorMessage) {

    }

}
