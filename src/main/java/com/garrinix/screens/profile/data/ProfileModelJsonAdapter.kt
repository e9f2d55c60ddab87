/*
 * Converts a ProfileModel to and from a JSON object with fourteen keys, each handled by a nested
 * adapter that Moshi resolves once, when this adapter is constructed. Every property is optional.
 * fromJson starts each local at null, fills only the keys it meets and skips unknown ones. It then
 * passes the locals to the ProfileModel constructor with no default mask and no missing-property
 * check. The "optionalRolesList" and "requiredRolesList" keys share one role-list adapter, and the
 * "workHistory" key feeds the workHistory property through a local named workHistoryList. toJson
 * writes the same fourteen names in the same order as the options table.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileModel>() {
    /**
     * Position in this table is the index selectName returns; inserting or reordering a name
     * requires renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("centraMeeting", "hrInfo",
        "jobInfo",
        "objective", "person", "secondaryAddress", "team", "lanmeDexList", "educationList",
        "instanceMessageList", "languageList", "optionalRolesList", "requiredRolesList",
        "workHistory")

    /**
     * Each moshi.adapter call runs during construction, so a type Moshi cannot build an adapter
     * for makes this constructor throw, not the first fromJson. The third argument names the
     * property in Moshi's lookup error messages.
     */
    private val centraMeetingAdapter: JsonAdapter<ProfileModel.CentraMeeting> =
            moshi.adapter(ProfileModel.CentraMeeting::class.java, emptySet(), "centraMeeting")

    private val hrInfoAdapter: JsonAdapter<ProfileModel.HRInfo> =
            moshi.adapter(ProfileModel.HRInfo::class.java, emptySet(), "hrInfo")

    private val jobInfoAdapter: JsonAdapter<ProfileModel.JobInfo> =
            moshi.adapter(ProfileModel.JobInfo::class.java, emptySet(), "jobInfo")

    private val objectiveAdapter: JsonAdapter<ProfileModel.Objective> =
            moshi.adapter(ProfileModel.Objective::class.java, emptySet(), "objective")

    private val personAdapter: JsonAdapter<ProfileModel.Person> =
            moshi.adapter(ProfileModel.Person::class.java, emptySet(), "person")

    /**
     * Address and Team come from ProfileApiModel.Profile.Elements rather than ProfileModel, so the
     * JSON under "secondaryAddress" and "team" follows whatever adapters Moshi holds for those
     * types.
     */
    private val secondaryAddressAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Address> =
            moshi.adapter(ProfileApiModel.Profile.Elements.Address::class.java, emptySet(), "secondaryAddress")

    private val teamAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Team> =
            moshi.adapter(ProfileApiModel.Profile.Elements.Team::class.java, emptySet(), "team")

    /**
     * The adapter is requested for a parameterized List type, so Moshi reads a JSON array and
     * applies the element adapter to each entry.
     */
    private val lanmeDexListAdapter: JsonAdapter<List<ProfileModel.LanmeDex>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ProfileModel.LanmeDex::class.java), emptySet(),
                    "lanmeDexList")

    private val educationListAdapter: JsonAdapter<List<ProfileModel.Education>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ProfileModel.Education::class.java), emptySet(),
                    "educationList")

    private val instanceMessageListAdapter: JsonAdapter<List<ProfileModel.InstantMessage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ProfileModel.InstantMessage::class.java), emptySet(),
                    "instanceMessageList")

    private val languageListAdapter: JsonAdapter<List<ProfileModel.Language>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ProfileModel.Language::class.java), emptySet(),
                    "languageList")

    /**
     * Built once with the field name "optionalRolesList" and reused for "requiredRolesList", since
     * both keys hold lists of the same role type.
     */
    private val roleListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Role>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ProfileApiModel.Profile.Elements.Role::class.java), emptySet(),
                    "optionalRolesList")

    private val workHistoryAdapter: JsonAdapter<List<ProfileModel.WorkHistory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ProfileModel.WorkHistory::class.java), emptySet(),
                    "workHistory")

    override fun fromJson(reader: JsonReader): ProfileModel {
        // A key absent from the input leaves its local null, and that null goes straight into the
        // result.
        var centraMeeting: ProfileModel.CentraMeeting? = null
        var hrInfo: ProfileModel.HRInfo? = null
        var jobInfo: ProfileModel.JobInfo? = null
        var objective: ProfileModel.Objective? = null
        var person: ProfileModel.Person? = null
        var secondaryAddress: ProfileApiModel.Profile.Elements.Address? = null
        var team: ProfileApiModel.Profile.Elements.Team? = null
        var lanmeDexList: List<ProfileModel.LanmeDex>? = null
        var educationList: List<ProfileModel.Education>? = null
        var instanceMessageList: List<ProfileModel.InstantMessage>? = null
        var languageList: List<ProfileModel.Language>? = null
        var optionalRolesList: List<ProfileApiModel.Profile.Elements.Role>? = null
        var requiredRolesList: List<ProfileApiModel.Profile.Elements.Role>? = null
        var workHistoryList: List<ProfileModel.WorkHistory>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each value is read by the adapter chosen by index; a key repeated in the input
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // centraMeeting
                0 -> centraMeeting = centraMeetingAdapter.fromJson(reader)
                // hrInfo
                1 -> hrInfo = hrInfoAdapter.fromJson(reader)
                // jobInfo
                2 -> jobInfo = jobInfoAdapter.fromJson(reader)
                // objective
                3 -> objective = objectiveAdapter.fromJson(reader)
                // person
                4 -> person = personAdapter.fromJson(reader)
                // secondaryAddress
                5 -> secondaryAddress = secondaryAddressAdapter.fromJson(reader)
                // team
                6 -> team = teamAdapter.fromJson(reader)
                // lanmeDexList
                7 -> lanmeDexList = lanmeDexListAdapter.fromJson(reader)
                // educationList
                8 -> educationList = educationListAdapter.fromJson(reader)
                // instanceMessageList
                9 -> instanceMessageList = instanceMessageListAdapter.fromJson(reader)
                // languageList
                10 -> languageList = languageListAdapter.fromJson(reader)
                // optionalRolesList
                11 -> optionalRolesList = roleListAdapter.fromJson(reader)
                // requiredRolesList
                12 -> requiredRolesList = roleListAdapter.fromJson(reader)
                // workHistory
                13 -> workHistoryList = workHistoryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value of the unknown key is discarded, leaving the reader at the
                    // next name or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader just past this object, which callers such
        // as a list adapter reading the next element rely on.
        reader.endObject()
        // The arguments are named, so the order of the locals does not matter. No presence check
        // is made: even {} yields a ProfileModel with all fourteen properties null.
        return ProfileModel(
                centraMeeting = centraMeeting,
                hrInfo = hrInfo,
                jobInfo = jobInfo,
                objective = objective,
                person = person,
                secondaryAddress = secondaryAddress,
                team = team,
                lanmeDexList = lanmeDexList,
                educationList = educationList,
                instanceMessageList = instanceMessageList,
                languageList = languageList,
                optionalRolesList = optionalRolesList,
                requiredRolesList = requiredRolesList,
                workHistory = workHistoryList
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileModel?) {
        // Only the ProfileModel itself is rejected when null; callers that need to write null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its property is null; when a nested adapter writes such
        // a null with nullValue(), the writer's serializeNulls setting decides whether the name
        // and null appear in the output.
        writer.beginObject()
        writer.name("centraMeeting")
        centraMeetingAdapter.toJson(writer, value.centraMeeting)
        writer.name("hrInfo")
        hrInfoAdapter.toJson(writer, value.hrInfo)
        writer.name("jobInfo")
        jobInfoAdapter.toJson(writer, value.jobInfo)
        writer.name("objective")
        objectiveAdapter.toJson(writer, value.objective)
        writer.name("person")
        personAdapter.toJson(writer, value.person)
        writer.name("secondaryAddress")
        secondaryAddressAdapter.toJson(writer, value.secondaryAddress)
        writer.name("team")
        teamAdapter.toJson(writer, value.team)
        writer.name("lanmeDexList")
        lanmeDexListAdapter.toJson(writer, value.lanmeDexList)
        writer.name("educationList")
        educationListAdapter.toJson(writer, value.educationList)
        writer.name("instanceMessageList")
        instanceMessageListAdapter.toJson(writer, value.instanceMessageList)
        writer.name("languageList")
        languageListAdapter.toJson(writer, value.languageList)
        writer.name("optionalRolesList")
        // The same role adapter writes both role lists, matching how fromJson reads them.
        roleListAdapter.toJson(writer, value.optionalRolesList)
        writer.name("requiredRolesList")
        roleListAdapter.toJson(writer, value.requiredRolesList)
        writer.name("workHistory")
        workHistoryAdapter.toJson(writer, value.workHistory)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact output length: 21 for "GeneratedJsonAdapter(", 12 for
     * "ProfileModel" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ProfileModel").append(')')
    }
}
