/*
 * Posts a caller-supplied body and headers to a caller-supplied path, logs the outcome, and
 * renders either the JSON response or the error text through the formatter, which must be
 * non-null.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

import java.util.HashMap;

public class MarkRejectedRequest extends SabaMobileRequest {

    @Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
        LogUtil.logLong("MarkRejctedRequest","jsonResponse = "+jsonResponse);
        handler.render(jsonResponse);
    }

	@Override
	protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
		super.onError(errorMessage, e, handler);
		LogUtil.logLong("MarkRejctedRequest","errorMessage = "+errorMessage);
		handler.render(errorMessage);
	}

    public MarkRejectedRequest(String path, String body, HashMap<String, String> headers, RemainingTimeFormatter handler) {
        // Uses the base constructor variant that takes a headers map.
        super(path, "POST", body, false, handler, headers, false);
    }

}
