/*
 * Base for renderers that turn a time-left JSON object into localized text. It stores a
 * Handler.Callback in a public field. Subclasses must implement render(), may override the empty
 * onTick() hook, and can call either protected formatter. Both formatters read the integer fields
 * days, hrs, min and weeks. They then pick the largest positive unit in the order weeks, days,
 * hours, minutes and put its count into a string resource fetched through the activity held by
 * AppshellConfiguration. A null input yields null.
 */
package app.handler;

import android.os.Handler;

import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemainingTimeFormatter {
    public RemainingTimeFormatter(Handler.Callback callback) {

        this.callback = callback;
    }
    public Handler.Callback callback;

    public abstract void render(Object data);
    public void onTick(Object data) {
    }

    /**
     * Long form: picks the singular or plural resource by whether the count exceeds 1, substitutes
     * the count for that unit's placeholder, then appends the left_case_sensitive resource after a
     * space. Example: weeks 0 and days 3 select the plural days string with %%D%% replaced by 3,
     * and hrs and min are ignored.
     */
    protected String formatLongDuration(JSONObject duration) {
        StringBuffer content = null;

        if (duration != null)
        {
            content = new StringBuffer();
            try
            {
                // All four fields are read before anything is appended, so a missing or
                // non-integer field throws here and the method returns an empty string rather than
                // null.
                int numDays = duration.getInt("days");
                int numHours = duration.getInt("hrs");
                int numMinutes = duration.getInt("min");
                int numWeeks = duration.getInt("weeks");

                String displayText;
                // Only the largest positive unit is shown and smaller units are dropped, so 1 week
                // and 6 days renders as the single-week text.
                if (numWeeks > 0)
                {
                    displayText = (numWeeks > 1) ? AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_weeks_server) :
                            AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_week_server);
                    displayText = displayText.replace("%%W%%", numWeeks + "");
                    // The weeks and minutes texts get a leading space; the days and hours texts do
                    // not.
                    content.append(" " + displayText);
                }
                else if (numDays > 0)
                {
                    displayText = numDays > 1 ? AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_days_server) :
                            AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_day_server);
                    int days = numDays;
                    displayText = displayText.replace("%%D%%", days + "");
                    content.append(displayText);
                }
                else if (numHours > 0)
                {
                    displayText = numHours > 1 ? AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_hours_server) :
                            AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_hour_server);
                    int hours = numHours;
                    displayText = displayText.replace("%%H%%", hours + "");
                    content.append(displayText);
                }
                else   if(numMinutes > 0){
                    displayText= numMinutes > 1? AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_minutes_server): AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_minute_server);
                    content.append(" "+displayText.replace("%%M%%", numMinutes + ""));

                }
                else {
                    // Reached when all four counts are zero or negative.
                    content.append(AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.less_than_one_minute_left_server));
                }
                // This suffix is appended after every branch, including the under-a-minute one.
                displayText = AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.left_case_sensitive);

                content.append(" " + displayText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return content != null ? content.toString() : null;
    }

    /**
     * Short form: one resource per unit, each with %%N%% as its placeholder, with no singular or
     * plural choice and no suffix. Example: hrs 2 with weeks and days 0 gives the hours string
     * with %%N%% replaced by 2.
     */
    protected String formatShortDuration(JSONObject duration) {
        StringBuffer content = null;

        if (duration != null)
        {
            content = new StringBuffer();
            try
            {
                int numDays = duration.getInt("days");
                int numHours = duration.getInt("hrs");
                int numMinutes = duration.getInt("min");
                int numWeeks = duration.getInt("weeks");

                String displayText;
                if (numWeeks > 0)
                {
                    displayText = AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_mysabalt_Weeks_left);
                    // replaceAll treats its first argument as a regular expression; %%N%% contains
                    // no regex metacharacters, so it matches literally.
                    displayText = displayText.replaceAll("%%N%%", String.valueOf(numWeeks));
                    content.append(displayText);
                }
                else if (numDays > 0)
                {
                    displayText = AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_mysabalt_Days_left);
                    displayText = displayText.replaceAll("%%N%%", String.valueOf(numDays));
                    content.append(displayText);
                }
                else if (numHours > 0)
                {

                    displayText = AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_mysabalt_Hours_left);
                    displayText = displayText.replaceAll("%%N%%", String.valueOf(numHours));
                    content.append(displayText);
                }
                else   if(numMinutes > 0){
                    displayText = AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.pending_mysabalt_Minutes_left);
                    displayText = displayText.replaceAll("%%N%%", String.valueOf(numMinutes));
                    content.append(displayText);

                }
                else {
                    content.append(AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.less_than_one_minute_left_mysabalt));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Null only for a null input; a JSONException leaves an empty string.
        return content != null ? content.toString() : null;
    }
}
