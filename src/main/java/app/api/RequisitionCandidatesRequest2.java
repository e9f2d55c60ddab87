/*
 * Posts extra data for one candidate on a requisition, asking for the first page of 20, and
 * renders the result. On failure, the formatter gets a localized message instead of a body.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.spc.R;
import com.garrinix.util.AppshellConfiguration;

// API request for fetching requisition candidates
public class RequisitionCandidatesRequest2 extends SabaMobileRequest {

    private static String basePath = "/Saba/api/recruiting/requisition/";

    public RequisitionCandidatesRequest2(String requisitionId, String candidateId, String additionalData, RemainingTimeFormatter formatter) {
        super(basePath + requisitionId + "/candidates/" + candidateId + "?pageNum=1&pageSize=20", "POST", additionalData, true, formatter, false);
    }

    @Override
    protected void onResponse(String responseBody, RemainingTimeFormatter formatter) {
        formatter.render(responseBody);
    }

    @Override
    protected void logError(String errorBody) {
    }

    @Override
    protected void onError(String errorBody, Exception exception, RemainingTimeFormatter formatter) {
        super.onError(errorBody, exception, formatter);
        // After the base handling, the localized Received_data_incorrect text goes through render
        // just as a response would, so the consumer sees text rather than JSON.
        formatter.render(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.Received_data_incorrect));
    }
}
