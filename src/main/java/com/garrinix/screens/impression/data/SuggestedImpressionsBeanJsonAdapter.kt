/*
 * Reads and writes a SuggestedImpressionsBean as a JSON object through Moshi, with
 * suggestedImpressionText as its single, required field.
 */
package com.garrinix.screens.impression.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestedImpressionsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedImpressionsBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("suggestedImpressionText")

  private val suggestedImpressionTextAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "suggestedImpressionText")

  override fun fromJson(reader: JsonReader): SuggestedImpressionsBean {
    reader.beginObject()
    var suggestedImpressionText: String? = null
    while (reader.hasNext()) {
      // Only index 0 names a known key. Anything else is skipped together with its value, so extra
      // fields in the payload are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          suggestedImpressionText = suggestedImpressionTextAdapter.fromJson(reader)
          // A present but null suggestedImpressionText fails immediately, while a missing one
          // fails after endObject; for example, {} reaches the missingProperty check below.
          if (suggestedImpressionText == null) {
            throw Util.unexpectedNull("suggestedImpressionText", "suggestedImpressionText", reader)
          }
        }
      }
    }
    reader.endObject()
    if (suggestedImpressionText == null) {
      throw Util.missingProperty("suggestedImpressionText", "suggestedImpressionText", reader)
    }
    return SuggestedImpressionsBean(
        suggestedImpressionText = suggestedImpressionText
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuggestedImpressionsBean?) {
    // A null bean throws unless the adapter is wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestedImpressionText")
    suggestedImpressionTextAdapter.toJson(writer, value_.suggestedImpressionText)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact length of the label: 21 characters of prefix, 24 for the type
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("SuggestedImpressionsBean").append(')')
  }
}
