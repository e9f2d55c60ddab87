/*
 * Converts a ProfileACLModel between JSON and its fifteen sections, each a nullable nested object.
 * The constructor builds one adapter per section type from the Moshi instance. fromJson matches
 * each key against the options list, hands the value to that section's adapter, and assembles the
 * model from the collected locals once the object closes. toJson writes the same fifteen keys back
 * in the order of the options list. businessContact shares the SecondaryAddressElement type with
 * secondaryAddress, so fourteen adapters cover fifteen keys.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileACLModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileACLModel>() {

    /**
     * Positions here are the indices selectName returns: businessContact sits at 7 between
     * secondaryAddress at 6 and lanmeDexElement at 8, and socialProfile is last at 14. Reordering
     * or inserting a name must therefore be mirrored in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bio", "centraMeeting", "hrInfo", "jobInfo", "objective", "person",
        "secondaryAddress", "businessContact", "lanmeDexElement",
        "educationSection", "instanceMessageSection", "language",
        "internalWorkHistory", "externalWorkHistory", "socialProfile"
    )
    private val bioAdapter: JsonAdapter<ProfileACLModel.Bio?> =
        moshi.adapter(ProfileACLModel.Bio::class.java, emptySet(), "bio")

    private val centraMeetingAdapter: JsonAdapter<ProfileACLModel.CentraMeeting?> =
        moshi.adapter(ProfileACLModel.CentraMeeting::class.java, emptySet(), "centraMeeting")

    private val hrInfoAdapter: JsonAdapter<ProfileACLModel.HRInfo?> =
        moshi.adapter(ProfileACLModel.HRInfo::class.java, emptySet(), "hrInfo")

    private val jobInfoAdapter: JsonAdapter<ProfileACLModel.JobInfo?> =
        moshi.adapter(ProfileACLModel.JobInfo::class.java, emptySet(), "jobInfo")

    private val objectiveAdapter: JsonAdapter<ProfileACLModel.Objective?> =
        moshi.adapter(ProfileACLModel.Objective::class.java, emptySet(), "objective")

    private val personAdapter: JsonAdapter<ProfileACLModel.Person?> =
        moshi.adapter(ProfileACLModel.Person::class.java, emptySet(), "person")

    /**
     * Used for both secondaryAddress and businessContact, because both keys hold a
     * SecondaryAddressElement; giving one of those sections a different type would need its own
     * adapter here.
     */
    private val secondaryAddressAdapter: JsonAdapter<ProfileACLModel.SecondaryAddressElement?> =
        moshi.adapter(ProfileACLModel.SecondaryAddressElement::class.java, emptySet(), "secondaryAddress")

    private val lanmeDexElementAdapter: JsonAdapter<ProfileACLModel.LanmeDexElement?> =
        moshi.adapter(ProfileACLModel.LanmeDexElement::class.java, emptySet(), "lanmeDexElement")

    private val educationSectionAdapter: JsonAdapter<ProfileACLModel.EducationSection?> =
        moshi.adapter(ProfileACLModel.EducationSection::class.java, emptySet(), "educationSection")

    /**
     * The JSON key is instanceMessageSection while the model type is InstantMessageSection; the
     * key string, not the type name, is what gets matched and written.
     */
    private val instanceMessageSectionAdapter: JsonAdapter<ProfileACLModel.InstantMessageSection?> =
        moshi.adapter(ProfileACLModel.InstantMessageSection::class.java, emptySet(), "instanceMessageSection")

    private val languageAdapter: JsonAdapter<ProfileACLModel.LanguageSection?> =
        moshi.adapter(ProfileACLModel.LanguageSection::class.java, emptySet(), "language")

    private val internalWorkHistoryAdapter: JsonAdapter<ProfileACLModel.InternalWorkHistoryElement?> =
        moshi.adapter(ProfileACLModel.InternalWorkHistoryElement::class.java, emptySet(), "internalWorkHistory")

    private val externalWorkHistoryAdapter: JsonAdapter<ProfileACLModel.ExternalWorkHistoryElement?> =
        moshi.adapter(ProfileACLModel.ExternalWorkHistoryElement::class.java, emptySet(), "externalWorkHistory")

    private val socialProfileAdapter: JsonAdapter<ProfileACLModel.SocialInformation?> =
        moshi.adapter(ProfileACLModel.SocialInformation::class.java, emptySet(), "socialProfile")


    /**
     * Each section starts null and stays null unless its key appears. Unknown keys are skipped
     * whole through skipValue, including any nested object or array under them.
     */
    override fun fromJson(reader: JsonReader): ProfileACLModel {
        var bio: ProfileACLModel.Bio? = null
        var centraMeeting: ProfileACLModel.CentraMeeting? = null
        var hrInfo: ProfileACLModel.HRInfo? = null
        var jobInfo: ProfileACLModel.JobInfo? = null
        var objective: ProfileACLModel.Objective? = null
        var person: ProfileACLModel.Person? = null
        var secondaryAddress: ProfileACLModel.SecondaryAddressElement? = null
        var businessContact: ProfileACLModel.SecondaryAddressElement? = null
        var lanmeDexElement: ProfileACLModel.LanmeDexElement? = null
        var educationSection: ProfileACLModel.EducationSection? = null
        var instanceMessageSection: ProfileACLModel.InstantMessageSection? = null
        var language: ProfileACLModel.LanguageSection? = null
        var internalWorkHistory: ProfileACLModel.InternalWorkHistoryElement? = null
        var externalWorkHistory: ProfileACLModel.ExternalWorkHistoryElement? = null
        var socialProfile: ProfileACLModel.SocialInformation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"bio":{…},"businessContact":{…},"extra":1} gives index 0 for bio and 7 for
            // businessContact, which is read with the secondary-address adapter. extra gets -1 and
            // is skipped, and the other thirteen sections stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bio = bioAdapter.fromJson(reader)
                1 -> centraMeeting = centraMeetingAdapter.fromJson(reader)
                2 -> hrInfo = hrInfoAdapter.fromJson(reader)
                3 -> jobInfo = jobInfoAdapter.fromJson(reader)
                4 -> objective = objectiveAdapter.fromJson(reader)
                5 -> person = personAdapter.fromJson(reader)
                6 -> secondaryAddress = secondaryAddressAdapter.fromJson(reader)
                7 -> businessContact = secondaryAddressAdapter.fromJson(reader)
                8 -> lanmeDexElement = lanmeDexElementAdapter.fromJson(reader)
                9 -> educationSection = educationSectionAdapter.fromJson(reader)
                10 -> instanceMessageSection = instanceMessageSectionAdapter.fromJson(reader)
                11 -> language = languageAdapter.fromJson(reader)
                12 -> internalWorkHistory = internalWorkHistoryAdapter.fromJson(reader)
                13 -> externalWorkHistory = externalWorkHistoryAdapter.fromJson(reader)
                14 -> socialProfile = socialProfileAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must follow the constructor's parameter
        // order exactly; swapping two same-typed parameters such as secondaryAddress and
        // businessContact would still compile.
        return ProfileACLModel(bio, centraMeeting, hrInfo, jobInfo, objective, person,
            secondaryAddress, businessContact, lanmeDexElement, educationSection,
            instanceMessageSection, language, internalWorkHistory, externalWorkHistory,
            socialProfile)
    }

    override fun toJson(writer: JsonWriter, value: ProfileACLModel?) {
        // Only a non-null model can be written; nullable uses need this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bio")
        bioAdapter.toJson(writer, value.bio)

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

        writer.name("businessContact")
        secondaryAddressAdapter.toJson(writer, value.businessContact)

        writer.name("lanmeDexElement")
        lanmeDexElementAdapter.toJson(writer, value.lanmeDexElement)

        writer.name("educationSection")
        educationSectionAdapter.toJson(writer, value.educationSection)

        // From here several properties are read under names that differ from their keys:
        // instantMessageSection goes out as instanceMessageSection, and languageSection,
        // internalWorkHistoryElement and externalWorkHistoryElement go out as language,
        // internalWorkHistory and externalWorkHistory. fromJson reads these sections back through
        // the key strings.
        writer.name("instanceMessageSection")
        instanceMessageSectionAdapter.toJson(writer, value.instantMessageSection)

        writer.name("language")
        languageAdapter.toJson(writer, value.languageSection)

        writer.name("internalWorkHistory")
        internalWorkHistoryAdapter.toJson(writer, value.internalWorkHistoryElement)

        writer.name("externalWorkHistory")
        externalWorkHistoryAdapter.toJson(writer, value.externalWorkHistoryElement)

        writer.name("socialProfile")
        socialProfileAdapter.toJson(writer, value.socialProfile)
        writer.endObject()
    }

    /**
     * The 37 only sizes the builder's initial buffer; the text can grow past it.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProfileACLModel").append(')')
    }

}
