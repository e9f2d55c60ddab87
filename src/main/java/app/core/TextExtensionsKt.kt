/*
 * String and Spanned helpers that build styled text, strip type markers from serialized JSON,
 * classify links and paths, parse numbers without throwing, and split styled text. The functions
 * are independent, except that splitSpan delegates to splitSpannedImpl and isLink combines
 * isSchemeUrl and isWebUrl.
 */
@file:JvmName("TextExtensionsKt")

package app.core

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Base64
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.garrinix.util.AppContext
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

private const val FROM_HTML_FLAGS = 319

private val urlPattern = Pattern.compile("^[a-z0-9+.-]+://[a-z0-9+.-]+$")

fun String.appendRedStar(): SpannableString {
    val span1 = SpannableString("$this*")
    // The span runs from the original length to the end, so it colours only the star: "Name" gives
    // "Name*" with red over 4..5.
    span1.setSpan(ForegroundColorSpan(Color.RED), length, span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span1
}

/**
 * Literal replacements, applied in order: "[\"list\",[1,2]]" becomes "[[1,2]]", then "[1,2]". Map
 * markers with a trailing comma are removed before those without one.
 */
fun String.stripJsonNoise() = replace("\"list\",", "")
    .replace("\"java.util.HashSet\",", "")
    .replace("\"java.math.BigDecimal\",", "")
    .replace("\"java.util.Arrays\$ArrayList\",", "")
    .replace("\"[Ljava.lang.Object;\",", "")
    .replace("\"[Ljava.lang.String;\",", "")
    .replace("\"java.util.LinkedList\",", "")
    .replace("\"com.garrinix.assessment.evaluation.output.ScoreListImpl\",", "")
    .replace("\"java.util.Collections\$EmptyList\",", "")
    .replace("\"java.util.ArrayList\$SubList\",", "")
    .replace("\"@type\":\"map\",", "")
    .replace("\"@type\":\"map\"", "")
    .replace("[[", "[").replace("]]", "]")
    .replace("[ [", "[").replace("] ]", "]")

fun String.stripJsonTypeMarkers() = replace("\"list\",", "")
    .replace("[[", "[").replace("]]", "]")
    .replace("\"@type\":\"map\",", "")
    .replace("\"@type\":\"map\"", "")

fun String.colorSpan(colorId: Int): Spannable {
    val span = SpannableString(this)
    // colorId is applied as an ARGB colour value, not looked up as a resource.
    span.setSpan(ForegroundColorSpan(colorId), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

fun String.base64Encode(): String =
    String(Base64.encode(toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP), StandardCharsets.UTF_8)


fun String?.fromHtml(): Spanned =
    this?.trim()?.let { HtmlCompat.fromHtml(it, FROM_HTML_FLAGS) } ?: SpannedString("")

/**
 * Normally the receiver is bold and strValue normal; reversed, strValue is bold. With "Name: " and
 * "Ann", bold covers 0..6, or 6..9 when reversed.
 */
fun String.boldPrefixSpan(strValue: String, isReverseLogic: Boolean = false): Spannable {
    val span1 = SpannableString(this + strValue)
    span1.setSpan(
        StyleSpan(Typeface.BOLD), if (!isReverseLogic) 0 else length,
        if (!isReverseLogic) this.length else span1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    span1.setSpan(
        StyleSpan(Typeface.NORMAL), if (!isReverseLogic) length else 0,
        if (!isReverseLogic) span1.length else this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return span1
}

fun String.replaceWithIcon(icon: Int, iconToBeReplaceWith: String): SpannableString {
    var span: SpannableString
    try {
        span = SpannableString(this)
        // Only the first occurrence is replaced; if the text is absent or the drawable is missing,
        // plain text is returned.
        val indexOfIcon = this.indexOf(iconToBeReplaceWith)
        if (indexOfIcon != -1) {
            val end = indexOfIcon + iconToBeReplaceWith.length
            ResourcesCompat.getDrawable(
                AppContext.resources,
                icon,
                null
            )?.let { icon ->
                icon.setBounds(0, 5, icon.intrinsicWidth - 5, icon.intrinsicHeight)
                val imageSpan = ImageSpan(icon)
                span.setSpan(imageSpan, indexOfIcon, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    } catch (e: Exception) {
        // Any failure falls back to the text without an icon.
        span = SpannableString(this)
    }
    return span
}

inline fun String?.orDefault(defaultValue: () -> String) =
    if (this == null || isNullOrEmpty() || isBlank()) defaultValue() else this

//is blend
val String?.isBlend: Boolean
    get() = this?.contains(other = "blend", ignoreCase = true) ?: false

val String?.isApiPath: Boolean
    get() = this?.startsWith(prefix = "Saba/api", ignoreCase = true) ?: false


/**
 * The first value is the success flag: " 42 " gives (true, 42), while "4.2", blank or null give
 * (false, 0).
 */
fun String?.parseLongSafe(): Pair<Boolean, Long> =
    if (this.isNullOrBlank()) Pair(false, 0L)
    else try {
        Pair(true, trim().toString().toLong())
    } catch (ex: Exception) {
        Pair(false, 0L)
    }

fun String.isWebUrl() =
    Regex(pattern = "(www\\.)?[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-zA-Z]{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//=]*)").containsMatchIn(
        input = this
    )

fun String.isSchemeUrl() = (urlPattern.matcher(this).matches())

val String?.isVirtc: Boolean
    get() = this?.contains(other = "virtc", ignoreCase = true) ?: false

// true for a link to the server's own API (/Saba/api/...), which is fetched to get the real URL
fun String?.isSabaApi(): Boolean = this?.contains(other = "/Saba/api/", ignoreCase = true) ?: false

fun Spanned.splitSpan(
    delimiter: String,
    ignoreCase: Boolean = false,
    limit: Int = 0
): List<Spanned> {

    // An empty delimiter returns the whole text as one element.
    if (delimiter.isNotEmpty()) {
        return splitSpannedImpl(delimiter, ignoreCase, limit)
    } else {
        return listOf(this)
    }
}

private fun Spanned.splitSpannedImpl(delimiter: String, ignoreCase: Boolean, limit: Int): List<Spanned> {
    require(limit >= 0) { "Limit must be non-negative, but was $limit." }

    var currentOffset = 0
    var nextIndex = indexOf(delimiter, currentOffset, ignoreCase)
    // No delimiter, or a limit of 1, gives a single element.
    if (nextIndex == -1 || limit == 1) {
        return listOf(this)
    }

    val isLimited = limit > 0
    val result = ArrayList<Spanned>(if (isLimited) limit.coerceAtMost(10) else 10)
    do {
        // subSequence keeps the spans that overlap each piece.
        result.add(subSequence(currentOffset, nextIndex) as Spanned)
        currentOffset = nextIndex + delimiter.length

        // Stops at limit - 1 pieces so the last piece holds the rest: "a,b,c" with limit 2 gives
        // "a" and "b,c".
        if (isLimited && result.size == limit - 1) break

        nextIndex = indexOf(delimiter, currentOffset, ignoreCase)
    } while (nextIndex != -1)

    // The trailing piece may be empty: "a," gives "a" and "".
    result.add(subSequence(currentOffset, length) as Spanned)

    return result
}

// checks whether the string looks like a link
fun String.isLink(): Boolean {
    if (isBlank()) return false
    return (isSchemeUrl() || isWebUrl() && (!contains("www") || split(".").size > 2))
}
