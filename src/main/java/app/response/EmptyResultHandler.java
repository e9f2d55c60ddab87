/*
 * Ignores its input and posts a message with arg1 135 and no obj, so the receiver gets only that
 * code.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

public class EmptyResultHandler extends RemainingTimeFormatter {

    public EmptyResultHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object inputObj) {

        Message message = new Message();
        message.arg1 = 135;

        callback.handleMessage(message);
    }

}
