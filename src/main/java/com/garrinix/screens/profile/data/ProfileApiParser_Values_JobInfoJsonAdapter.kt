/*
 * Converts a JobInfo value to and from a JSON object with ten known keys. fromJson walks the
 * object key by key, matches each name against the options table and hands the value to one of
 * four field adapters, all obtained once from the Moshi instance when the adapter is built. The
 * collected locals then go to the JobInfo constructor in a single call. toJson writes the same ten
 * keys in a fixed order through the same adapters. The options list, the when branches and the
 * names in toJson must stay in step, because the index returned for a key is its position in that
 * list.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileApiParser_Values_JobInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.JobInfo>() {
    /**
     * Position in this list is the index selectName returns. For example, job_title is at position
     * 5, so its value goes to branch 5 and into jobTitle. Inserting a key anywhere but the end
     * shifts every later index, and the when branches must shift with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alternateManager",
        "alternateReports", "company_id", "directReport", "home_company_id", "job_title",
        "job_title_type", "jobtype_id", "manager_id", "mentors")

    /**
     * One list adapter serves alternateManager, alternateReports and directReport; the last
     * argument only names a field for Moshi's error messages.
     */
    private val genericDataListAdapter: JsonAdapter<List<ProfileApiParser.Values.GenericData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProfileApiParser.Values.GenericData::class.java),
            emptySet(), "alternateManager")

    private val genericDataAdapter: JsonAdapter<ProfileApiParser.Values.GenericData> =
            moshi.adapter(ProfileApiParser.Values.GenericData::class.java, emptySet(),
            "companyId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
            "jobTitle")

    /**
     * mentors elements have no declared element type, so each one is read as whatever plain value
     * Moshi's object adapter produces for it.
     */
    private val objectListAdapter: JsonAdapter<List<Any?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "mentors")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ProfileApiParser.Values.JobInfo" +
            ')'

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.JobInfo {
        // beginObject fails if the next token is not the start of an object, so a bare JSON null
        // or an array at this position is an error.
        reader.beginObject()

        // Every field starts as null, so a key missing from the input reaches the constructor as
        // null. A key that appears twice keeps its last value.
        var alternateManager: List<ProfileApiParser.Values.GenericData>? = null
        var alternateReports: List<ProfileApiParser.Values.GenericData>? = null
        var companyId: ProfileApiParser.Values.GenericData? = null
        var directReport: List<ProfileApiParser.Values.GenericData>? = null
        var homeCompanyId: ProfileApiParser.Values.GenericData? = null
        var jobTitle: String? = null
        var jobTitleType: ProfileApiParser.Values.GenericData? = null
        var jobtypeId: ProfileApiParser.Values.GenericData? = null
        var managerId: ProfileApiParser.Values.GenericData? = null
        var mentors: List<Any?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> alternateManager = this.genericDataListAdapter.fromJson(reader)
                1 -> alternateReports = this.genericDataListAdapter.fromJson(reader)
                2 -> companyId = this.genericDataAdapter.fromJson(reader)
                3 -> directReport = this.genericDataListAdapter.fromJson(reader)
                4 -> homeCompanyId = this.genericDataAdapter.fromJson(reader)
                5 -> jobTitle = this.stringAdapter.fromJson(reader)
                6 -> jobTitleType = this.genericDataAdapter.fromJson(reader)
                7 -> jobtypeId = this.genericDataAdapter.fromJson(reader)
                8 -> managerId = this.genericDataAdapter.fromJson(reader)
                9 -> mentors = this.objectListAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // must both be skipped before the next hasNext. Unknown keys are ignored this
                    // way.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        // Consumes the closing brace so that a caller reading an enclosing array or object
        // continues at the right token.
        reader.endObject()
        return ProfileApiParser.Values.JobInfo(alternateManager, alternateReports, companyId,
            directReport, homeCompanyId, jobTitle, jobTitleType, jobtypeId, managerId, mentors)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.JobInfo?) {
        // A null JobInfo is refused here rather than written; nullSafe() adds null handling around
        // this adapter.
        if (value_==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in this fixed order, whatever order they arrived in. Null fields are
        // still passed to their adapters after their names.
        writer.beginObject()
        writer.name("alternateManager")
        this.genericDataListAdapter.toJson(writer, value_.alternateManager)
        writer.name("alternateReports")
        this.genericDataListAdapter.toJson(writer, value_.alternateReports)
        writer.name("company_id")
        this.genericDataAdapter.toJson(writer, value_.companyId)
        writer.name("directReport")
        this.genericDataListAdapter.toJson(writer, value_.directReport)
        writer.name("home_company_id")
        this.genericDataAdapter.toJson(writer, value_.homeCompanyId)
        writer.name("job_title")
        this.stringAdapter.toJson(writer, value_.jobTitle)
        writer.name("job_title_type")
        this.genericDataAdapter.toJson(writer, value_.jobTitleType)
        writer.name("jobtype_id")
        this.genericDataAdapter.toJson(writer, value_.jobtypeId)
        writer.name("manager_id")
        this.genericDataAdapter.toJson(writer, value_.managerId)
        writer.name("mentors")
        this.objectListAdapter.toJson(writer, value_.mentors)
        writer.endObject()
    }

}
