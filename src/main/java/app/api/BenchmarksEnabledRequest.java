/*
 * Fetches whether benchmarks are enabled with a GET and passes the raw JSON to the formatter; the
 * inherited error handling stays, and logError is overridden to do nothing.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class BenchmarksEnabledRequest extends SabaMobileRequest {

	private static String pathToBenchmarksEnabledRequest = "/Saba/api/common/benchmarks/enabled";
    public BenchmarksEnabledRequest(RemainingTimeFormatter handler) {
        super(pathToBenchmarksEnabledRequest,"GET", false, handler, false);

    }

    @Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
		// The formatter is used without a null check, so callers must supply one.
		handler.render(jsonResponse);
	}
	
	@Override
	protected void logError(String errorMessage) {
			}

}
