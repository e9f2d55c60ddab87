/*
 * Turns one assessment-history JSON object into an AssessmentHistoryBean, filling its source from
 * values stored under userId, fullName and profileImg in SecurePrefs rather than from the
 * response. parse stores the parsed object in fullJsonObject and only then calls
 * parseAssessmentHistory, which reads that field, so that order must hold. A missing required key
 * raises JSONException, which parse prints and turns into null.
 */
package app.skills2

import com.garrinix.R
import com.garrinix.screens.checkins.data.AssessmentHistoryBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import app.core.JsonParser
import app.model2.JsonUtils
import app.model2.LocalizedDate
import app.model2.MediaTrack
import org.json.JSONException
import org.json.JSONObject

class AssessmentHistoryParser (maxProficiencyLevel: Int): JsonParser<AssessmentHistoryBean?> {

    private val maxProficiencyLevel = maxProficiencyLevel
    /**
     * Assigned by each parse call and read by parseAssessmentHistory.
     */
    private lateinit var fullJsonObject: JSONObject


    private fun parseAssessmentHistory():AssessmentHistoryBean{
        val comments = JsonUtils.getString("comments", fullJsonObject)
        val heldStatus = fullJsonObject.getInt("status")
        val heldLevelJson = fullJsonObject.getJSONObject("heldLevel")

        // getString2 is used only to test for an empty name; a non-empty name is read again with
        // getString, and an empty one becomes the localized unknown label.
        var name = JsonUtils.getString2("name", heldLevelJson)
        name =
            if (name.length == 0) AppContext.getContext().getString(R.string.labelUnknown) else JsonUtils.getString(
                "name",
                heldLevelJson
            )
        val value = heldLevelJson.getInt("value")

        val heldLevel = SkillProficiencyLevelBean(proficiencyName = name, proficiencyValue = value)

        val source = MediaTrack()
        // setStreamUrl receives the fullName pref and setAlbumName receives the profileImg pref.
        source.setIdentifier(SecurePrefs.getInstance().getString("userId"))
        source.setStreamUrl(SecurePrefs.getInstance().getString("fullName"))
        source.setAlbumName(SecurePrefs.getInstance().getString("profileImg"))

        val acquiredOnJson = fullJsonObject.getJSONObject("acquiredOn")
        val acquiredOn = LocalizedDate(acquiredOnJson)

        // acquiredVia is always the localized competency-assessment label and is never read from
        // the JSON.
        val acquiredVia = AppContext.getContext().getString(R.string.labelCompetencyAssessment)
        return AssessmentHistoryBean(
            source, acquiredVia, comments, maxProficiencyLevel, acquiredOn, heldStatus, heldLevel
        )
    }

    override fun parse(json: String): AssessmentHistoryBean? {
        try {
            fullJsonObject = JSONObject(json)
            return parseAssessmentHistory()
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        return null
    }
}
