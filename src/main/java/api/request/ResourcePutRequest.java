package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import java.util.HashMap;

public class ResourcePutRequest extends SabaMobileRequest {

    public ResourcePutRequest(String url, String body, RemainingTimeFormatter r, HashMap<String, String> overrideHeaders) {
        // Sends the JSON body with overrideHeaders; r must be non-null because both success and
        // error render through it.
        sendRequest(url, "PUT", body, null, null, r, "application/json", false, null, overrideHeaders, false, false, null);
    }

    @Override
    protected void logError(String errorMessage) {

    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter r) {
        super.onError(errorMessage, e, r);
        r.render(errorMessage);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter r) {
        r.render(response);
    }
}
