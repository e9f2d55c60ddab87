/*
 * Turns one behavior-indicator assessment JSON object into a BiAssessmentHistoryBean, using the
 * caller's list of proficiency levels to name each indicator's level. parse stores the object in
 * fullJsonObject before parseBiAssessmentHistory reads it. That method reads the held level, then
 * every entry of behaviorIndicators. A JSONException from any missing key makes parse print it and
 * return null.
 */
package app.skills2

import com.garrinix.R
import com.garrinix.screens.checkins.data.BiAssessmentHistoryBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.util.AppContext
import app.core.JsonParser
import app.model2.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class BiAssessmentHistoryParser(mList: ArrayList<SkillProficiencyLevelBean>): JsonParser<BiAssessmentHistoryBean?> {

    private val levelList = mList
    private lateinit var fullJsonObject: JSONObject


    private fun parseBiAssessmentHistory(): BiAssessmentHistoryBean {
        val heldStatus = fullJsonObject.getInt("status")
        val heldLevelJson = fullJsonObject.getJSONObject("heldLevel")

        // An empty held-level name falls back to the localized unknown label; otherwise it is read
        // again with getString.
        var name = JsonUtils.getString2("name", heldLevelJson)
        name =
            if (name.length == 0) AppContext.getContext().getString(R.string.labelUnknown) else JsonUtils.getString(
                "name",
                heldLevelJson
            )
        val value = heldLevelJson.getInt("value")

        val heldLevel = SkillProficiencyLevelBean(proficiencyName = name, proficiencyValue = value)

        // The level count serves as the maximum level, both for the bean and for each indicator.
        val levelSize = levelList.size

        val behavioralIndicators = parseBehaviorIndicators()

        return BiAssessmentHistoryBean(levelSize, heldStatus, heldLevel, behavioralIndicators)
    }

    private fun parseBehaviorIndicators(): ArrayList<SkillProficiencyLevelBean> {
        val indicators = fullJsonObject.getJSONArray("behaviorIndicators")
        val result = ArrayList<SkillProficiencyLevelBean>()

        for (i in 0 until indicators.length()){
            val behaviorIndicator = indicators.getJSONObject(i)
            val levelValue = behaviorIndicator.getInt("competencyLevelValue")
            // competencyLevelName becomes the description, while the displayed name comes from
            // levelList.
            val description = behaviorIndicator.getString("competencyLevelName")
            val comments = behaviorIndicator.getString("comments")
            // Level values act as 1-based positions in levelList, so a value of 3 picks
            // levelList[2]; a value of 0 or one above the list size throws
            // IndexOutOfBoundsException, which parse does not catch.
            val level = levelList[behaviorIndicator.getInt("competencyLevelValue")-1].proficiencyName
            result.add(i, SkillProficiencyLevelBean(proficiencyName = level, proficiencyValue = levelValue, maxProficiencyValue = levelList.size, comment = comments, proficiencyDescription = description))
        }
        return result
    }


    override fun parse(json: String): BiAssessmentHistoryBean? {
        try {
            fullJsonObject = JSONObject(json)
            return parseBiAssessmentHistory()
        } catch (je: JSONException){
            je.printStackTrace()
        }
        return null
    }
}
