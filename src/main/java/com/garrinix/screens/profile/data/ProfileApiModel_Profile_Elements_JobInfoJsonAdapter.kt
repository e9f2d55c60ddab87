/*
 * Reads and writes a JobInfo as a JSON object with four keys, handing each value to a nested
 * adapter that Moshi supplies for that key's type. The options table fixes the key order: fromJson
 * maps each key it meets to an index and fills the matching local, and toJson writes the keys in
 * that same order. A key that is absent leaves its field null, an unknown key is skipped, and a
 * repeated key keeps its last value.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileApiModel_Profile_Elements_JobInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileApiModel.Profile.Elements.JobInfo>() {
  /**
   * Positions here must match the when branches in fromJson, where "jobTitleType" at index 2 feeds
   * jobTitleTypeAdapter, so reordering these strings without the branches would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company", "homeCompany",
      "jobTitleType", "jobType")

  /**
   * The four nested adapters are looked up once, when this adapter is built, and are then reused
   * for every read and write.
   */
  private val companyAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.JobInfo.Company> =
      moshi.adapter(ProfileApiModel.Profile.Elements.JobInfo.Company::class.java, emptySet(),
      "company")

  private val homeCompanyAdapter:
      JsonAdapter<ProfileApiModel.Profile.Elements.JobInfo.HomeCompany> =
      moshi.adapter(ProfileApiModel.Profile.Elements.JobInfo.HomeCompany::class.java, emptySet(),
      "homeCompany")

  private val jobTitleTypeAdapter:
      JsonAdapter<ProfileApiModel.Profile.Elements.JobInfo.JobTitleType> =
      moshi.adapter(ProfileApiModel.Profile.Elements.JobInfo.JobTitleType::class.java, emptySet(),
      "jobTitleType")

  private val jobTypeAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.JobInfo.JobType> =
      moshi.adapter(ProfileApiModel.Profile.Elements.JobInfo.JobType::class.java, emptySet(),
      "jobType")

  override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.JobInfo {
    var company: ProfileApiModel.Profile.Elements.JobInfo.Company? = null
    var homeCompany: ProfileApiModel.Profile.Elements.JobInfo.HomeCompany? = null
    var jobTitleType: ProfileApiModel.Profile.Elements.JobInfo.JobTitleType? = null
    var jobType: ProfileApiModel.Profile.Elements.JobInfo.JobType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> company = companyAdapter.fromJson(reader)
        1 -> homeCompany = homeCompanyAdapter.fromJson(reader)
        2 -> jobTitleType = jobTitleTypeAdapter.fromJson(reader)
        3 -> jobType = jobTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader just past this object for
    // whatever adapter called this one.
    reader.endObject()
    return ProfileApiModel.Profile.Elements.JobInfo(
        company = company,
        homeCompany = homeCompany,
        jobTitleType = jobTitleType,
        jobType = jobType
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileApiModel.Profile.Elements.JobInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it is null, so the output always has all four keys, and how
    // a null field appears is up to its nested adapter.
    writer.beginObject()
    writer.name("company")
    companyAdapter.toJson(writer, value_.company)
    writer.name("homeCompany")
    homeCompanyAdapter.toJson(writer, value_.homeCompany)
    writer.name("jobTitleType")
    jobTitleTypeAdapter.toJson(writer, value_.jobTitleType)
    writer.name("jobType")
    jobTypeAdapter.toJson(writer, value_.jobType)
    writer.endObject()
  }

  /**
   * The capacity 62 is 21 characters for "GeneratedJsonAdapter(", 40 for the type name and 1 for
   * ")".
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.JobInfo")
      append(')') }
}
