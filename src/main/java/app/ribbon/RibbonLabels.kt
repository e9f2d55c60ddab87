/*
 * Turns a ribbon type code into display text from the Context's string resources: four types fill
 * their template with interestName via String.format, five use a fixed string, and any other code
 * is shown as itself.
 */
package app.ribbon

import android.annotation.SuppressLint
import android.content.Context
import com.garrinix.spc.R
import java.util.Locale

object RibbonLabels {
    /**
     * String.format here formats with the device's default locale, which this lint suppression
     * accepts.
     */
    @SuppressLint("DefaultLocale")
    fun getRibbonLabel(ribbonType: String, interestName: String?, resources: Context): String {
        // Matching is exact and case-sensitive, so "trending" reaches the else branch and becomes
        // "Trending".
        return when (ribbonType) {
            "TRENDING" -> String.format(resources.getString(R.string.trending), interestName)
            "LATEST" -> String.format(resources.getString(R.string.latest), interestName)
            "YOUMAYLIKE" -> String.format(resources.getString(R.string.youmaylike), interestName)
            "INPROGRESS" -> resources.getString(R.string.ribbon_labels_inprogress)
            "MINIATURE" -> resources.getString(R.string.miniature)
            "ALLRESULTSFOR" -> String.format(resources.getString(R.string.allresultsfor), interestName)
            "POPULAR" -> resources.getString(R.string.popular)
            "COMPLETED" -> resources.getString(R.string.completed)
            "HIGHRATED" -> resources.getString(R.string.highrated)
            // Unknown ribbon types fall back to the type itself, capitalized
            else -> ribbonType.lowercase(Locale.getDefault())
                .replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
    }
}
