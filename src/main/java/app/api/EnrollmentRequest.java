/*
 * Fetches one learner's enrollment in an offering and passes the body to the formatter.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class EnrollmentRequest extends SabaMobileRequest {

    public EnrollmentRequest(String offeringId, String learnerId, RemainingTimeFormatter formatter) {
        super(basePath + offeringId + "/learner/" + learnerId, "GET", false, formatter, false);
    }

    /**
     * Declared after the constructor, but assigned when the class initializes, which happens
     * before any constructor runs, so the URL never sees it unset.
     */
    private static String basePath = "/Saba/api/learning/enrollments/offering/";

    @Override
    protected void onResponse(String response, RemainingTimeFormatter formatter) {
        formatter.render(response);
    }

    @Override
    protected void logError(String response) {

    }
}
