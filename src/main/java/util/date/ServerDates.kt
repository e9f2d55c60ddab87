package util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A date (milliseconds since the epoch) as the server reads dates in review answers: yyyy-MM-dd,
 * with Latin digits whatever the user's locale.
 */
fun toServerDateString(date: Long): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(date))
