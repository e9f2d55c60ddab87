/*
 * Converts a search response into a list of MediaTrack objects, one per result, and sends the list
 * to the callback as obj. Each result pairs a colNames array with a resultSet row, and a column's
 * position in colNames is the index of its value in the row. A JSONException is printed and the
 * list built so far is still sent, which is empty if parsing failed before the loop.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.MediaTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultHandler extends RemainingTimeFormatter {
    public SearchResultHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object o) {
        String jsonString = (String)o;
        JSONObject jsonObject = null;
        List<MediaTrack> mediaTracks = new ArrayList<>();
        try {
            jsonObject = new JSONObject(jsonString);
            JSONArray results = jsonObject.getJSONArray("results").getJSONArray(1);
            mediaTracks = new ArrayList<>();
            for(int i = 0; i < results.length(); i++){
                JSONArray resultSet = results.getJSONObject(i)
                        .getJSONObject("vals").getJSONArray("resultSet").getJSONArray(1);

                JSONArray colNames = results.getJSONObject(i)
                        .getJSONObject("vals").getJSONArray("colNames");

                MediaTrack mediaTrack = new MediaTrack();
                // Only the id, name and profile_guid columns are read and other columns are
                // ignored. A column absent from colNames leaves that field unset. For example,
                // colNames ["name","id"] takes the name from resultSet index 0 and the id from
                // index 1.
                for (int j = 0; j < colNames.length(); j++)
                {
                    String colName = colNames.getString(j);
                    if(colName != null && colName.equals("id")){
                        mediaTrack.setId(resultSet.getString(j));
                    }
                    if(colName != null && colName.equals("name")) {
                        mediaTrack.setName(resultSet.getString(j));
                        // the person lists (ContactCardAdapter) show a person's name from the stream url
                        mediaTrack.setStreamUrl(resultSet.getString(j));
                    }
                    if(colName != null && colName.equals("profile_guid"))
                        mediaTrack.setProfileGuid(resultSet.getString(j));
                }
                mediaTracks.add(mediaTrack);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = new Message();
        msg.obj = mediaTracks;
        callback.handleMessage(msg);
    }
}
