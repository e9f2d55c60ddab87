/*
 * Maps an Integer result code to a callback message. -1 sends arg1 -1 with the code given at
 * construction as obj, 1 sends arg1 1 with no obj, and any other value sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

public class StringResultHandler2 extends RemainingTimeFormatter {

    private String wwidPassWord;

    public StringResultHandler2(Handler.Callback callback, String codewwid) {
        super(callback);
        this.wwidPassWord = codewwid;
    }

    @Override
    public void render(Object response) {
        // The response must be a non-null Integer, because unboxing null throws
        // NullPointerException.
        int result = ((Integer) response);

        android.os.Message msg = new android.os.Message();
        switch (result) {
            case -1:
                msg.arg1 = -1;
                msg.obj = wwidPassWord;
                callback.handleMessage(msg);
                break;

            case 1:
                msg.arg1 = 1;
                callback.handleMessage(msg);
                break;
        }
    }
}
