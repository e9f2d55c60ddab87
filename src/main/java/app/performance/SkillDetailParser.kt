/*
 * Builds a SkillDetailBean from a skill-detail JSON response, or returns null when a required
 * field is missing or has the wrong type. parse stores the parsed object in fullJsonObject, and
 * the private helpers read that field, so they only work after parse has assigned it. Lists in the
 * response are read from index 1 of their wrapper arrays. Any JSONException raised in parse or a
 * helper is printed and turned into null; other exceptions are not caught.
 */
package app.performance

import app.core.JsonParser
import com.garrinix.screens.checkins.data.SkillAttachmentBean
import com.garrinix.screens.checkins.data.SkillBehaviouralIndicatorBean
import com.garrinix.screens.checkins.data.SkillDetailBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.screens.skills.data.SkillType
import org.json.JSONException
import org.json.JSONObject

class SkillDetailParser: JsonParser<SkillDetailBean?> {

    /**
     * Assigned at the start of each parse call. Reading it before the first parse throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fullJsonObject: JSONObject

    private fun parseAttachments(): ArrayList<SkillAttachmentBean> {
        var attachments = arrayListOf<SkillAttachmentBean>()
        if (!fullJsonObject.isNull("attachmentList")) {
            // The attachment array is turned back into a string so it can be edited as text and
            // passed to the string-based list parser.
            val attachmentJsonString = fullJsonObject.getJSONArray("attachmentList").getJSONArray(1).toString()
            // Removes only this exact text, including the space after the colon and the trailing
            // comma; any other spacing is left in place.
            val changedAttachmentsString = attachmentJsonString.replace("\"@type\": \"com.garrinix.competency.rest.service.MobileCompetencyAttachmentDTO\",", "")
            // If the result is not an ArrayList, the as? cast yields null and an empty list is
            // used instead.
            attachments = app.json2.JsonParser.fromJsonList(SkillAttachmentBean::class, changedAttachmentsString) as? ArrayList<SkillAttachmentBean> ?: arrayListOf()
        }
        return attachments
    }

    private fun parseBehaviouralIndicators(): ArrayList<SkillBehaviouralIndicatorBean> {
        var behaviouralIndicators = arrayListOf<SkillBehaviouralIndicatorBean>()
        if (!fullJsonObject.isNull("behaviouralDescriptors")) {
            var count = 1 // 1-based ordering
            val behaviouralDescriptors = fullJsonObject.getJSONArray("behaviouralDescriptors").getJSONArray(1)
            for (i in 0 until behaviouralDescriptors.length()) {
                // Each descriptor string gets the next index, so three descriptors get indexes 1,
                // 2 and 3.
                var behaviouralIndicatorBean = SkillBehaviouralIndicatorBean(description = behaviouralDescriptors.getString(i), index = count++)
                behaviouralIndicators.add(behaviouralIndicatorBean)
            }
        }
        return behaviouralIndicators
    }

    private fun parseGroups(): ArrayList<String> {
        var groups = arrayListOf<String>()
        if (!fullJsonObject.isNull("groups")) {
            val groupJsonObject = fullJsonObject.getJSONObject("groups")
            // Removing the type tag changes the groups object inside fullJsonObject, so only group
            // entries remain. Each remaining value becomes one list entry, and the keys are
            // dropped.
            groupJsonObject.remove("@type")
            val keysArray = groupJsonObject.keys()
            while (keysArray.hasNext()) {
                val key = keysArray.next()
                val group = groupJsonObject.getString(key)
                groups.add(group)
            }
        }
        return groups
    }

    private fun parseProficiencyLevels(): ArrayList<SkillProficiencyLevelBean> {
        var proficiencyLevels = arrayListOf<SkillProficiencyLevelBean>()
        if (!fullJsonObject.isNull("proficiencyLevels")) {
            val proficiencyLevelsArray = fullJsonObject.getJSONArray("proficiencyLevels").getJSONArray(1)
            for (i in 0 until proficiencyLevelsArray.length()) {
                val levelObject = proficiencyLevelsArray.getJSONObject(i)
                // name, description and value are required for each level; a missing one throws
                // JSONException, and parse returns null.
                val skillName = levelObject.getString("name")
                val skillDescription = levelObject.getString("description")
                val skillValue = levelObject.getInt("value")
                // Adding at index i is the same as appending, because i always equals the list's
                // current size here.
                proficiencyLevels.add(i, SkillProficiencyLevelBean(proficiencyName = skillName, proficiencyDescription = skillDescription, proficiencyValue = skillValue))
            }
        }
        return proficiencyLevels
    }

    override fun parse(json: String): SkillDetailBean? {
        try {
            fullJsonObject = JSONObject(json)
            val proficiencyLevels = parseProficiencyLevels()
            // The actions array is required. If "actions" is absent or not an array, the whole
            // skill parses to null.
            val actionsArray = fullJsonObject.getJSONArray("actions").getJSONArray(1)
            var assessHeldLevel = false
            for (i in 0 until actionsArray.length()) {
                // The comparison uses equals, so only a string entry with exactly this text marks
                // the skill as assessable. The loop keeps going after a match, which changes
                // nothing.
                if (actionsArray.get(i) == "COMPETENCY_ASSESS_HELD_LEVEL") {
                    assessHeldLevel = true
                }
            }
            val skillId = fullJsonObject.getString("id")
            val skillName = fullJsonObject.getString("name")
            // heldLevel, requiredLevel and maximumLevel default to 0 when they are absent or JSON
            // null.
            val skillLevelHeld = if (!fullJsonObject.isNull("heldLevel")) fullJsonObject.getInt("heldLevel") else 0
            val skillLevelRequired = if (!fullJsonObject.isNull("requiredLevel")) fullJsonObject.getInt("requiredLevel") else 0
            val skillLevelMax = if (!fullJsonObject.isNull("maximumLevel")) fullJsonObject.getInt("maximumLevel") else 0
            // pendingApproval has no default, unlike the level fields; a missing value throws
            // JSONException, and parse returns null.
            val skillPendingRequest = fullJsonObject.getBoolean("pendingApproval")
            var skillSourceType: String? = null
            var skillSourceName: String? = null
            if (!fullJsonObject.isNull("sourceType")) {
                skillSourceType = fullJsonObject.getString("sourceType")
            }
            if (!fullJsonObject.isNull("sourceName")) {
                skillSourceName = fullJsonObject.getString("sourceName")
            }
            val skillGoalProgress = if (!fullJsonObject.isNull("progress")) {
                val skillTypeJsonObject = fullJsonObject.getJSONObject("progress")
                // SkillType.valueOf throws IllegalArgumentException for a key that is not a
                // SkillType constant name, and the JSONException handler below does not catch it.
                // A skill without progress gets SkillType.All.
                SkillType.valueOf(skillTypeJsonObject.getString("key"))
            } else {
                SkillType.All
            }
            val skillDescription = fullJsonObject.getString("description")
            val skillShortDescription = fullJsonObject.getString("shortDescription")
            val skillAssessmentModel = fullJsonObject.getInt("assessmentModel")
            // Behavioural Descriptors
            val behaviouralIndicators = parseBehaviouralIndicators()
            // Attachments
            val attachments = parseAttachments()
            // Groups
            val groups = parseGroups()
            return SkillDetailBean(
                skillID = skillId,
                skillName = skillName,
                sourceType = skillSourceType,
                sourceName = skillSourceName,
                progress = skillGoalProgress,
                heldProficiencyLevelValue = skillLevelHeld,
                requiredProficiencyLevelValue = skillLevelRequired,
                maximumProficiencyLevelValue = skillLevelMax,
                description = skillDescription,
                shortDescription = skillShortDescription,
                proficiencyLevelsList = proficiencyLevels,
                behaviouralIndicatorList = behaviouralIndicators,
                attachmentList = attachments,
                groupList = groups,
                isPendingApproval = skillPendingRequest,
                assessType = skillAssessmentModel,
                isAssessAllowed = assessHeldLevel
            )
        } catch (ex: JSONException) {
            ex.printStackTrace()
            return null
        }
    }
}
