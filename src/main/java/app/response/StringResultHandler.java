/*
 * Forwards the raw response string to the callback as the message object, with arg1 and arg2 left
 * at 0; null input sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

public class StringResultHandler extends RemainingTimeFormatter {

    public StringResultHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object data) {
        String jsonString = (String) data;
        if (jsonString != null) {
            Message message = new Message();
            message.obj = jsonString;
            callback.handleMessage(message);
        }
    }
}
