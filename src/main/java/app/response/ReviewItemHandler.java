/*
 * Checks an order response for a server error before parsing it into OrderDetails, and reports
 * either outcome to the callback in a Message.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.spc.R;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.OrderDetails;
import com.garrinix.util.AppshellConfiguration;

public class ReviewItemHandler extends RemainingTimeFormatter {

    public ReviewItemHandler(Handler.Callback callback) {
        super(callback);
    }

    /**
     * Hands the raw string to parseOrderJson rather than the JSONObject already built in render.
     */
    private OrderDetails toItem(String jsonData) {
        OrderDetails item = new OrderDetails();
        item.parseOrderJson(jsonData);
        return item;
    }

    /**
     * A null body produces no callback at all; a thrown exception is reported with arg1 1.
     */
    @Override
    public void render(Object body) {
        String jsonData = (String) body;
        Message msg = new Message();

        OrderDetails item = null;
        if (jsonData != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
                // An errorMessage key marks a failure: arg1 becomes 1, obj holds the error text,
                // and the method returns before any OrderDetails is built.
                if (jsonObject.has("errorMessage")) {
                    msg.arg1 = 1;
                    String error = null;
                    if (!jsonObject.isNull("errorCode")) {
                        // 140307: invalid session
                        if (jsonObject.getInt("errorCode") == 140307)
                            error = AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.review_item_handler_error);
                    }

                    // The localized string replaces the server text only for that one code; any
                    // other code, or a null code, keeps errorMessage.
                    msg.obj = error == null?jsonObject.getString("errorMessage"):error;
                    callback.handleMessage(msg);
                    return;
                } else {
                    // arg1 -1 marks success, with an OrderDetails in obj.
                    msg.arg1 = -1;
                }

                item = toItem(jsonData);
                msg.obj = item;
                callback.handleMessage(msg);
            } catch (Exception e) {
                // A fresh Message is sent instead of msg, which may already hold arg1 -1. Its obj
                // is the exception text, in the same shape as a server error.
                e.printStackTrace();
                Message errorMsg = new Message();
                errorMsg.arg1 = 1;
                errorMsg.obj = e.toString();
                callback.handleMessage(errorMsg);
            }
        }
    }

}
