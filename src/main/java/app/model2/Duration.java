/*
 * Copies a duration from the keys "min", "hrs", "sec", "days" and "weeks", in that order; a
 * missing or non-integer key stops reading, so it and every later field stay 0.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class Duration {
    int minutes;
    int hours;
    int seconds;
    int days;
    int weeks;

    public Duration(JSONObject json) {
        try {
            minutes = json.getInt("min");
            hours = json.getInt("hrs");
            seconds = json.getInt("sec");
            days = json.getInt("days");
            weeks = json.getInt("weeks");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
