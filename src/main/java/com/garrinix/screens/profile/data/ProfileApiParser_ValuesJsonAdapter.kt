/*
 * Reads and writes the profile Values object as a JSON object with sixteen top-level sections,
 * each under a capitalised key. Each section goes to its own adapter, obtained from the Moshi
 * instance at construction, so the nested types decide how their contents are parsed. fromJson
 * accepts the keys in any order, collects each section into a local variable and builds Values
 * once the object closes. toJson writes every section in one fixed order, and keys outside the
 * list are skipped on input.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Values
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every nested adapter is resolved in the field initialisers, so a section type that Moshi cannot
 * adapt makes constructing this adapter throw rather than the first parse.
 */
class ProfileApiParser_ValuesJsonAdapter(moshi: Moshi) : JsonAdapter<Values>() {

    /**
     * A name's position in this list is the index that selectName returns, and the when branches
     * in fromJson depend on it. For example, "HRInfo" is the eighth name, index 7, so it is stored
     * in hRInfo. Inserting or reordering a name without renumbering the branches sends sections to
     * the wrong variable. Matching is exact, so a differently cased key such as "bio" is not
     * recognised and is skipped.
     */
    private val op: JsonReader.Options = JsonReader.Options.of("BasicDetail", "Bio", "BusinessContact", "LanmeDexElement", "CentraElement", "EducationElement", "ExternalWorkHistoryElement", "HRInfo", "ImInfoElement", "InternalWorkHistoryElement", "JobInfo", "LanguageElement", "ObjectiveElement", "OnlinePerson", "ProfileStatus", "SecondaryAddressElement")

    /**
     * Each nested adapter is requested with no qualifier annotations, and the last argument is the
     * name of the Values property that the section fills.
     */
    private val nullableBasicDetailAdapter: JsonAdapter<Values.BasicDetail?> = moshi.adapter(Values.BasicDetail::class.java, emptySet(), "basicDetail")
    private val nullableBioAdapter: JsonAdapter<Values.Bio?> = moshi.adapter(Values.Bio::class.java, emptySet(), "bio")
    private val nullableBusinessContactAdapter: JsonAdapter<Values.BusinessContact?> = moshi.adapter(Values.BusinessContact::class.java, emptySet(), "businessContact")
    /**
     * The sections come in two shapes. LanmeDex, Education, ExternalWorkHistory, ImInfo,
     * InternalWorkHistory and Language elements are read as JSON arrays. Centra, Objective and
     * SecondaryAddress elements are single objects. Sending the wrong shape fails in the nested
     * adapter.
     */
    private val nullableListOfLanmeDexElementAdapter: JsonAdapter<List<Values.LanmeDexElement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Values.LanmeDexElement::class.java), emptySet(), "lanmeDexElement")
    private val nullableCentraElementAdapter: JsonAdapter<Values.CentraElement?> = moshi.adapter(Values.CentraElement::class.java, emptySet(), "centraElement")
    private val nullableListOfEducationElementAdapter: JsonAdapter<List<Values.EducationElement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Values.EducationElement::class.java), emptySet(), "educationElement")
    private val nullableListOfExternalWorkHistoryElementAdapter: JsonAdapter<List<Values.ExternalWorkHistoryElement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Values.ExternalWorkHistoryElement::class.java), emptySet(), "externalWorkHistoryElement")
    private val nullableHRInfoAdapter: JsonAdapter<Values.HRInfo?> = moshi.adapter(Values.HRInfo::class.java, emptySet(), "hRInfo")
    private val nullableListOfImInfoElementAdapter: JsonAdapter<List<Values.ImInfoElement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Values.ImInfoElement::class.java), emptySet(), "imInfoElement")
    private val nullableListOfInternalWorkHistoryElementAdapter: JsonAdapter<List<Values.InternalWorkHistoryElement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Values.InternalWorkHistoryElement::class.java), emptySet(), "internalWorkHistoryElement")
    private val nullableJobInfoAdapter: JsonAdapter<Values.JobInfo?> = moshi.adapter(Values.JobInfo::class.java, emptySet(), "jobInfo")
    private val nullableListOfLanguageElementAdapter: JsonAdapter<List<Values.LanguageElement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Values.LanguageElement::class.java), emptySet(), "languageElement")
    private val nullableObjectiveElementAdapter: JsonAdapter<Values.ObjectiveElement?> = moshi.adapter(Values.ObjectiveElement::class.java, emptySet(), "objectiveElement")
    private val nullableOnlinePersonAdapter: JsonAdapter<Values.OnlinePerson?> = moshi.adapter(Values.OnlinePerson::class.java, emptySet(), "onlinePerson")
    private val nullableProfileStatusAdapter: JsonAdapter<Values.ProfileStatus?> = moshi.adapter(Values.ProfileStatus::class.java, emptySet(), "profileStatus")
    private val nullableSecondaryAddressElementAdapter: JsonAdapter<Values.SecondaryAddressElement?> = moshi.adapter(Values.SecondaryAddressElement::class.java, emptySet(), "secondaryAddressElement")

    /**
     * The reader must be positioned at the start of a JSON object, because beginObject throws on
     * any other token.
     */
    override fun fromJson(reader: JsonReader): Values {
        reader.beginObject()

        // Every section starts as null, so an absent key leaves that field null in the result
        // instead of failing; no section is required.
        var basicDetail: Values.BasicDetail? = null

        var bio: Values.Bio? = null

        var businessContact: Values.BusinessContact? = null

        var lanmeDexElement: List<Values.LanmeDexElement>? = null
        var centraElement: Values.CentraElement? = null
        var educationElement: List<Values.EducationElement>? = null
        var externalWorkHistoryElement: List<Values.ExternalWorkHistoryElement>? = null
        var hRInfo: Values.HRInfo? = null
        var imInfoElement: List<Values.ImInfoElement>? = null
        var internalWorkHistoryElement: List<Values.InternalWorkHistoryElement>? = null
        var jobInfo: Values.JobInfo? = null
        var languageElement: List<Values.LanguageElement>? = null
        var objectiveElement: Values.ObjectiveElement? = null
        var onlinePerson: Values.OnlinePerson? = null
        var profileStatus: Values.ProfileStatus? = null
        var secondaryAddressElement: Values.SecondaryAddressElement? = null
        // hasNext turns false when the object's closing brace is next, which ends the loop just
        // before endObject consumes that brace.
        while (reader.hasNext()) {
            when (reader.selectName(op)) {
                -1 -> {
                    // On a name outside the options list, selectName returns -1 without consuming
                    // the name. Both the name and its value must therefore be skipped, or the
                    // reader would be left on the unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch only assigns, so if a key appears twice, the later value overwrites
                // the earlier one. Each nested fromJson consumes exactly one value and leaves the
                // reader before the next name.
                0 -> basicDetail = nullableBasicDetailAdapter.fromJson(reader)
                1 -> bio = nullableBioAdapter.fromJson(reader)
                2 -> businessContact = nullableBusinessContactAdapter.fromJson(reader)
                3 -> lanmeDexElement = nullableListOfLanmeDexElementAdapter.fromJson(reader)
                4 -> centraElement = nullableCentraElementAdapter.fromJson(reader)
                5 -> educationElement = nullableListOfEducationElementAdapter.fromJson(reader)
                6 -> externalWorkHistoryElement = nullableListOfExternalWorkHistoryElementAdapter.fromJson(reader)
                7 -> hRInfo = nullableHRInfoAdapter.fromJson(reader)
                8 -> imInfoElement = nullableListOfImInfoElementAdapter.fromJson(reader)
                9 -> internalWorkHistoryElement = nullableListOfInternalWorkHistoryElementAdapter.fromJson(reader)
                10 -> jobInfo = nullableJobInfoAdapter.fromJson(reader)
                11 -> languageElement = nullableListOfLanguageElementAdapter.fromJson(reader)
                12 -> objectiveElement = nullableObjectiveElementAdapter.fromJson(reader)
                13 -> onlinePerson = nullableOnlinePersonAdapter.fromJson(reader)
                14 -> profileStatus = nullableProfileStatusAdapter.fromJson(reader)
                15 -> secondaryAddressElement = nullableSecondaryAddressElementAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the Values constructor; here it
        // mirrors the options list.
        return Values(basicDetail, bio, businessContact, lanmeDexElement, centraElement, educationElement, externalWorkHistoryElement, hRInfo, imInfoElement, internalWorkHistoryElement, jobInfo, languageElement, objectiveElement, onlinePerson, profileStatus, secondaryAddressElement)
    }


    /**
     * A null Values is rejected with an exception instead of being written as JSON null, so
     * callers holding a nullable value need this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Values?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed options order whatever order the input had. A
        // parse-then-write round trip can therefore reorder keys, and it drops any unknown keys
        // that fromJson skipped.
        writer.beginObject()
        // Every name is emitted even when its section is null; whether that null pair actually
        // appears in the output is left to the nested adapter and the writer's null handling.
        writer.name("BasicDetail")
        nullableBasicDetailAdapter.toJson(writer, value_.basicDetail)
        writer.name("Bio")
        nullableBioAdapter.toJson(writer, value_.bio)
        writer.name("BusinessContact")
        nullableBusinessContactAdapter.toJson(writer, value_.businessContact)
        writer.name("LanmeDexElement")
        nullableListOfLanmeDexElementAdapter.toJson(writer, value_.lanmeDexElement)
        writer.name("CentraElement")
        nullableCentraElementAdapter.toJson(writer, value_.centraElement)
        writer.name("EducationElement")
        nullableListOfEducationElementAdapter.toJson(writer, value_.educationElement)
        writer.name("ExternalWorkHistoryElement")
        nullableListOfExternalWorkHistoryElementAdapter.toJson(writer, value_.externalWorkHistoryElement)
        writer.name("HRInfo")
        nullableHRInfoAdapter.toJson(writer, value_.hRInfo)
        writer.name("ImInfoElement")
        nullableListOfImInfoElementAdapter.toJson(writer, value_.imInfoElement)
        writer.name("InternalWorkHistoryElement")
        nullableListOfInternalWorkHistoryElementAdapter.toJson(writer, value_.internalWorkHistoryElement)
        writer.name("JobInfo")
        nullableJobInfoAdapter.toJson(writer, value_.jobInfo)
        writer.name("LanguageElement")
        nullableListOfLanguageElementAdapter.toJson(writer, value_.languageElement)
        writer.name("ObjectiveElement")
        nullableObjectiveElementAdapter.toJson(writer, value_.objectiveElement)
        writer.name("OnlinePerson")
        nullableOnlinePersonAdapter.toJson(writer, value_.onlinePerson)
        writer.name("ProfileStatus")
        nullableProfileStatusAdapter.toJson(writer, value_.profileStatus)
        writer.name("SecondaryAddressElement")
        nullableSecondaryAddressElementAdapter.toJson(writer, value_.secondaryAddressElement)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type, which is what shows when the adapter itself
     * is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiParser.Values)"
    }


}
