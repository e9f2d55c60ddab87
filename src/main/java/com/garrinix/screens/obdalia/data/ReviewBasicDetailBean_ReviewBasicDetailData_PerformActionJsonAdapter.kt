/*
 * Converts PerformAction, the value type of the actions map in the review detail data, to and from
 * a JSON object with one boolean key, isPrimaryAction. Any other key in the object is skipped, and
 * an absent key leaves the flag null rather than false.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBasicDetailBean_ReviewBasicDetailData_PerformActionJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData.PerformAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isPrimaryAction")

  /**
   * Boxed Boolean so that null is kept distinct from false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPrimaryAction")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "ReviewBasicDetailBean.ReviewBasicDetailData.PerformAction)"

  /**
   * Reads one object from its opening brace. An empty object {} yields a PerformAction whose flag
   * is null.
   */
  override fun fromJson(reader: JsonReader):
      ReviewBasicDetailBean.ReviewBasicDetailData.PerformAction {
    reader.beginObject()
    var isPrimaryAction: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> isPrimaryAction = this.booleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReviewBasicDetailBean.ReviewBasicDetailData.PerformAction(
        isPrimaryAction
        )
  }

  /**
   * Throws NullPointerException on a null value; otherwise writes the single key.
   */
  override fun toJson(writer: JsonWriter,
      value: ReviewBasicDetailBean.ReviewBasicDetailData.PerformAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("isPrimaryAction")
    this.booleanAdapter.toJson(writer, value.isPrimaryAction)
    writer.endObject()
  }
}
