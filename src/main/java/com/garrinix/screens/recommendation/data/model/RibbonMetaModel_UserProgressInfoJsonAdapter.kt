/*
 * Reads and writes RibbonMetaModel.UserProgressInfo. fromJson collects the two known keys and
 * skips any others. It requires totalCompleted to be present and non-null, while
 * latestInProgressContent may be null or absent. toJson writes both keys in order.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class RibbonMetaModel_UserProgressInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RibbonMetaModel.UserProgressInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latestInProgressContent",
      "totalCompleted")

  /**
   * A nullable adapter, so latestInProgressContent keeps whatever the JSON gives, null included.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "latestInProgressContent")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCompleted")

  public override fun fromJson(reader: JsonReader): RibbonMetaModel.UserProgressInfo {
    var latestInProgressContent: String? = null
    // The boxed Int? lets the code tell an absent key apart from any real count, including 0.
    var totalCompleted: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latestInProgressContent = stringAdapter.fromJson(reader)
        1 -> totalCompleted = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalCompleted", "totalCompleted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"latestInProgressContent":null} throws missingProperty for totalCompleted,
    // while {"totalCompleted":3} gives a null content and a count of 3.
    return RibbonMetaModel.UserProgressInfo(
        latestInProgressContent = latestInProgressContent,
        totalCompleted = totalCompleted ?: throw Util.missingProperty("totalCompleted", "totalCompleted", reader),
    )
  }

  /**
   * Throws on a null value_, so callers must wrap the adapter in nullSafe() to write JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: RibbonMetaModel.UserProgressInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latestInProgressContent")
    stringAdapter.toJson(writer, value_.latestInProgressContent)
    writer.name("totalCompleted")
    intAdapter.toJson(writer, value_.totalCompleted)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("RibbonMetaModel.UserProgressInfo").append(')') }
}
