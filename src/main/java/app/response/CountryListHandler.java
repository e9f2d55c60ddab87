/*
 * Turns a country or state list response into an ArrayList of SortableEntry and reports it to the
 * callback. The requestType given at construction picks the JSON shape: 2 reads the array at index
 * 1 of a top-level array, and 1 reads the "results" array of a top-level object. Success sends
 * arg1 -1 with the list as obj. The "API_Failed_Error" sentinel or a JSONException sends arg1 1
 * with no obj.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.SortableEntry;

public class CountryListHandler extends RemainingTimeFormatter {

    /**
     * Only 1 and 2 are handled; any other value makes render send no message at all.
     */
    private short requestType;

    public CountryListHandler(Handler.Callback callback, short requestType) {
        super(callback);
        this.requestType = requestType;
    }

    @Override
    public void render(Object response) {
        String json = (String) response;
        // A null response fails this test and goes on to parsing for the chosen request type.
        if (json != null && json.equals("API_Failed_Error")) {
            Message msg = Message.obtain();
            msg.arg1 = 1;
            callback.handleMessage(msg);
        } else {
            switch (requestType) {
                case 2:
                    try {
                        ArrayList<SortableEntry> listItems = new ArrayList<SortableEntry>();
                        JSONArray countryList = new JSONArray(json);

                        JSONArray countries = countryList.getJSONArray(1);

                        for (int i = 0; i < countries.length(); i++) {
                            JSONObject country = countries.getJSONObject(i);
                            // Each entry maps "id" to id, "isoCode" to label and "name" to sort
                            // key. A missing key throws, and the whole list is dropped in favour
                            // of the arg1 1 failure message.
                            SortableEntry entity = new SortableEntry();
                            entity.setId(country.getString("id"));
                            entity.setLabel(country.getString("isoCode"));
                            entity.setSortKey(country.getString("name"));
                            listItems.add(entity);
                        }
                        Message msg = Message.obtain();
                        msg.obj = listItems;
                        msg.arg1 = -1;
                        // An empty array still reaches here and gives an empty list with arg1 -1.
                        callback.handleMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.arg1 = 1;
                        callback.handleMessage(msg);
                    }

                    break;
                case 1:
                    try {
                        ArrayList<SortableEntry> listItems = new ArrayList<SortableEntry>();
                        JSONObject stateList = new JSONObject(json);

                        JSONArray states = stateList.getJSONArray("results");

                        for (int i = 0; i < states.length(); i++) {
                            JSONObject state = states.getJSONObject(i);
                            SortableEntry entity = new SortableEntry();
                            entity.setId(state.getString("id"));
                            entity.setLabel(state.getString("isoCode"));
                            entity.setSortKey(state.getString("name"));
                            listItems.add(entity);
                        }
                        Message msg = Message.obtain();
                        msg.obj = listItems;
                        msg.arg1 = -1;
                        callback.handleMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.arg1 = 1;
                        callback.handleMessage(msg);
                    }

                    break;
            }
        }
    }

}
