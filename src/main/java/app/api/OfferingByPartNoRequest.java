/*
 * Results reach the caller only through the Handler.Callback. The body arrives with arg1 29 on
 * success, and the error text with arg1 55 on failure.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

// Fetches offering details by part number with callback
public class OfferingByPartNoRequest extends SabaMobileRequest {

    private Handler.Callback callback;
    private static String basePath = "/Saba/api/learning/offering/partNo/";

    public OfferingByPartNoRequest(String partNumber, Handler.Callback callback) {
        // The part number is appended as is, so "P-100" gives
        // /Saba/api/learning/offering/partNo/P-100.
        super(basePath + partNumber, "GET", null, false, null, false);
        this.callback = callback;
    }

    @Override
    protected void onResponse(String responseData, RemainingTimeFormatter remainingTimeFormatter) {
        Message message = new Message();
        message.arg1 = 29;
        message.obj = responseData;
        callback.handleMessage(message);
    }

    @Override
    protected void logError(String errorData) {
        // Both paths call the callback without a check, so the constructor must receive a non-null
        // one.
        Message message = new Message();
        message.arg1 = 55;
        message.obj = errorData;
        callback.handleMessage(message);
    }
}
