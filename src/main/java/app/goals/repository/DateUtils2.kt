package app.goals.repository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.model2.LocalizedDate

object DateUtils2 {

    /**
     * Tries each pattern in order and returns the first that parses, along with the date
     * re-rendered in LocalizedDate.getDatePattern(). Returns (null, null) when none match.
     */
    fun parseAnyPattern(dateString: String): Pair<String?, String?> {
        val formats = arrayOf(
            "yyyy-MM-dd HH:mm:ss.S",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            LocalizedDate.getDatePattern()
        )

        for (format in formats) {
            try {
                val sdf = SimpleDateFormat(format, Locale.getDefault())

               val date = sdf.parse(dateString)
                    val formatted = date?.let {
                        SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).format(it)
                    }
                    return Pair(format, formatted)

            } catch (_: Exception) {
                // try next format
            }
        }

        return Pair(null, null)
    }

    fun formatIsoDate(dateString: String): String {
        return try {
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            val date = inputFormat.parse(dateString)

            SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                .format(date)
        } catch (e: Exception) {
            // If format is invalid, return empty string
            ""
        }
    }

    fun formatTime(timeString: String): String {
        return try {
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            val date = inputFormat.parse(timeString)

            // "hh" is a 12-hour clock with no AM/PM marker, so 13:05 becomes "01:05".
            SimpleDateFormat("hh:mm", Locale.getDefault())
                .format(date)
        } catch (e: Exception) {
            // If format is invalid, return empty string
            ""
        }
    }


    fun toIsoDate(dateString: String, pattern: String = "yyyy-MM-dd"): String {
        return try {
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            val date: Date = sdf.parse(dateString)
            val isoSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            // "Z" writes the offset of the default time zone, for example "+0000".
            isoSdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Floor rounds toward negative infinity. A due date 36 hours ahead gives 1, and one hour past
     * gives -1.
     */
    fun daysBetween(currentDateInMilliSeconds: Long, dueDateInMilliSeconds: Long): Int {
        val diff = dueDateInMilliSeconds - currentDateInMilliSeconds
        // convert millis to days
        return Math.floor(diff / (1000.0 * 60 * 60 * 24)).toInt()
    }

    /**
     * True when the date falls in the current calendar week (the locale's first day of week),
     * including a week that spans the turn of the year.
     */
    fun isThisWeek(date: Date): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.time = date
        // Same week number and less than eight days apart means the same week, even across years.
        return Math.abs(now.timeInMillis - then.timeInMillis) < 8L * 24 * 60 * 60 * 1000 &&
            now.get(Calendar.WEEK_OF_YEAR) == then.get(Calendar.WEEK_OF_YEAR)
    }

}
