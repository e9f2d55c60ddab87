/*
 * Converts the Reviewee object to and from a JSON object with jobTitle, personId and personName.
 * The detail data uses this type for both the reviewee and the review owner. All three keys are
 * strings read through one shared adapter, and the object is built after the closing brace, so
 * absent keys stay null.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBasicDetailBean_ReviewBasicDetailData_RevieweeJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee>() {
  /**
   * Index order matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jobTitle", "personId",
      "personName")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "jobTitle")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee)"

  override fun fromJson(reader: JsonReader):
      ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee {
    reader.beginObject()
    var jobTitle: String? = null
    var personId: String? = null
    var personName: String? = null
    // Unknown keys are skipped with their full value. For example,
    // {"personId":"p1","manager":{"x":1}} yields personId "p1" with jobTitle and personName null.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> jobTitle = this.stringAdapter.fromJson(reader)
        1 -> personId = this.stringAdapter.fromJson(reader)
        2 -> personName = this.stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee(
        jobTitle,
        personId,
        personName)
  }

  /**
   * Null values are rejected, and the three keys are written in a fixed order.
   */
  override fun toJson(writer: JsonWriter,
      value: ReviewBasicDetailBean.ReviewBasicDetailData.Reviewee?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("jobTitle")
    this.stringAdapter.toJson(writer, value.jobTitle)
    writer.name("personId")
    this.stringAdapter.toJson(writer, value.personId)
    writer.name("personName")
    this.stringAdapter.toJson(writer, value.personName)
    writer.endObject()
  }
}
