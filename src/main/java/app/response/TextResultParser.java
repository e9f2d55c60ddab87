/*
 * Posts arg1 116 with a null obj when the input is the literal "ErrorMessage". Otherwise it parses
 * the text into an OrderDetails and posts it with arg1 117. Null input posts nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.OrderDetails;

public class TextResultParser extends RemainingTimeFormatter {

    public TextResultParser(Handler.Callback callback) {
        super(callback);
    }
    private OrderDetails toTextItem(String json) {
        OrderDetails orderDetail = new OrderDetails();
        orderDetail.parseOrderJson(json);
        return orderDetail;
    }
    @Override
    public void render(Object r) {
        String result = (String) r;
        if (result != null && result.equals("ErrorMessage")) {
            Message message = new Message();
            message.arg1 = 116;
            message.obj = null;
            callback.handleMessage(message);
            return;
        }
        Message message;
        if (result != null) {
            // Any exception, whether from parseOrderJson or from the callback itself, is caught
            // and printed; if parsing throws, no message reaches the caller.
            try {
                message = new Message();
                message.arg1 = 117;
                message.obj = toTextItem(result);
                callback.handleMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
