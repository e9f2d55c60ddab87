/*
 * Posts a payload to the benchmarks endpoint for one user id and passes the raw response to the
 * formatter's render. logError is empty, so failures leave no trace in this class.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class BenchmarkRequest extends SabaMobileRequest {
    public BenchmarkRequest(String userId, String payload, RemainingTimeFormatter timeFormatter) {
        super("/Saba/api/common/benchmarks/" + userId, "POST", payload, false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
    }
}
