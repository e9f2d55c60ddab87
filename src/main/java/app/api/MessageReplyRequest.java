/*
 * Posts a reply message whose body is the caller's data string, then reports to the handler's
 * callback. After a response it sends arg1 335. After an error it sends arg1 1, once the base
 * error handling has run.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class MessageReplyRequest extends SabaMobileRequest {

    public MessageReplyRequest(String data, RemainingTimeFormatter handler) {
        super(replyUrl, "POST", data, true, handler, false);
    }

    private static String replyUrl = "/Saba/api/message/reply";

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        if (handler != null) {
            Message msg = new Message();
            msg.arg1 = 335;
            handler.callback.handleMessage(msg);
        }
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
        // The base error handling finishes before the callback is told.
        super.onError(errorMessage, e, handler);
        if (handler != null) {
            Message msg = new Message();
            msg.arg1 = 1;

            handler.callback.handleMessage(msg);
        }

    }
}
