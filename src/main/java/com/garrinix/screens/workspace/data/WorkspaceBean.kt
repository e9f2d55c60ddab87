/*
 * Holds one workspace record decoded from JSON by WorkspaceBeanJsonAdapter and renders its name
 * with each case-insensitive hit of queryString tinted in the theme's primary color.
 * buildHighlightedName decodes HTML in both the name and the trimmed query, then checks that a hit
 * exists. It asks findMatchRanges for start-to-end offsets and lays one color span over each.
 * queryString must be set on the bean before that call, since the adapter never fills it.
 */
package com.garrinix.screens.workspace.data

import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.TreeMap

@JsonClass(generateAdapter = true)
data class WorkspaceBean(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "shortName")
    val shortName: String?,
    @Json(name = "updatedBy")
    val updatedBy: String,
    @Json(name = "avgRating")
    val avgRating: Float?,
    @Json(name = "totalPageCount")
    val totalPageCount: Int,
    @Json(name = "updatedOn")
    val updatedOn: DateUpdatedOn,
    @Transient var queryString: String = ""
) {

    // Maps the start of every case-insensitive occurrence of query in workspaceName to its end.
    private fun findMatchRanges(workspaceName: String, query: String): MutableMap<Int, Int> {
        // A TreeMap keeps the starts in ascending order, so spans are applied from left to right.
        val matchRanges: MutableMap<Int, Int> = TreeMap()
        val queryLength = query.length
        // The caller has already checked containment, so this first search finds a real hit rather
        // than -1.
        var startPosition = workspaceName.indexOf(query, 0, true)
        var endPosition = startPosition + queryLength
        matchRanges[startPosition] = endPosition
        // Each new search starts one past the previous start, so overlapping hits are found too:
        // query "aa" in "aaa" yields 0 to 2 and 1 to 3.
        while (startPosition >= 0) {
            startPosition = workspaceName.indexOf(query, startPosition + 1, true)
            endPosition = startPosition + queryLength
            if (startPosition != -1 && endPosition != -1) {
                matchRanges[startPosition] = endPosition
            }
        }
        return matchRanges
    }

    fun buildHighlightedName(): SpannableString {
        val data = Html.fromHtml(this.name)?.toString() ?: name
        val query = Html.fromHtml(this.queryString.trim())?.toString() ?: this.queryString.trim()

        // With a blank query or no hit, the name comes back without any spans.
        return if (this.queryString.isNotBlank() && data.contains(query, true)) {
            val matchRanges = findMatchRanges(data, query)

            val spannableString = SpannableString(data)
            for ((start, end) in matchRanges) {
                spannableString.setSpan(
                    ForegroundColorSpan(ThemeUtil.primaryColor),
                    start,
                    end,
                    0
                )
            }
            spannableString
        } else {
            // This branch wraps the raw name, not the HTML-decoded text used for matching.
            SpannableString(this.name)
        }
    }
}
