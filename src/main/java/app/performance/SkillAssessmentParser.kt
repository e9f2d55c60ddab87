/*
 * Parses one page of skill assessment history into a CursorPageHolder. parse stores the root JSON
 * object in a field and derives the next-page cursor. It then calls parseSearchResults, which
 * reads that same field, so parse must run first. Each search result becomes an
 * AssessmentHistoryItem wrapping a bean with the assessor, method name, comments, proficiency
 * levels, status and acquired date.
 */
package app.performance

import app.checkins.repository.AssessmentHistoryItem
import app.checkins.repository.CursorPage
import app.checkins.repository.CursorPageHolder
import app.core.JsonParser
import app.model2.JsonUtils
import app.model2.LocalizedDate
import app.model2.MediaTrack
import com.garrinix.R
import com.garrinix.screens.checkins.data.AssessmentHistoryBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.util.AppContext
import org.json.JSONException
import org.json.JSONObject

class SkillAssessmentParser : JsonParser<CursorPageHolder> {
    /**
     * Shared between parse and parseSearchResults, and each parse call replaces it. Reading it
     * before any parse throws UninitializedPropertyAccessException.
     */
    private lateinit var fullJsonObject: JSONObject
    private fun parseSearchResults(): MutableList<AssessmentHistoryItem> {
        val searchResultsJsonArray = fullJsonObject.getJSONArray("searchResults")
        val assessedByBeanArrayList = ArrayList<AssessmentHistoryItem>()
        var i = 0
        while (i < searchResultsJsonArray.length()) {
            val jsonObject = searchResultsJsonArray.getJSONObject(i)
            val comments = JsonUtils.getString("comments", jsonObject)
            // Every key read here with getJSONObject, getString or getInt must be present;
            // otherwise the JSONException ends the whole page at the catch in parse.
            val methodJsonObject = jsonObject.getJSONObject("assessmentMethod")
            val methodName = methodJsonObject.getString("name")
            val maximumProficiencyLevel = jsonObject.getInt("maximumProficiencyLevel")
            val status = jsonObject.getInt("status")
            val assessedByJsonObject = jsonObject.getJSONObject("assessedBy")
            val assessmentLevelJsonObject = jsonObject.getJSONObject("assessmentLevel")
            var assessmentName = JsonUtils.getString("name", assessmentLevelJsonObject)
            // A blank level name is replaced by the localized not-available text when an app
            // context exists; otherwise the name is kept as read.
            if (assessmentName.isEmpty() && AppContext.getContext() != null) {
                assessmentName = AppContext.getContext().getString(R.string.not_available)
            } else {
                assessmentName = JsonUtils.getString("name", assessmentLevelJsonObject)
            }
            val assessmentValue = assessmentLevelJsonObject.getInt("value")
            val skillProficiencyLevelBean =
                SkillProficiencyLevelBean(proficiencyName = assessmentName, proficiencyValue = assessmentValue)
            // The assessor's id, name and pictureURL are carried in the MediaTrack's identifier,
            // streamUrl and albumName fields.
            val player = MediaTrack()
            player.identifier = JsonUtils.getString("id", assessedByJsonObject)
            player.streamUrl = JsonUtils.getString("name", assessedByJsonObject)
            player.albumName = JsonUtils.getString("pictureURL", assessedByJsonObject)
            val acquiredOnDateJsonObject = jsonObject.getJSONObject("acquiredOnDate")
            val acquiredOnDateLocalizedDate = LocalizedDate(acquiredOnDateJsonObject)
            val assessmentHistoryBean = AssessmentHistoryBean(
                player,
                methodName,
                comments,
                maximumProficiencyLevel,
                acquiredOnDateLocalizedDate,
                status,
                skillProficiencyLevelBean)

            val assessmentHistoryItem = AssessmentHistoryItem(assessmentHistoryBean)
            assessedByBeanArrayList.add(i, assessmentHistoryItem)
            i++
        }
        return assessedByBeanArrayList
    }
    override fun parse(json: String): CursorPageHolder? {
        try {
            fullJsonObject = JSONObject(json)
            val hasMoreRecords = fullJsonObject.getBoolean("hasMoreRecords")
            var currentPageNumberStr: String? = null
            // The cursor is the next page number as a string. With hasMoreRecords true and
            // currentPageNumber 2 it is "3"; without more records it stays null, so the page
            // carries no next cursor.
            if (hasMoreRecords) {
                val currentPageNumber = fullJsonObject.getInt("currentPageNumber")
                currentPageNumberStr = (currentPageNumber+1).toString()
            }
            val assessmentHistoryList = parseSearchResults()
            return CursorPageHolder(CursorPage(assessmentHistoryList, currentPageNumberStr, null))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }
}
