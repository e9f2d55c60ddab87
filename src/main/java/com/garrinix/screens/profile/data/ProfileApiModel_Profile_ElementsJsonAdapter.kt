/*
 * Translates the Profile.Elements section between JSON, whose sixteen capitalised keys each hold
 * an array, and the model's sixteen nullable list properties. Each key gets a list adapter built
 * from Types.newParameterizedType so Moshi can resolve the element type at runtime. fromJson fills
 * one local per key, chosen by position in options, then constructs the model in one call. The
 * Role list adapter serves both "RequiredRoles" and "OptionalRoles", so fifteen adapters cover
 * sixteen keys, and toJson writes the keys back in the order of options.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProfileApiModel_Profile_ElementsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements>() {
    /**
     * Positions 0 to 15 here are the branch numbers in fromJson. Inserting or reordering a name
     * without renumbering the when sends values to the wrong list; for example, moving "Person"
     * ahead of "Education" would route person arrays through the Education adapter into
     * educationList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Education", "Person", "Centra",
            "ImInfo", "Objective", "CoreProfile", "Language", "JobInfo", "Team", "HRInfo",
            "SecondaryAddress", "LanmeDex", "RequiredRoles", "OptionalRoles",
            "InternalWorkHistory", "ExternalWorkHistory")

    /**
     * newParameterizedType builds the runtime Type List<Education>, which a class literal alone
     * cannot express because of generic erasure; Moshi uses it to supply a list adapter that
     * decodes each element with the Education adapter.
     */
    private val educationListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Education>?>
            = moshi.adapter<List<ProfileApiModel.Profile.Elements.Education>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.Education::class.java), emptySet(),
            "educationList")

    private val personListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Person>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.Person>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.Person::class.java), emptySet(),
            "personList")

    /**
     * The JSON key for this list is "Centra", so the JSON key and the Kotlin property name differ.
     */
    private val centraMeetingListAdapter:
            JsonAdapter<List<ProfileApiModel.Profile.Elements.CentraMeeting>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.CentraMeeting>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.CentraMeeting::class.java), emptySet(),
            "centraMeetingList")

    /**
     * Serves the "ImInfo" key; the property it fills is instantMessageList.
     */
    private val instantMessageListAdapter:
            JsonAdapter<List<ProfileApiModel.Profile.Elements.InstantMessage>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.InstantMessage>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.InstantMessage::class.java), emptySet(),
            "instantMessageList")

    private val objectiveListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Objective>?>
            = moshi.adapter<List<ProfileApiModel.Profile.Elements.Objective>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.Objective::class.java), emptySet(),
            "objectiveList")

    private val coreProfileListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.CoreProfile>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.CoreProfile>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.CoreProfile::class.java), emptySet(),
            "coreProfileList")

    private val languageListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Language>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.Language>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.Language::class.java), emptySet(),
            "languageList")

    private val jobInfoListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.JobInfo>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.JobInfo>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.JobInfo::class.java), emptySet(),
            "jobInfoList")

    private val teamListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Team>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.Team>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.Team::class.java), emptySet(),
            "teamList")

    private val hrInfoListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.HRInfo>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.HRInfo>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.HRInfo::class.java), emptySet(),
            "hrInfoList")

    /**
     * Its element type is Address, whose own adapter maps keys such as "addr1"; the list property
     * it fills is SecondaryAddressList.
     */
    private val secondaryAddressListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Address>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.Address>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.Address::class.java), emptySet(),
            "SecondaryAddressList")

    private val lanmeDexListAdapter:
            JsonAdapter<List<ProfileApiModel.Profile.Elements.LanmeDex>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.LanmeDex>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.LanmeDex::class.java), emptySet(),
            "lanmeDexList")

    /**
     * Typed List<Role>, this adapter handles both the required and the optional roles keys, since
     * both lists have the same element type.
     */
    private val requiredRolesListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Role>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.Role>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.Role::class.java), emptySet(),
            "requiredRolesList")

    private val internalWorkHistoryListAdapter:
            JsonAdapter<List<ProfileApiModel.Profile.Elements.InternalWorkHistory>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.InternalWorkHistory>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.InternalWorkHistory::class.java), emptySet(),
            "internalWorkHistoryList")

    private val externalWorkHistoryListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.ExternalWorkHistory>?> =
            moshi.adapter<List<ProfileApiModel.Profile.Elements.ExternalWorkHistory>?>(Types.newParameterizedType(List::class.java, ProfileApiModel.Profile.Elements.ExternalWorkHistory::class.java), emptySet(),
            "externalWorkHistoryList")

    /**
     * 54 is 21 prefix characters plus 32 for the type name plus one for the parenthesis.
     */
    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements").append(')')
        }

    /**
     * Every local starts null, so an absent key leaves its list null rather than empty, and an
     * input of {} yields an Elements with sixteen nulls.
     */
    public override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements {
        var educationList: List<ProfileApiModel.Profile.Elements.Education>? = null
        var personList: List<ProfileApiModel.Profile.Elements.Person>? = null
        var centraMeetingList: List<ProfileApiModel.Profile.Elements.CentraMeeting>? = null
        var instantMessageList: List<ProfileApiModel.Profile.Elements.InstantMessage>? = null
        var objectiveList: List<ProfileApiModel.Profile.Elements.Objective>? = null
        var coreProfileList: List<ProfileApiModel.Profile.Elements.CoreProfile>? = null
        var languageList: List<ProfileApiModel.Profile.Elements.Language>? = null
        var jobInfoList: List<ProfileApiModel.Profile.Elements.JobInfo>? = null
        var teamList: List<ProfileApiModel.Profile.Elements.Team>? = null
        var hrInfoList: List<ProfileApiModel.Profile.Elements.HRInfo>? = null
        var secondaryAddressList: List<ProfileApiModel.Profile.Elements.Address>? = null
        var lanmeDexList: List<ProfileApiModel.Profile.Elements.LanmeDex>? = null
        var requiredRolesList: List<ProfileApiModel.Profile.Elements.Role>? = null
        var optionalRolesList: List<ProfileApiModel.Profile.Elements.Role>? = null
        var internalWorkHistoryList: List<ProfileApiModel.Profile.Elements.InternalWorkHistory>? = null
        var externalWorkHistoryList: List<ProfileApiModel.Profile.Elements.ExternalWorkHistory>? = null
        // beginObject fails when the next token is not an object, so an array or a string in place
        // of Elements is an error rather than an empty result.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the raw key against the prepared options and returns its index,
            // or -1 for a key not listed. Matching is exact, so "education" in lower case falls to
            // -1 and is skipped.
            when (reader.selectName(this.options)) {
                // Each branch replaces the local, so a key repeated in the object keeps only its
                // last array.
                0 -> educationList = this.educationListAdapter.fromJson(reader)
                1 -> personList = this.personListAdapter.fromJson(reader)
                2 -> centraMeetingList = this.centraMeetingListAdapter.fromJson(reader)
                3 -> instantMessageList = this.instantMessageListAdapter.fromJson(reader)
                4 -> objectiveList = this.objectiveListAdapter.fromJson(reader)
                5 -> coreProfileList = this.coreProfileListAdapter.fromJson(reader)
                6 -> languageList = this.languageListAdapter.fromJson(reader)
                7 -> jobInfoList = this.jobInfoListAdapter.fromJson(reader)
                8 -> teamList = this.teamListAdapter.fromJson(reader)
                9 -> hrInfoList = this.hrInfoListAdapter.fromJson(reader)
                // Index 10, "SecondaryAddress", decodes each array element with the Address
                // adapter, so "addr1" inside it becomes address1.
                10 -> secondaryAddressList = this.secondaryAddressListAdapter.fromJson(reader)
                11 -> lanmeDexList = this.lanmeDexListAdapter.fromJson(reader)
                12 -> requiredRolesList = this.requiredRolesListAdapter.fromJson(reader)
                // Index 13, "OptionalRoles", reads through the same Role list adapter as index 12
                // and stores into optionalRolesList.
                13 -> optionalRolesList = this.requiredRolesListAdapter.fromJson(reader)
                14 -> internalWorkHistoryList = this.internalWorkHistoryListAdapter.fromJson(reader)
                15 -> externalWorkHistoryList = this.externalWorkHistoryListAdapter.fromJson(reader)
                -1 -> {
                    // skipName then skipValue discard an unknown key together with its entire
                    // value, including nested arrays, so extra fields in the input do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Without endObject the reader would still be inside this object, and the enclosing
        // adapter could not read its next key.
        reader.endObject()
        // The mapping is one to one, following the order of options.
        return ProfileApiModel.Profile.Elements(
            educationList = educationList,
            personList = personList,
            centraMeetingList = centraMeetingList,
            instantMessageList = instantMessageList,
            objectiveList = objectiveList,
            coreProfileList = coreProfileList,
            languageList = languageList,
            jobInfoList = jobInfoList,
            teamList = teamList,
            hrInfoList = hrInfoList,
            SecondaryAddressList = secondaryAddressList,
            lanmeDexList = lanmeDexList,
            requiredRolesList = requiredRolesList,
            optionalRolesList = optionalRolesList,
            internalWorkHistoryList = internalWorkHistoryList,
            externalWorkHistoryList = externalWorkHistoryList
        )
    }

    /**
     * Writing requires a non-null Elements. Each of the sixteen keys is then named even when its
     * list is null, leaving it to the writer's serializeNulls setting whether such a pair appears.
     */
    public override fun toJson(writer: JsonWriter, `value`: ProfileApiModel.Profile.Elements?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in the same order as options. Reading does not depend on key order,
        // because fromJson dispatches by name.
        writer.beginObject()
        writer.name("Education")
        this.educationListAdapter.toJson(writer, value.educationList)
        writer.name("Person")
        this.personListAdapter.toJson(writer, value.personList)
        writer.name("Centra")
        this.centraMeetingListAdapter.toJson(writer, value.centraMeetingList)
        writer.name("ImInfo")
        this.instantMessageListAdapter.toJson(writer, value.instantMessageList)
        writer.name("Objective")
        this.objectiveListAdapter.toJson(writer, value.objectiveList)
        writer.name("CoreProfile")
        this.coreProfileListAdapter.toJson(writer, value.coreProfileList)
        writer.name("Language")
        this.languageListAdapter.toJson(writer, value.languageList)
        writer.name("JobInfo")
        this.jobInfoListAdapter.toJson(writer, value.jobInfoList)
        writer.name("Team")
        this.teamListAdapter.toJson(writer, value.teamList)
        writer.name("HRInfo")
        this.hrInfoListAdapter.toJson(writer, value.hrInfoList)
        writer.name("SecondaryAddress")
        this.secondaryAddressListAdapter.toJson(writer, value.SecondaryAddressList)
        writer.name("LanmeDex")
        this.lanmeDexListAdapter.toJson(writer, value.lanmeDexList)
        writer.name("RequiredRoles")
        this.requiredRolesListAdapter.toJson(writer, value.requiredRolesList)
        // "OptionalRoles" is written with the Role list adapter shared with "RequiredRoles",
        // matching how fromJson reads it.
        writer.name("OptionalRoles")
        this.requiredRolesListAdapter.toJson(writer, value.optionalRolesList)
        writer.name("InternalWorkHistory")
        this.internalWorkHistoryListAdapter.toJson(writer, value.internalWorkHistoryList)
        writer.name("ExternalWorkHistory")
        this.externalWorkHistoryListAdapter.toJson(writer, value.externalWorkHistoryList)
        writer.endObject()
    }
}
