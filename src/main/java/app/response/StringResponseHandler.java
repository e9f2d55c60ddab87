package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

/**
 * The type String response handler.
 */
public class StringResponseHandler extends RemainingTimeFormatter {

    /**
     * Instantiates a new String response handler.
     *
     * @param callback the callback
     */
    public StringResponseHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object responseObj) {
        // The response is passed on unchanged with arg1 134 and may be null. A non-String input
        // throws here, and then no message is sent.
        try {
            String response = (String) responseObj;
            Message msg = new Message();
            msg.arg1 = 134;
            msg.obj = response;
            callback.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
