/*
 * Parses a security-question lookup into a SessionGroup holding the email, question count, user
 * name and question list. It reports the result to the callback with arg1 118, even after a parse
 * failure. A response whose errorCode is present and non-null yields a null obj instead. If a
 * JSONException occurs, the partly filled group is still sent, because the message is built after
 * the try.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.SessionGroup;
import app.model2.SessionItem;

public class SecurityQuestionsParser extends RemainingTimeFormatter {

    public SecurityQuestionsParser(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object responseObject) {

        String jsonString = (String) responseObject;

        SessionGroup sessionGroup = new SessionGroup();

        try {


            JSONObject securityInfoObject = new JSONObject(jsonString);

            // isNull is true for a missing key as well as for a JSON null, so only a response with
            // a real errorCode value takes the else branch.
            if (securityInfoObject.isNull("errorCode")) {
                sessionGroup.setTitle(securityInfoObject.getString("emailId"));
                sessionGroup.setSize(securityInfoObject.getInt("noOfSecurityQuestion"));
                sessionGroup.setCode(securityInfoObject.getString("userName"));


                // The questions are read from index 1 of the wrapper array.
                JSONArray questionsObject = securityInfoObject.getJSONArray("securityQuestionDTOList").getJSONArray(1);

                ArrayList<SessionItem> sessionItems = new ArrayList<>();

                for (int i = 0; i < questionsObject.length(); i++) {
                    JSONObject sessionItemObj = questionsObject.getJSONObject(i);

                    SessionItem sessionItem = new SessionItem();

                    sessionItem.setId(sessionItemObj.getString("name"));
                    sessionItem.setLabel(sessionItemObj.getString("id"));
                    sessionItem.setTitle(sessionItemObj.getString("displayName"));

                    sessionItems.add(sessionItem);
                }

                sessionGroup.setItems(sessionItems);

            } else {
                // A null obj is how the callback learns of an error-coded response; no error text
                // is passed on.
                sessionGroup = null;
            }


        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        Message message = new Message();
        message.obj = sessionGroup;
        message.arg1 = 118;

        callback.handleMessage(message);


    }
}
