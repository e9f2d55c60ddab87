/*
 * Posts a job description body to the rate endpoint for one requisition, passing the experience
 * and potential ratings as query parameters. The response and errors are not acted on.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class RequisitionRateRequest extends SabaMobileRequest {
    private static String ratePath = "/Saba/api/recruiting/requisition/rate/";

    public RequisitionRateRequest(String jobRequisitonId, int experienceRating, int potentialRating, String jobDesc, RemainingTimeFormatter callback) {
        super(getUrl(jobRequisitonId, experienceRating, potentialRating), "POST", jobDesc, true, callback, false);
    }

    private static String getUrl(String jobRequisitonId, int experienceRating, int potentialRating) {
        // Example: id r1 with ratings 3 and 4 gives
        // /Saba/api/recruiting/requisition/rate/r1?experiencerating=3&potentialrating=4.
        return ratePath + jobRequisitonId + "?experiencerating=" + experienceRating + "&potentialrating=" + potentialRating;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        // no op
    }

    @Override
    protected void logError(String errorMessage) { }
}
