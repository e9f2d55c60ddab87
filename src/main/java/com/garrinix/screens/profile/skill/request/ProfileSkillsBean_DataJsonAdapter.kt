/*
 * Converts the Data section of the skills response between JSON and the Data class. fromJson walks
 * the object once, matching each member name by its position in options and storing the value in a
 * local variable, and then builds Data. toJson writes all six members in a fixed order. The five
 * skill lists share one list adapter, while availableActions has its own adapter and is the only
 * required member.
 */
package com.garrinix.screens.profile.skill.request

import com.garrinix.screens.profile.skill.request.ProfileSkillsBean.Data
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean.Data.AvailableActions
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean.SkillBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ProfileSkillsBean_DataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson must follow
     * this order; for example, toImproveSkills is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detectedSkills", "availableActions",
            "notApprovedSkills", "declaredSkills", "toImproveSkills", "toIgnoreSkills")

    /**
     * One adapter serves all five lists, since each has the same nullable List of SkillBean type.
     */
    private val skillListAdapter: JsonAdapter<List<SkillBean>?> = moshi.adapter<List<SkillBean>?>(Types.newParameterizedType(List::class.java,
            SkillBean::class.java), emptySet(), "suggestedSkills")

    private val availableActionsAdapter: JsonAdapter<AvailableActions> = moshi.adapter<AvailableActions>(AvailableActions::class.java, emptySet(), "availableActions")

    override fun fromJson(reader: JsonReader): Data {
        var detectedSkills: List<SkillBean>? = null
        var availableActions: AvailableActions? = null
        var notApprovedSkills: List<SkillBean>? = null
        var declaredSkills: List<SkillBean>? = null

        var toImproveSkills: List<SkillBean>? = null
        var toIgnoreSkills: List<SkillBean>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> detectedSkills = skillListAdapter.fromJson(reader)
                // An explicit JSON null for availableActions fails immediately, unlike the lists,
                // which accept null.
                1 -> availableActions = availableActionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableActions", "availableActions", reader)

                2 -> notApprovedSkills = skillListAdapter.fromJson(reader)

                3 -> declaredSkills = skillListAdapter.fromJson(reader)

                4 -> toImproveSkills = skillListAdapter.fromJson(reader)

                5 -> toIgnoreSkills = skillListAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The skip branch consumes every unknown member, so by this point the whole object has
        // been read.
        reader.endObject()
        // If availableActions never appeared, building Data fails with a missing-property error;
        // any list may be missing and stays null.
        return Data(
                suggestedSkills = detectedSkills,
                availableActions = availableActions ?: throw Util.missingProperty("availableActions", "availableActions", reader),
                pendingApprovalSkills = notApprovedSkills,
                yourSkills = declaredSkills,
                skillsWantToDevelop = toImproveSkills, skillsDonTWantToDevelop = toIgnoreSkills)
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members are emitted in the same order as options, each list through the shared list
        // adapter.
        writer.beginObject()
        writer.name("detectedSkills")
        skillListAdapter.toJson(writer, value_.suggestedSkills)
        writer.name("availableActions")
        availableActionsAdapter.toJson(writer, value_.availableActions)
        writer.name("notApprovedSkills")
        skillListAdapter.toJson(writer, value_.pendingApprovalSkills)
        writer.name("declaredSkills")
        skillListAdapter.toJson(writer, value_.yourSkills)
        writer.name("toImproveSkills")
        skillListAdapter.toJson(writer, value_.skillsWantToDevelop)
        writer.name("toIgnoreSkills")
        skillListAdapter.toJson(writer, value_.skillsDonTWantToDevelop)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProfileSkillsBean.Data").append(')')
    }
}
