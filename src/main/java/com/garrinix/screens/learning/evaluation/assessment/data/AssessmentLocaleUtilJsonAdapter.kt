/*
 * Converts AssessmentLocaleUtil to and from a JSON object holding one required string-to-string
 * map under itemMap. fromJson skips every other key and throws if itemMap is JSON null or never
 * appears. toJson writes the single key through the same map adapter.
 */
package com.garrinix.screens.learning.evaluation.assessment.data

/**
 * GeneratedJsonAdapter for {[AssessmentLocaleUtil]}.
 */
public class AssessmentLocaleUtilJsonAdapter(moshi: com.squareup.moshi.Moshi):
        com.squareup.moshi.JsonAdapter<AssessmentLocaleUtil>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("itemMap")

  /**
   * Built from Map<String, String> via Types.newParameterizedType, so Moshi resolves a map adapter
   * whose keys and values are read as strings.
   */
  private val mapOfStringStringAdapter: com.squareup.moshi.JsonAdapter<Map<String, String>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet(), "itemMap")

  /**
   * 42 is 21 for the prefix, 20 for AssessmentLocaleUtil and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AssessmentLocaleUtil").append(')')
      }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): AssessmentLocaleUtil {
    // Stays null until the key is read, which is how a missing itemMap is detected at
    // construction.
    var itemMap: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemMap = mapOfStringStringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("itemMap", "itemMap", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssessmentLocaleUtil(
        itemMap = itemMap ?: throw com.squareup.moshi.internal.Util.missingProperty("itemMap",
            "itemMap", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AssessmentLocaleUtil?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemMap")
    mapOfStringStringAdapter.toJson(writer, value_.itemMap)
    writer.endObject()
  }
}
