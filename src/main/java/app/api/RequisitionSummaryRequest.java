/*
 * Fetches one job requisition's summary by id, logs the raw body and passes it to the formatter,
 * which must not be null.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class RequisitionSummaryRequest extends SabaMobileRequest {

    public RequisitionSummaryRequest(String requisitionId, RemainingTimeFormatter remainingTimeFormatter) {
        // For id "R1" the path is /Saba/api/component/job-requisition/R1.
        super(String.format("/Saba/api/component/job-requisition/%s", requisitionId), "GET", false, remainingTimeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        LogUtil.logLong("GetReqSummaryReq", "processResponse= " + response);
        remainingTimeFormatter.render(response);
    }

    @Override
    protected void logError(String error) {
    }
}
