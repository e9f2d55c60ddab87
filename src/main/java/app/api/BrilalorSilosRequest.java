/*
 * Loads the enabled silos from a fixed GET path and hands the raw response to the formatter's
 * render. Failures are not reported by this class.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class BrilalorSilosRequest extends SabaMobileRequest {
    private static String workboardsPath = "/Saba/api/performance/brilalor/silos?context=Enabled";

    public BrilalorSilosRequest(RemainingTimeFormatter timeFormatter) {
        super(workboardsPath, "GET", false, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        timeFormatter.render(response);
    }

    @Override
    protected void logError(String errorMessage) {
    }
}
