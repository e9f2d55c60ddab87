/*
 * Formats an epoch-millisecond timestamp as yyyy-MM-dd in the default time zone, returning an
 * empty string for null or any failure.
 */
package profile3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatDate(time: Long?): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            sdf.format(Date(time ?: return ""))
        } catch (_: Exception) {
            ""
        }
    }
}
