/*
 * Forwards any response unchanged to the callback as obj, tagged with arg1 7 and the constructor's
 * request code in arg2, without parsing or null checks.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;

import app.handler.RemainingTimeFormatter;

public class TaggedHandler extends RemainingTimeFormatter {
    private int requestCode;

    public TaggedHandler(Handler.Callback callback, int requestCode, SabaMobileRequest request) {
        super(callback);
        this.requestCode = requestCode;
    }

    @Override
    public void render(Object response) {
        Message msg = new Message();
        msg.obj = response;
        msg.arg1 = 7;
        msg.arg2 = requestCode;
        callback.handleMessage(msg);
    }
}
