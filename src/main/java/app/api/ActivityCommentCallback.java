/*
 * Handles the outcome of posting an activity comment. Errors arrive in onTick as a JSON string,
 * and only a SecurityException entry is passed on: the wrapped Handler.Callback gets a Message
 * with arg1 380 and that entry's errorMessage. Updates arriving in render are only logged.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

import org.json.JSONObject;

public class ActivityCommentCallback extends RemainingTimeFormatter {
    public ActivityCommentCallback(Handler.Callback handlerCallback) {
        super(handlerCallback);
    }

    @Override
    public void onTick(Object errorObject) {
        LogUtil.logLong("PostActivityCommentCommand", "error: " + errorObject.toString());
        // A cast or parse failure, or a SecurityException object without errorMessage, lands in
        // the catch and sends nothing to the callback.
        try {
            JSONObject errorJson = new JSONObject((String) errorObject);
            if (errorJson.has("SecurityException")) {
                String errorMessage = errorJson.getJSONObject("SecurityException").getString("errorMessage");
                Message msg = new Message();
                msg.arg1 = 380;
                msg.obj = errorMessage;
                this.callback.handleMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void render(Object obj) {
        LogUtil.logLong("PostActivityCommentCommand", "update: " + obj.toString());
    }
}
