/*
 * Holds one counted bucket (a key, its display name and a count), read from a JSON object or left
 * empty by the no-argument constructor.
 */
package app.model2;

import app.json2.JsonParser;
import org.json.JSONException;
import org.json.JSONObject;

public class CountEntry {
    private String key;
    private int count;
    private String displayName;

    public CountEntry(JSONObject rawJsonObject) {
        // A null object leaves every field at its default. A missing or mistyped key throws a
        // JSONException, which is printed and ends the reads, so count can be set while key and
        // displayName stay null.
        if (rawJsonObject != null) {
            try {
                this.count = rawJsonObject.getInt("count");
                this.key = rawJsonObject.getString("key");
                this.displayName = rawJsonObject.getString("displayName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public CountEntry() {
    }

    @Override
    public String toString() {
        // Renders the fields as JSON through a Moshi adapter for this class.
        return JsonParser.getMoshi().adapter(CountEntry.class).toJson(this);
    }
}
