/*
 * Interprets the result of a payment call and reports it to the callback with a result code in
 * arg1. The constructor fixes which request the response belongs to (responseFor 2, 12 or 13) and
 * whether it came from the add flow. render picks the code from those two values and from whether
 * the body has an errorMessage key. Error codes carry the message text in obj, and non-add
 * successes for requests 2 and 13 carry the first payment id. A null body, an unparseable body or
 * any other responseFor value sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;

public class PaymentResultParser extends RemainingTimeFormatter {

    /**
     * Selects between two code pairs for requests 2 and 13; it is not consulted for request 12.
     */
    private boolean isAddFlow;
    private short responseFor;

    public PaymentResultParser(Handler.Callback callback, boolean isAddFlow, short responseFor) {
        super(callback);

        this.isAddFlow = isAddFlow;
        this.responseFor = responseFor;
    }


    /**
     * Walks payments, then its index 1 list, then the first entry's id. Returns null when payments
     * is absent or JSON null, or when any step throws, for example on an empty list at index 1.
     */
    private String getPaymentId(JSONObject jsonObject) {
        String paymentId = null;

        try {
            if (!jsonObject.isNull("payments")) {
                paymentId = jsonObject.getJSONArray("payments").getJSONArray(1).getJSONObject(0).getString("id");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return paymentId;

    }

    @Override
    public void render(Object responseObject) {

        String responseStr = (String) responseObject;

        if (responseStr != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseStr);
                Message message = new Message();


                // Example: responseFor 2, not the add flow, and no errorMessage gives arg1 120,
                // with obj set to the payment id, which may be null.
                if (responseFor == 2) {
                    if (jsonObject.has("errorMessage")) {
                        if (isAddFlow) {
                            message.arg1 = 121;
                        } else {
                            message.arg1 = 119;
                        }

                        message.obj = jsonObject.getString("errorMessage");

                        callback.handleMessage(message);
                    } else {

                        // The add-flow success leaves obj null.
                        if (isAddFlow) {
                            message.arg1 = 122;
                        } else {
                            message.arg1 = 120;
                            message.obj = getPaymentId(jsonObject);
                        }

                        callback.handleMessage(message);

                    }
                } else if (responseFor == 12) {

                    // Request 12 ignores isAddFlow and sends no payment id on success.
                    if (jsonObject.has("errorMessage")) {
                        message.arg1 = 125;

                        message.obj = jsonObject.getString("errorMessage");

                        callback.handleMessage(message);

                    } else {
                        message.arg1 = 126;
                        callback.handleMessage(message);
                    }

                } else if (responseFor == 13) {
                    if (jsonObject.has("errorMessage")) {
                        if (isAddFlow) {
                            message.arg1 = 129;
                        } else {
                            message.arg1 = 127;
                        }

                        message.obj = jsonObject.getString("errorMessage");

                        callback.handleMessage(message);
                    } else {

                        if (isAddFlow) {
                            message.arg1 = 130;
                        } else {
                            message.arg1 = 128;
                            message.obj = getPaymentId(jsonObject);
                        }

                        callback.handleMessage(message);

                    }
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }
}
