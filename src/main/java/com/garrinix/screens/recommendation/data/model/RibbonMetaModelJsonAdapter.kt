/*
 * Turns a JSON object into a RibbonMetaModel and back. fromJson walks the object's keys once and
 * hands each known key to the list sub-adapter or the progress sub-adapter. It skips every other
 * key, then builds the model. toJson writes both keys in a fixed order.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class RibbonMetaModelJsonAdapter(moshi: Moshi) : JsonAdapter<RibbonMetaModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ribbonMeta", "userProgressInfo")

  private val ribbonMetaAdapter: JsonAdapter<List<RibbonMetaModel.RibbonMeta>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RibbonMetaModel.RibbonMeta::class.java),
      emptySet(), "ribbonMeta")

  private val userProgressInfoAdapter: JsonAdapter<RibbonMetaModel.UserProgressInfo?> =
      moshi.adapter(RibbonMetaModel.UserProgressInfo::class.java, emptySet(), "userProgressInfo")

  public override fun fromJson(reader: JsonReader): RibbonMetaModel {
    var ribbonMeta: List<RibbonMetaModel.RibbonMeta>? = null
    var userProgressInfo: RibbonMetaModel.UserProgressInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for ribbonMeta, 1 for userProgressInfo,
      // or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> ribbonMeta = ribbonMetaAdapter.fromJson(reader)
        1 -> userProgressInfo = userProgressInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are nullable, so a missing key leaves null instead of failing; {} parses to a
    // model holding two nulls.
    return RibbonMetaModel(
        ribbonMeta = ribbonMeta,
        userProgressInfo = userProgressInfo,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RibbonMetaModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ribbonMeta")
    ribbonMetaAdapter.toJson(writer, value_.ribbonMeta)
    writer.name("userProgressInfo")
    userProgressInfoAdapter.toJson(writer, value_.userProgressInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RibbonMetaModel").append(')') }
}
