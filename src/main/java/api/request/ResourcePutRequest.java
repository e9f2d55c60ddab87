/*
 * Sends a JSON body with PUT and renders either the response body or the error text through the
 * same formatter, so callers tell success from failure by content.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import java.util.HashMap;

public class ResourcePutRequest extends SabaMobileRequest {

    public ResourcePutRequest(String url, String body, RemainingTimeFormatter callback, HashMap<String, String> overrideHeaders) {
        // Sends the JSON body with overrideHeaders; callback must be non-null because both success and
        // error render through it.
        sendRequest(url, "PUT", body, null, null, callback, "application/json", false, null, overrideHeaders, false, false, null);
    }

    @Override
    protected void logError(String errorMessage) {

    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        super.onError(errorMessage, e, callback);
        // This runs after the base error handling and passes the raw error text to render.
        callback.render(errorMessage);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        callback.render(response);
    }
}
