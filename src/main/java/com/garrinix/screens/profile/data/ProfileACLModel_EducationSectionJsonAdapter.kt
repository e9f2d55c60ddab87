/*
 * Converts JSON objects to and from ProfileACLModel.EducationSection, which holds a section
 * header, a list of Education entries and six display labels. fromJson collects each recognized
 * key into a local variable and builds the model after the closing brace. toJson emits all eight
 * keys in the order of the options list. Moshi supplies the adapter for the list's Education
 * elements, while the labels share one String adapter.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileACLModel_EducationSectionJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileACLModel.EducationSection>() {
    /**
     * The index order drives the when in fromJson: sectionDetail is 0, educationList is 1, and the
     * six labels are 2 to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionDetail",
            "educationList",
            "instituteUiLabel", "institutionTypeUiLabel",
            "degreeUiLabel",
            "majorUiLabel",
            "completionDateUiLabel",
            "completionPercentUiLabel")

    private val sectionDetailAdapter: JsonAdapter<ProfileApiParser.Section> = moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

    /**
     * Types.newParameterizedType builds the List<Education> type at run time, because a class
     * literal cannot carry the element type. Moshi then picks a list adapter that reads a JSON
     * array element by element.
     */
    private val educationListAdapter: JsonAdapter<List<ProfileACLModel.EducationSection.Education>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProfileACLModel.EducationSection.Education::class.java), emptySet(), "educationList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter( String::class.java, emptySet(), "instituteUiLabel")
    /**
     * An absent key leaves its property null, and that includes educationList, so a missing array
     * gives null rather than an empty list. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProfileACLModel.EducationSection {
        reader.beginObject()
        var sectionDetail: ProfileApiParser.Section? = null
        var educationList: List<ProfileACLModel.EducationSection.Education>? = null
        var instituteUiLabel: String? = null
        var institutionTypeUiLabel: String? = null
        var degreeUiLabel: String? = null
        var majorUiLabel: String? = null
        var completionDateUiLabel: String? = null
        var completionPercentUiLabel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sectionDetail = sectionDetailAdapter.fromJson(reader)
                1 -> educationList = educationListAdapter.fromJson(reader)
                2 -> instituteUiLabel = stringAdapter.fromJson(reader)
                3 -> institutionTypeUiLabel = stringAdapter.fromJson(reader)
                4 -> degreeUiLabel = stringAdapter.fromJson(reader)
                5 -> majorUiLabel = stringAdapter.fromJson(reader)
                6 -> completionDateUiLabel = stringAdapter.fromJson(reader)
                7 -> completionPercentUiLabel = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unlisted name unread, so both the name and its value
                    // must be skipped before the next key can be selected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed positionally, so this order must match the EducationSection
        // constructor.
        return ProfileACLModel.EducationSection(sectionDetail,
                educationList,
                instituteUiLabel,
                institutionTypeUiLabel,
                degreeUiLabel,
                majorUiLabel,
                completionDateUiLabel,
                completionPercentUiLabel)
    }

    /**
     * Null input throws. A non-null section becomes one object whose keys follow the options
     * order, with educationList written as an array through the list adapter.
     */
    override fun toJson(writer: JsonWriter, value: ProfileACLModel.EducationSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionDetail")
        sectionDetailAdapter.toJson(writer, value.sectionDetail)
        writer.name("educationList")
        educationListAdapter.toJson(writer, value.educationList)
        writer.name("instituteUiLabel")
        stringAdapter.toJson(writer, value.instituteUiLabel)
        writer.name("institutionTypeUiLabel")
        stringAdapter.toJson(writer, value.institutionTypeUiLabel)
        writer.name("degreeUiLabel")
        stringAdapter.toJson(writer, value.degreeUiLabel)
        writer.name("majorUiLabel")
        stringAdapter.toJson(writer, value.majorUiLabel)
        writer.name("completionDateUiLabel")
        stringAdapter.toJson(writer, value.completionDateUiLabel)
        writer.name("completionPercentUiLabel")
        stringAdapter.toJson(writer, value.completionPercentUiLabel)
        writer.endObject()
    }

    /**
     * Readable label for logs and debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileACLModel.EducationSection)"
}
