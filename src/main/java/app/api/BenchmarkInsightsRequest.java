/*
 * Sends a POST with the given body to the benchmark insights endpoint for one app id and renders
 * the response text through the callback, while logError leaves errors unhandled.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class BenchmarkInsightsRequest extends SabaMobileRequest {

    public BenchmarkInsightsRequest(String appId, String postBody, RemainingTimeFormatter callback) {
        super(getUrl(appId), "POST", postBody, false, callback, false);
    }

    private static String getUrl(String appId) {
        return "/Saba/api/common/benchmarks/insights/" + appId;
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        callback.render(responseText);
    }

    @Override
    protected void logError(String errorMessage)
    {

    }
}
