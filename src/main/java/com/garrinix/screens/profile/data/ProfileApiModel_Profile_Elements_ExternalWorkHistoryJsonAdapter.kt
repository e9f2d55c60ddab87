/*
 * Maps a JSON object with nine keys to and from ExternalWorkHistory. Three kinds of field are
 * involved: a nested CompanyLov object, two ServerDate values, four plain strings, and two lists
 * of FunctionalExperience or GeographicalExperience objects. Each kind gets one adapter from Moshi
 * when the class is built, so fields of the same kind share an adapter. fromJson collects each key
 * into a nullable local and builds the object only at the end. toJson writes all nine keys in a
 * fixed order, whatever order they were read in.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ExternalWorkHistory
import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ExternalWorkHistory.CompanyLov
import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ExternalWorkHistory.FunctionalExperience
import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ExternalWorkHistory.GeographicalExperience
import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ServerDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class ProfileApiModel_Profile_Elements_ExternalWorkHistoryJsonAdapter(moshi: Moshi) :
        JsonAdapter<ExternalWorkHistory>() {

    /**
     * selectName returns the position of a key in this list, from companyLov = 0 to startDate = 8;
     * the when branches in fromJson use these numbers, so reordering the list means renumbering
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companyLov", "endDate",
            "formattedDuration", "functionalExperience", "geographicalExperience", "jobTitle",
            "location", "responsibilities", "startDate")

    private val companyLovAdapter: JsonAdapter<CompanyLov?> = moshi.adapter<CompanyLov>(CompanyLov::class.java,
            emptySet(), "companyLov")

    /**
     * One ServerDate adapter serves both endDate and startDate; the "endDate" label only names the
     * lookup.
     */
    private val serverDateAdapter: JsonAdapter<ServerDate?> = moshi.adapter<ServerDate>(ServerDate::class.java,
            emptySet(), "endDate")

    /**
     * Shared by formattedDuration, jobTitle, location and responsibilities.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "formattedDuration")

    /**
     * The parameterized List type makes Moshi return a list adapter that reads each element with
     * the FunctionalExperience adapter.
     */
    private val functionalExperiencesAdapter:
            JsonAdapter<List<FunctionalExperience>?> = moshi.adapter<List<FunctionalExperience>>(Types.newParameterizedType(List::class.java, FunctionalExperience::class.java),
            emptySet(), "functionalExperience")

    /**
     * Works the same way as the functional list adapter, but its elements are
     * GeographicalExperience objects.
     */
    private val geographicalExperiencesAdapter:
            JsonAdapter<List<GeographicalExperience>?> = moshi.adapter<List<GeographicalExperience>>(Types.newParameterizedType(List::class.java, GeographicalExperience::class.java),
            emptySet(), "geographicalExperience")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProfileApiModel.Profile.Elements.ExternalWorkHistory"})"
    }

    override fun fromJson(reader: JsonReader): ExternalWorkHistory? {
        reader.beginObject()
        // Every field starts as null, and any key missing from the payload is passed to the
        // constructor as null.
        var companyLov: CompanyLov? = null
        var endDate: ServerDate? = null
        var formattedDuration: String? = null
        var functionalExperience: List<FunctionalExperience>? = null
        var geographicalExperience: List<GeographicalExperience>? = null
        var jobTitle: String? = null
        var location: String? = null
        var responsibilities: String? = null
        var startDate: ServerDate? = null
        // Example: {"jobTitle":"Dev","startDate":{…},"x":0} selects 5 and stores "Dev", selects 8
        // and reads a ServerDate, then gets -1 for "x" and skips it; the other six fields stay
        // null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Drops the unknown key and its whole value, even a nested object or array, so
                    // the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> companyLov = this.companyLovAdapter.fromJson(reader)
                1 -> endDate = this.serverDateAdapter.fromJson(reader)
                2 -> formattedDuration = this.stringAdapter.fromJson(reader)
                3 -> functionalExperience = this.functionalExperiencesAdapter.fromJson(reader)
                4 -> geographicalExperience = this.geographicalExperiencesAdapter.fromJson(reader)
                // The same string adapter fills four different fields; only the branch index
                // decides which field is set.
                5 -> jobTitle = this.stringAdapter.fromJson(reader)
                6 -> location = this.stringAdapter.fromJson(reader)
                7 -> responsibilities = this.stringAdapter.fromJson(reader)
                8 -> startDate = this.serverDateAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace before the object is built, leaving the reader at the next
        // token in the enclosing JSON.
        reader.endObject()
        return ExternalWorkHistory(
                companyLov = companyLov,
                endDate = endDate,
                formattedDuration = formattedDuration,
                functionalExperience = functionalExperience,
                geographicalExperience = geographicalExperience,
                jobTitle = jobTitle,
                location = location,
                responsibilities = responsibilities,
                startDate = startDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalWorkHistory?) {
        // Rejects a null ExternalWorkHistory instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same alphabetical order as the options list, and each value goes
        // through the adapter that reads it, so nested objects and lists are written by their own
        // adapters.
        writer.beginObject()
        writer.name("companyLov")
        this.companyLovAdapter.toJson(writer, value_.companyLov)
        writer.name("endDate")
        this.serverDateAdapter.toJson(writer, value_.endDate)
        writer.name("formattedDuration")
        this.stringAdapter.toJson(writer, value_.formattedDuration)
        writer.name("functionalExperience")
        this.functionalExperiencesAdapter.toJson(writer, value_.functionalExperience)
        writer.name("geographicalExperience")
        this.geographicalExperiencesAdapter.toJson(writer, value_.geographicalExperience)
        writer.name("jobTitle")
        this.stringAdapter.toJson(writer, value_.jobTitle)
        writer.name("location")
        this.stringAdapter.toJson(writer, value_.location)
        writer.name("responsibilities")
        this.stringAdapter.toJson(writer, value_.responsibilities)
        writer.name("startDate")
        this.serverDateAdapter.toJson(writer, value_.startDate)
        writer.endObject()
    }
}
