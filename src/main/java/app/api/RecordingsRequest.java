/*
 * Fetches the list of event recordings and passes the body to the formatter; on failure it
 * notifies the formatter's callback directly instead.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class RecordingsRequest extends SabaMobileRequest {
    
    public RecordingsRequest(RemainingTimeFormatter formatter) {
        super(basePath, "GET", false, formatter, false);
    }

    private static String basePath = "/Saba/api/platform/mobile/events/recordings";

    @Override
    protected void onResponse(String response, RemainingTimeFormatter formatter) {
        formatter.render(response);
    }

    @Override
    protected void logError(String response) {

    }

    @Override
    protected void onError(String response, Exception ex, RemainingTimeFormatter formatter) {
        // The message carries only the fixed codes arg1 2 and arg2 3, with no error text, and the
        // base onError is not called.
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = 3;
        formatter.callback.handleMessage(msg);
    }
}
