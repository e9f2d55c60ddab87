package app.core

import android.text.SpannableString

/**
 * The text extensions under the names their callers use.
 */
object TextFormatter {
    @JvmStatic
    fun stripJsonNoise(text: String): String = text.stripJsonNoise()

    @JvmStatic
    fun appendRedStar(text: String): SpannableString = text.appendRedStar()
}
