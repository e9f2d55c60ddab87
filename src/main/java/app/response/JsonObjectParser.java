/*
 * Parses the response string into a JSONObject and always delivers it to the callback in one
 * Message.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;

/**
 * Converts the response string into a JSONObject and passes it to the callback.
 */
public class JsonObjectParser extends RemainingTimeFormatter {

    public JsonObjectParser(Handler.Callback callBack) {
        super(callBack);
    }

    @Override
    public void render(Object obj) {
        String reponse = (String) obj;
        JSONObject credentialObject = null;
        if (reponse != null && !reponse.equals("")) {
            try {
                credentialObject = new JSONObject(reponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Null, empty or malformed input still produces a message. In that case obj is left null,
        // and arg1 and what stay at their default of 0.
        Message msg = new Message();
        msg.obj = credentialObject;
        callback.handleMessage(msg);
    }
}
