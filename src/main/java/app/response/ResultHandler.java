/*
 * Handles an order-related JSON string according to the request code fixed at construction. Code
 * 140 parses an OrderChargeSummary and always reports what and arg1 72. Code 148 reports 52 with
 * no object for the literal "ErrorMessage"; otherwise it reports 51 with an OrderDetails2 and puts
 * the request code in arg2. A null response or any other code sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.OrderChargeSummary;
import app.model2.OrderDetails2;

public class ResultHandler extends RemainingTimeFormatter {

    private short requestCode;

    public ResultHandler(short requestCode, Handler.Callback callback) {
        super(callback);
        this.requestCode = requestCode;
    }

    private OrderDetails2 createErrorInfo(String response) {
        OrderDetails2 orderInfo = new OrderDetails2();
        orderInfo.populateFromJson(response);
        return orderInfo;
    }

    @Override
    public void render(Object response) {

        if (response != null) {

            switch (requestCode) {

                case 140:
                    Message msg1 = new Message();
                    // The finally block sends the message even when parsing throws. In that case
                    // obj stays null, so a 72 message can arrive without a summary.
                    try {
                        String jsonResponse = (String) response;
                        OrderChargeSummary orderChargeSummary = new OrderChargeSummary();
                        orderChargeSummary.parseResponse(jsonResponse, requestCode);
                        msg1.obj = orderChargeSummary;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        msg1.what = 72;
                        msg1.arg1 = 72;
                        callback.handleMessage(msg1);
                    }
                    break;

                case 148:
                    String jsonResponse = (String) response;
                    // The literal string is checked before any parsing, so "ErrorMessage" itself
                    // never reaches populateFromJson.
                    if (jsonResponse.equals("ErrorMessage")) {
                        Message msg2 = new Message();
                        msg2.what = 52;
                        msg2.arg1 = 52;
                        msg2.obj = null;
                        callback.handleMessage(msg2);
                    } else {
                        try {
                            Message msg3 = new Message();
                            msg3.what = 51;
                            msg3.arg1 = 51;
                            msg3.arg2 = this.requestCode;
                            msg3.obj = createErrorInfo(jsonResponse);
                            callback.handleMessage(msg3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;


            }
        }
    }


}
