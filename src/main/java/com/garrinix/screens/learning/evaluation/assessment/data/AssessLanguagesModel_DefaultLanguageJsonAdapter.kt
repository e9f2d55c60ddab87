/*
 * Reads and writes AssessLanguagesModel.DefaultLanguage as a JSON object with keys displayName, id
 * and source. fromJson walks the object once, matches each name to an index in options and passes
 * the value to the string or boolean adapter. Unknown keys are skipped, and absent strings stay
 * null. source is required, so a null value or a missing key throws. toJson writes all three keys
 * in a fixed order.
 */
package com.garrinix.screens.learning.evaluation.assessment.data

/**
 * GeneratedJsonAdapter for {[AssessLanguagesModel.DefaultLanguage]}.
 */
public class AssessLanguagesModel_DefaultLanguageJsonAdapter(moshi: com.squareup.moshi.Moshi):
        com.squareup.moshi.JsonAdapter<AssessLanguagesModel.DefaultLanguage>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("displayName", "id", "source")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "displayName")

  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "source")

  /**
   * Capacity 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AssessLanguagesModel.DefaultLanguage").append(')')
      }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      AssessLanguagesModel.DefaultLanguage {
    var displayName: String? = null
    var id: String? = null
    // Nullable so that, after the loop, a missing source can be told apart from false.
    var source: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        // A repeated key just reassigns, so its last value wins.
        2 -> source = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("source", "source", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed before hasNext is checked again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssessLanguagesModel.DefaultLanguage(
        displayName = displayName,
        id = id,
        source = source ?: throw com.squareup.moshi.internal.Util.missingProperty("source",
            "source", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: AssessLanguagesModel.DefaultLanguage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("source")
    booleanAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
