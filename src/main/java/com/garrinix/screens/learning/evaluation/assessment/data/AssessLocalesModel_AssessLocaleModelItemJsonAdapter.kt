/*
 * Converts AssessLocalesModel.AssessLocaleModelItem to and from a JSON object with optional
 * bundleKey and bundleValue strings. fromJson matches names by index in options, skips unknown
 * keys and leaves absent or null fields null, so it never fails for a missing key. toJson writes
 * both keys, taking their values from the raw accessors.
 */
package com.garrinix.screens.learning.evaluation.assessment.data

/**
 * GeneratedJsonAdapter for {[AssessLocalesModel.AssessLocaleModelItem]}.
 */
public class AssessLocalesModel_AssessLocaleModelItemJsonAdapter(moshi: com.squareup.moshi.Moshi):
        com.squareup.moshi.JsonAdapter<AssessLocalesModel.AssessLocaleModelItem>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("bundleKey", "bundleValue")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "_bundleKey")

  /**
   * 62 is the exact length: 21 for the prefix, 40 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AssessLocalesModel.AssessLocaleModelItem").append(')')
      }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      AssessLocalesModel.AssessLocaleModelItem {
    var _bundleKey: String? = null
    var _bundleValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _bundleKey = nullableStringAdapter.fromJson(reader)
        // A repeated key keeps its last value.
        1 -> _bundleValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssessLocalesModel.AssessLocaleModelItem(
        _bundleKey = _bundleKey,
        _bundleValue = _bundleValue
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: AssessLocalesModel.AssessLocaleModelItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bundleKey")
    // Uses the raw accessor rather than bundleKey, so a null key is written as JSON null instead
    // of "" and survives a round trip.
    nullableStringAdapter.toJson(writer, value_.rawBundleKey)
    writer.name("bundleValue")
    nullableStringAdapter.toJson(writer, value_.rawBundleValue)
    writer.endObject()
  }
}
