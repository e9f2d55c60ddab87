/*
 * Serialises ProfileModel.JobInfo as a JSON object of four string keys, using a single shared
 * string adapter. fromJson reads keys in whatever order they appear, keeps the last value of any
 * repeated key and leaves absent ones null. toJson writes all four keys in options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileModel_JobInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileModel.JobInfo>() {
  /**
   * selectName returns positions in this list, so company is 0 and job is 3. The when below
   * depends on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company", "homeCompany",
      "jobTitleType", "job")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "company")

  override fun fromJson(reader: JsonReader): ProfileModel.JobInfo {
    var company: String? = null
    var homeCompany: String? = null
    var jobTitleType: String? = null
    var job: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> company = stringAdapter.fromJson(reader)
        1 -> homeCompany = stringAdapter.fromJson(reader)
        2 -> jobTitleType = stringAdapter.fromJson(reader)
        3 -> job = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key's value may be an object or array, and skipValue consumes all of it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileModel.JobInfo(
        company = company,
        homeCompany = homeCompany,
        jobTitleType = jobTitleType,
        job = job
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileModel.JobInfo?) {
    // Null input throws here, so only a nullSafe-wrapped adapter can write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("homeCompany")
    stringAdapter.toJson(writer, value_.homeCompany)
    writer.name("jobTitleType")
    stringAdapter.toJson(writer, value_.jobTitleType)
    writer.name("job")
    stringAdapter.toJson(writer, value_.job)
    writer.endObject()
  }

  /**
   * 42 = 21 for the prefix + 20 for ProfileModel.JobInfo + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProfileModel.JobInfo").append(')')
    }
}
