/*
 * Reads an applicant id from a JSON array response and passes it to the callback in a Message with
 * arg1 105. The id comes from the first object of the array at index 1, under "id" and then "id"
 * again; an empty inner array gives "" instead.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;

public class ApplicantIdHandler extends RemainingTimeFormatter {

    public ApplicantIdHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object response) {
        if (response != null) {
            String jsonHttpResponse = (String) response;
            JSONArray userDetailsArray;
            try {
                userDetailsArray = new JSONArray(jsonHttpResponse);
                JSONArray arrayObject = userDetailsArray.getJSONArray(1);


                Message msg = new Message();
                if (arrayObject != null && arrayObject.length() > 0) {
                    JSONObject jsonObject = arrayObject.getJSONObject(0);
                    JSONObject idNodeObject = jsonObject.getJSONObject("id");
                    String applicantId = idNodeObject.getString("id");
                    msg.obj = applicantId;
                } else {
                    // An empty list still produces a message, so the callback can tell "no
                    // applicant" apart from a parse failure, which sends nothing at all.
                    msg.obj = "";
                }
                msg.arg1 = 105;
                callback.handleMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
