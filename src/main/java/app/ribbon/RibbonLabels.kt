package app.ribbon

import android.annotation.SuppressLint
import android.content.Context
import java.util.Locale

object RibbonLabels {
    /**
     * String.format here formats with the device's default locale, which is why the lint warning
     * is suppressed.
     */
    @SuppressLint("DefaultLocale")
    fun getRibbonLabel(ribbonType: String, interestName: String?, resources: Context): String {
        // Matching is exact and case-sensitive, so "trending" falls through to the fallback and
        // becomes "Trending". Only some branches insert interestName.
        return when (ribbonType) {
            "TRENDING" -> String.format(resources.getString(2132017888), interestName)
            "LATEST" -> String.format(resources.getString(2132017877), interestName)
            "YOUMAYLIKE" -> String.format(resources.getString(2132017891), interestName)
            "INPROGRESS" -> resources.getString(2132017876)
            "MINIATURE" -> resources.getString(2132018004)
            "ALLRESULTSFOR" -> String.format(resources.getString(2132017863), interestName)
            "POPULAR" -> resources.getString(2132017881)
            "COMPLETED" -> resources.getString(2132017866)
            "HIGHRATED" -> resources.getString(2132017875)
            // Unknown ribbon types fall back to the type itself, capitalized
            else -> ribbonType.lowercase(Locale.getDefault())
                .replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
    }
}
