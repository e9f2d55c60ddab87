/*
 * Fetches the benchmarks list with a GET and renders the raw JSON through the formatter, which
 * must be non-null; logError is overridden to do nothing.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class BenchmarksRequest extends SabaMobileRequest {

	private static String pathToBenchmarksRequest = "/Saba/api/common/benchmarks";
	@Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
		handler.render(jsonResponse);

	}
	@Override
	protected void logError(String errorMessage) {

	}

    public BenchmarksRequest(RemainingTimeFormatter handler) {
        super(pathToBenchmarksRequest, "GET", false, handler, false);

    }

}
