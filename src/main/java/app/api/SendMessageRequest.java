/*
 * Posts a message body to the fixed send path. It reports the outcome to the callback's inner
 * Handler.Callback as a message whose arg1 is 335 on success and 1 on error.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class SendMessageRequest extends SabaMobileRequest {

    private static String sendPath = "/Saba/api/message/send";

    public SendMessageRequest(String post, RemainingTimeFormatter callback) {
        super(sendPath, "POST", post, false, callback, false);
    }

    @Override
    protected void onResponse(String responseText, RemainingTimeFormatter callback) {
        // render
        if (callback != null) {
            Message msgObj = new Message();
            msgObj.arg1 = 335;

            callback.callback.handleMessage(msgObj);
        }
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        // The base onError runs before the handler is told of the failure.
        super.onError(errorMessage, e, callback);

        if (callback != null) {
            Message msgObj = new Message();
            msgObj.arg1 = 1;
            callback.callback.handleMessage(msgObj);
        }
    }
}
