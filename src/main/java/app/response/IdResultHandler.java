/*
 * Extracts an id from a JSON array response and reports it to the callback, joined with the actor
 * name and accompanied by the actor count.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

import org.json.JSONArray;
import org.json.JSONException;

public class IdResultHandler extends RemainingTimeFormatter {
    private final String actorName;
    private final int actorCount;

    public IdResultHandler(Handler.Callback callback, int actorCount, String actorName) {
        super(callback);
        this.actorCount = actorCount;
        this.actorName = actorName;
    }

    @Override
    public void render(Object data) {
        String jsonString = (String) data;
        if (jsonString != null) {
            try {
                // Entries sit at index 1 of the outer array. The first entry's nested id.id is
                // joined with ";", so id "a1" with name "lead" gives "a1;lead". An empty list
                // sends "", while null input or a JSONException sends nothing.
                JSONArray itemsArray = new JSONArray(jsonString);
                itemsArray = itemsArray.getJSONArray(1);
                Message message = new Message();
                if (itemsArray != null && itemsArray.length() > 0) {
                    message.obj = itemsArray.getJSONObject(0).getJSONObject("id").getString("id") + ";" + actorName;
                } else {
                    message.obj = "";
                }
                // arg2 carries the actorCount given to the constructor.
                message.arg1 = 349;
                message.arg2 = actorCount;
                callback.handleMessage(message);
            } catch (JSONException exp) {
                exp.printStackTrace();
            }
        }
    }
}
