/*
 * Maps the job information JSON object to ProfileACLModel.JobInfo and back with Moshi. The
 * constructor fetches four delegate adapters once: one for the sixteen string keys, one for the
 * single managerInfo GenericData object, one list adapter shared by alternateReports and
 * directReport, and one for sectionDetail. fromJson walks the object key by key, stores each
 * decoded value in a local, skips unknown keys, and then builds JobInfo from all twenty locals.
 * toJson writes the twenty keys back in the same order. No key is required, so an empty object
 * builds JobInfo with every argument null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileACLModel_JobInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileACLModel.JobInfo>() {
    /**
     * The index of each name here is what selectName returns, so entries 0 to 19 must stay aligned
     * with the when branches in fromJson; matching is exact and case-sensitive.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "company",
            "companyUiLabel",
            "organization",
            "organizationUiLabel",
            "organizationId",
            "jobLevel",
            "jobLevelId",
            "jobLevelUiLabel",
            "job",
            "jobUiLabel",
            "jobTypeId",
            "businessCardTitle",
            "businessCardTitleUiLabel",
            "managerUiLabel",
            "managerInfo",
            "alternateReportUiLabel",
            "alternateReports",
            "directReportsUiLabel",
            "directReport",
            "sectionDetail"
        )

    /**
     * Shared by all sixteen string keys; the name company is only what Moshi reports if the lookup
     * fails.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "company")

    /**
     * Decodes the one manager object; the same GenericData type also appears as list elements
     * through listOfGenericDataAdapter.
     */
    private val genericDataAdapter: JsonAdapter<ProfileApiParser.Values.GenericData?> =
        moshi.adapter(ProfileApiParser.Values.GenericData::class.java, emptySet(), "managerInfo")

    /**
     * One list adapter serves both alternateReports and directReport, each a JSON array of
     * GenericData objects.
     */
    private val listOfGenericDataAdapter:
            JsonAdapter<List<ProfileApiParser.Values.GenericData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProfileApiParser.Values.GenericData::class.java
            ),
            emptySet(), "alternateReports"
        )

    private val sectionAdapter: JsonAdapter<ProfileApiParser.Section?> =
        moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

    override fun fromJson(reader: JsonReader): ProfileACLModel.JobInfo {
        // All twenty locals start null, so missing keys become null arguments instead of errors,
        // and a repeated key keeps its last value.
        var company: String? = null
        var companyUiLabel: String? = null
        var organization: String? = null
        var organizationUiLabel: String? = null
        var organizationId: String? = null
        var jobLevel: String? = null
        var jobLevelId: String? = null
        var jobLevelUiLabel: String? = null
        var job: String? = null
        var jobUiLabel: String? = null
        var jobTypeId: String? = null
        var businessCardTitle: String? = null
        var businessCardTitleUiLabel: String? = null
        var managerUiLabel: String? = null
        var managerInfo: ProfileApiParser.Values.GenericData? = null
        var alternateReportUiLabel: String? = null
        var alternateReports: List<ProfileApiParser.Values.GenericData>? = null
        var directReportsUiLabel: String? = null
        var directReport: List<ProfileApiParser.Values.GenericData>? = null
        var sectionDetail: ProfileApiParser.Section? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // With {"job":"Dev","directReport":[],"x":0} this returns 8, then 18, which stores an
            // empty list, then -1, which drops x.
            when (reader.selectName(options)) {
                0 -> {
                    company = stringAdapter.fromJson(reader)
                }

                1 -> {
                    companyUiLabel = stringAdapter.fromJson(reader)
                }

                2 -> {
                    organization = stringAdapter.fromJson(reader)
                }

                3 -> {
                    organizationUiLabel = stringAdapter.fromJson(reader)
                }

                4 -> {
                    organizationId = stringAdapter.fromJson(reader)
                }

                5 -> {
                    jobLevel = stringAdapter.fromJson(reader)
                }

                6 -> {
                    jobLevelId = stringAdapter.fromJson(reader)
                }

                7 -> {
                    jobLevelUiLabel = stringAdapter.fromJson(reader)
                }

                8 -> {
                    job = stringAdapter.fromJson(reader)
                }

                9 -> {
                    jobUiLabel = stringAdapter.fromJson(reader)
                }

                10 -> {
                    jobTypeId = stringAdapter.fromJson(reader)
                }

                11 -> {
                    businessCardTitle = stringAdapter.fromJson(reader)
                }

                12 -> {
                    businessCardTitleUiLabel = stringAdapter.fromJson(reader)
                }

                13 -> {
                    managerUiLabel = stringAdapter.fromJson(reader)
                }

                14 -> {
                    // The whole managerInfo object is handed to the GenericData adapter, which
                    // reads its inner keys.
                    managerInfo = genericDataAdapter.fromJson(reader)
                }

                15 -> {
                    alternateReportUiLabel = stringAdapter.fromJson(reader)
                }

                16 -> {
                    alternateReports = listOfGenericDataAdapter.fromJson(reader)
                }

                17 -> {
                    directReportsUiLabel = stringAdapter.fromJson(reader)
                }

                18 -> {
                    directReport = listOfGenericDataAdapter.fromJson(reader)
                }

                19 -> {
                    sectionDetail = sectionAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so this order has to match JobInfo's constructor;
        // because most parameters are Strings, a mismatch would still compile and would put values
        // in the wrong fields.
        return ProfileACLModel.JobInfo(
            company,
            companyUiLabel,
            organization,
            organizationUiLabel,
            organizationId,
            jobLevel,
            jobLevelId,
            jobLevelUiLabel,
            job,
            jobUiLabel,
            jobTypeId,
            businessCardTitle,
            businessCardTitleUiLabel,
            managerUiLabel,
            managerInfo,
            alternateReportUiLabel,
            alternateReports,
            directReportsUiLabel,
            directReport,
            sectionDetail
        )

    }

    override fun toJson(writer: JsonWriter, value_: ProfileACLModel.JobInfo?) {
        // Writing a null JobInfo throws; only the nullSafe() wrapper turns null into a JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the order they are read, and every key is emitted even when null;
        // the writer's serializeNulls setting decides whether those null pairs appear.
        writer.beginObject()
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)

        writer.name("companyUiLabel")
        stringAdapter.toJson(writer, value_.companyUiLabel)

        writer.name("organization")
        stringAdapter.toJson(writer, value_.organization)

        writer.name("organizationUiLabel")
        stringAdapter.toJson(writer, value_.organizationUiLabel)

        writer.name("organizationId")
        stringAdapter.toJson(writer, value_.organizationId)

        writer.name("jobLevel")
        stringAdapter.toJson(writer, value_.jobLevel)

        writer.name("jobLevelId")
        stringAdapter.toJson(writer, value_.jobLevelId)

        writer.name("jobLevelUiLabel")
        stringAdapter.toJson(writer, value_.jobLevelUiLabel)

        writer.name("job")
        stringAdapter.toJson(writer, value_.job)

        writer.name("jobUiLabel")
        stringAdapter.toJson(writer, value_.jobUiLabel)

        writer.name("jobTypeId")
        stringAdapter.toJson(writer, value_.jobTypeId)

        writer.name("businessCardTitle")
        stringAdapter.toJson(writer, value_.businessCardTitle)

        writer.name("businessCardTitleUiLabel")
        stringAdapter.toJson(writer, value_.businessCardTitleUiLabel)

        writer.name("managerUiLabel")
        stringAdapter.toJson(writer, value_.managerUiLabel)

        writer.name("managerInfo")
        genericDataAdapter.toJson(writer, value_.managerInfo)

        writer.name("alternateReportUiLabel")
        stringAdapter.toJson(writer, value_.alternateReportUiLabel)

        writer.name("alternateReports")
        // An empty list is written as [] and reads back as an empty list, not as null.
        listOfGenericDataAdapter.toJson(writer, value_.alternateReports)

        writer.name("directReportsUiLabel")
        stringAdapter.toJson(writer, value_.directReportsUiLabel)

        writer.name("directReport")
        listOfGenericDataAdapter.toJson(writer, value_.directReport)

        writer.name("sectionDetail")
        sectionAdapter.toJson(writer, value_.sectionDetail)

        writer.endObject()
    }

    /**
     * The capacity of 45 matches the result exactly: 21 + 23 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(").append("ProfileACLModel.JobInfo").append(')')
            .toString()

}
