/*
 * Reads a JSON array whose element at index 1 holds person objects. It turns each object's id and
 * displayName into a MediaTrack and sends the list to the callback.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.MediaTrack;

public class PersonListParser2 extends RemainingTimeFormatter {
    public PersonListParser2(Handler.Callback callBack) {
        super(callBack);
    }

    @Override
    public void render(Object obj) {
        String reponse = (String) obj;
        ArrayList<MediaTrack> users = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(reponse);
            JSONArray personArray = array.getJSONArray(1);
            for (int i = 0; i < personArray.length(); i++) {
                MediaTrack user = new MediaTrack();
                JSONObject jsonObject = personArray.getJSONObject(i);
                user.setId(jsonObject.getString("id"));
                user.setName(jsonObject.getString("displayName"));
                users.add(user);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException is only printed. Persons added before the failing entry stay in the
        // list, and the message is sent regardless, with obj holding the list even if it is empty.
        Message msg = new Message();
        msg.obj = users;
        callback.handleMessage(msg);
    }
}
