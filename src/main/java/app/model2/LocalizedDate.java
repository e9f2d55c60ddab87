/*
 * Holds one point in time both as a long and as preformatted date and time strings. It is filled
 * from a JSON object, from a SabaDateMoshi, or by setDate, which rebuilds the strings from the
 * date and time patterns kept in SecurePrefs. getDateString parses the stored date string back
 * with the same date pattern and reformats it as yyyy-MM-dd. toString serializes the object to
 * JSON through the app's Moshi instance.
 */
package app.model2;

import com.garrinix.spc.bean.SabaDateMoshi;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.SecurePrefs;

import app.constants.AppConstants;
import app.json2.JsonParser;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class LocalizedDate {
    private String locale;
    private String timeInLocale;
    private String dateInUserTimeZone;
    private String timeInUserTimeZone;
    private long date;

    public LocalizedDate() {
    }

    public LocalizedDate(JSONObject json) {
        try {
            locale = (String) JsonUtils.getObject("locale", json);
            timeInLocale = (String) JsonUtils.getObject("timeInLocale", json);
            dateInUserTimeZone = (String) JsonUtils.getObject("dateInUserTimeZone", json);
            timeInUserTimeZone = (String) JsonUtils.getObject("timeInUserTimeZone", json);
            Object date = JsonUtils.getObject("date", json);
            if (date != null) {
                // The catch takes any Exception, so a value that fails this cast keeps the strings
                // already read and leaves date at 0.
                this.date = (Long) date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LocalizedDate(SabaDateMoshi date) {
        try {
            locale = date.getLocale();
            timeInLocale = date.getTimeInLocale();
            dateInUserTimeZone = date.getDateInUserTimeZone();
            timeInUserTimeZone = date.getTimeInUserTimeZone();
            if (date.getDate() != null) {
                // Unboxes the source's date only when it is non-null; otherwise date stays 0.
                this.date = date.getDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDatePattern() {
        return SecurePrefs.getInstance().getString(AppConstants.dateFormat);
    }

    public static SimpleDateFormat createDateFormat(String pattern) {
        // A null pattern falls back to "yyyy-MM-dd HH:mm:ss".
        if(pattern ==null) pattern = "yyyy-MM-dd HH:mm:ss";
        // The configured locale is used only when both the activity and the locale are set;
        // otherwise SimpleDateFormat takes the JVM default locale.
        if (AppshellConfiguration.getInstance().getSpcActivity() != null
                && AppshellConfiguration.getInstance().getLocale() != null) {
            return new SimpleDateFormat(pattern, AppshellConfiguration.getInstance().getLocale());
        }
        return new SimpleDateFormat(pattern);
    }

    public static String getTimePattern() {
        return SecurePrefs.getInstance().getString(AppConstants.timeFormat);
    }

    public long getDate() {
        return date;
    }

    public String getDateString() {
        try {
            // Any failure returns an empty string: a missing stored pattern, a null date string,
            // or text that does not match the pattern.
            Date parsed = new SimpleDateFormat(getDatePattern(), Locale.getDefault()).parse(dateInUserTimeZone);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsed);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public SabaDateMoshi toSabaDateMoshi() {
        // Only date and the two user-time-zone strings are passed, each string in two positions;
        // locale and timeInLocale are not carried over.
        return new SabaDateMoshi(null, date, null, dateInUserTimeZone, dateInUserTimeZone, timeInUserTimeZone, null, timeInUserTimeZone);
    }

    public String getDateInUserTimeZone() {
        return dateInUserTimeZone;
    }

    public String getLocale() {
        return locale;
    }

    public String getDateTime() {
        // With neither string set this yields "null null", since string concatenation renders null
        // as "null".
        return dateInUserTimeZone + " " + timeInUserTimeZone;
    }

    public String getTimeInUserTimeZone() {
        return timeInUserTimeZone;
    }

    /**
     * Replaces both user-time-zone strings, formatting with the stored patterns, the default
     * locale and the JVM default time zone; locale and timeInLocale are left as they were.
     */
    public void setDate(long dueDate) {
        this.date = dueDate;

        Date fdate = new Date(dueDate);
        DateFormat sdf = new SimpleDateFormat(getDatePattern(), Locale.getDefault());
        DateFormat lsdf = new SimpleDateFormat(getTimePattern(), Locale.getDefault());

        dateInUserTimeZone = sdf.format(fdate);
        timeInUserTimeZone = lsdf.format(fdate);
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(LocalizedDate.class).toJson(this);
    }
}
