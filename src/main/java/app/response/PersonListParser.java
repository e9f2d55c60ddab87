/*
 * Parses a JSON array of person entries into MediaTrack objects and posts the list to the callback
 * without setting arg1. Entries sit at element 1 of the top-level array. Display name and id come
 * from each entry's nested "target" object, while guid, pictureURL and job come from the entry
 * itself.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.MediaTrack;

public class PersonListParser extends RemainingTimeFormatter {

    public PersonListParser(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object r) {

        String personJson = (String) r;
        List<MediaTrack> candidates = new ArrayList<MediaTrack>();
        try {
            JSONArray jsonArray = new JSONArray(personJson);
            JSONArray array = jsonArray.getJSONArray(1);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                JSONObject person = entry.getJSONObject("target");
                MediaTrack cand = new MediaTrack();
                // displayName is stored as the stream URL, and guid, pictureURL and job below go
                // to artist name, album name and track title.
                cand.setStreamUrl(
                        person.getString("displayName")
                );
                cand.setIdentifier(
                        person.getString("id")
                );
                cand.setArtistName(
                        entry.getString("guid")
                );
                cand.setAlbumName(
                        entry.getString("pictureURL")
                );
                cand.setTrackTitle(
                        entry.getString("job")
                );
                candidates.add(cand);
            }

            // The message is posted only when every entry parses; on a JSONException nothing is
            // posted at all, so the callback cannot tell a failure from a request still pending.
            Message message = new Message();
            message.obj = candidates;
            callback.handleMessage(message);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return;
    }
}
