/*
 * Reads and writes AssessLanguagesModel.LanguageChoice as a JSON object with displayName, id and
 * source, the same shape used for DefaultLanguage. fromJson matches each name to its index in
 * options, sends strings and the boolean to their adapters and skips unknown keys. displayName and
 * id may be absent or null. source must be present and non-null, or parsing throws. toJson always
 * emits the three keys in one order.
 */
package com.garrinix.screens.learning.evaluation.assessment.data

/**
 * GeneratedJsonAdapter for {[AssessLanguagesModel.LanguageChoice]}.
 */
public class AssessLanguagesModel_LanguageChoiceJsonAdapter(moshi: com.squareup.moshi.Moshi):
        com.squareup.moshi.JsonAdapter<AssessLanguagesModel.LanguageChoice>() {
  /**
   * Positions fix the when branches: 0 is displayName, 1 is id and 2 is source.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("displayName", "id", "source")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "displayName")

  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "source")

  /**
   * 57 is 21 for the prefix, 35 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("AssessLanguagesModel.LanguageChoice").append(')')
      }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      AssessLanguagesModel.LanguageChoice {
    var displayName: String? = null
    var id: String? = null
    // If this is still null after the loop, the key never appeared, which triggers
    // missingProperty.
    var source: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for source throws here rather than being stored.
        2 -> source = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("source", "source", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AssessLanguagesModel.LanguageChoice(
        displayName = displayName,
        id = id,
        source = source ?: throw com.squareup.moshi.internal.Util.missingProperty("source",
            "source", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: AssessLanguagesModel.LanguageChoice?) {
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
