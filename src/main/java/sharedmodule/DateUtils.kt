/*
 * Checks whether a date string falls before the current time. Both functions parse with a US
 * locale starting in UTC and compare the result against System.currentTimeMillis. They return
 * false for blank input or on any parse error.
 */
package sharedmodule

import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun isPastDate(strDate: String?): Boolean {
    var isPastDate = false
    try {
        if (strDate != null && !strDate.isBlank()) {
            // Expects UTC text with milliseconds and a literal Z; any other shape throws and ends
            // in false.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
            val date: Date? = dateFormat.parse(strDate)
            if (date != null) {
                if(System.currentTimeMillis() > date.time){
                    isPastDate = true;
                }
            }
        }
    } catch (e: Exception) {

    }
    return isPastDate
}

fun isPastDateInTimezone(strDate: String, strFormat: String, strTimezone: String): Boolean {
    var isPastDate = false
    try {
        if (strDate.isNotBlank() && strTimezone.isNotBlank() && strFormat.isNotBlank()) {
            val dateFormat = SimpleDateFormat(strFormat, Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
            val date = dateFormat.parse(strDate)
            if (date != null) {
                // Formats the date and parses it back with the same formatter, now set to
                // strTimezone. The round trip gives the same instant only up to the pattern's
                // precision, so a pattern without seconds drops them.
                dateFormat.timeZone = TimeZone.getTimeZone(strTimezone)
                val date1 = dateFormat.parse(dateFormat.format(date))
                if (date1 != null) {
                    if(System.currentTimeMillis() > date1.time){
                        isPastDate = true;
                    }
                }
            }
        }
    } catch (e: Exception) {

    }
    return isPastDate
}
