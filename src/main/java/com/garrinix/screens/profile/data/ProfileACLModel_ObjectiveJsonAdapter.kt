/*
 * Converts ProfileACLModel.Objective to and from a JSON object with eleven keys: eight strings,
 * two longs and one nested Section. fromJson matches each key to an index in the options table and
 * passes the value to one of three shared delegate adapters. It builds the Objective only after
 * the whole object has been read. toJson writes the same keys in a fixed order through the same
 * delegates. Every property is optional, so a key that is absent leaves its field null.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileACLModel.Objective
import com.garrinix.screens.profile.data.ProfileApiParser.Section
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileACLModel_ObjectiveJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Objective>() {
  /**
   * selectName returns a position in this list, so the numbered when branches in fromJson depend
   * on this exact order. Adding or reordering a key means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shortTermAspirations",
      "shortTermAspirationsUiLabel", "shortTermAspirationsTargetDate",
      "shortTermAspirationsTargetDateUiLabel", "shortTermAspDate", "longTermAspirations",
      "longTermAspirationsUiLabel", "longTermAspirationsTargetDate",
      "longTermAspirationsTargetDateUiLabel", "longTermAspDate", "sectionDetail")

  /**
   * One String adapter serves all eight string keys, and a JSON null yields null rather than an
   * error. The trailing name only labels the lookup in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "shortTermAspirations")

  /**
   * The Long type is boxed so the result can be null. A value that cannot be read as a whole Long
   * number fails with a JsonDataException.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "shortTermAspDate")

  private val sectionAdapter: JsonAdapter<Section?> = moshi.adapter(Section::class.java,
      emptySet(), "sectionDetail")

  public override fun fromJson(reader: JsonReader): Objective {
    reader.beginObject()

    var shortTermAspirations: String? = null
    var shortTermAspirationsUiLabel: String? = null
    var shortTermAspirationsTargetDate: String? = null
    var shortTermAspirationsTargetDateUiLabel: String? = null
    var shortTermAspDate: Long? = null
    var longTermAspirations: String? = null
    var longTermAspirationsUiLabel: String? = null
    var longTermAspirationsTargetDate: String? = null
    var longTermAspirationsTargetDateUiLabel: String? = null
    var longTermAspDate: Long? = null
    var sectionDetail: Section? = null

    // Input key order does not matter. A key that appears twice is read twice, and the later value
    // overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shortTermAspirations = stringAdapter.fromJson(reader)
        1 -> shortTermAspirationsUiLabel = stringAdapter.fromJson(reader)
        2 -> shortTermAspirationsTargetDate = stringAdapter.fromJson(reader)
        3 -> shortTermAspirationsTargetDateUiLabel = stringAdapter.fromJson(reader)
        4 -> shortTermAspDate = longAdapter.fromJson(reader)
        5 -> longTermAspirations = stringAdapter.fromJson(reader)
        6 -> longTermAspirationsUiLabel = stringAdapter.fromJson(reader)
        7 -> longTermAspirationsTargetDate = stringAdapter.fromJson(reader)
        8 -> longTermAspirationsTargetDateUiLabel = stringAdapter.fromJson(reader)
        9 -> longTermAspDate = longAdapter.fromJson(reader)
        10 -> sectionDetail = sectionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value pending, so skipValue must follow. It steps over the
          // whole value, nested objects and arrays included, before the next hasNext check.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader sits just past this object. The Objective
    // is constructed only after that point.
    reader.endObject()
    return Objective(
        shortTermAspirations = shortTermAspirations,
        shortTermAspirationsUiLabel = shortTermAspirationsUiLabel,
        shortTermAspirationsTargetDate = shortTermAspirationsTargetDate,
        shortTermAspirationsTargetDateUiLabel = shortTermAspirationsTargetDateUiLabel,
        shortTermAspDate = shortTermAspDate,
        longTermAspirations = longTermAspirations,
        longTermAspirationsUiLabel = longTermAspirationsUiLabel,
        longTermAspirationsTargetDate = longTermAspirationsTargetDate,
        longTermAspirationsTargetDateUiLabel = longTermAspirationsTargetDateUiLabel,
        longTermAspDate = longTermAspDate,
        sectionDetail = sectionDetail
    )
  }

  /**
   * A null value throws instead of writing JSON null. Callers that need null output wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: Objective?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys go out in this fixed order whatever order they were read in. A null property is written
    // as null or dropped, depending on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("shortTermAspirations")
    stringAdapter.toJson(writer, value.shortTermAspirations)

    writer.name("shortTermAspirationsUiLabel")
    stringAdapter.toJson(writer, value.shortTermAspirationsUiLabel)

    writer.name("shortTermAspirationsTargetDate")
    stringAdapter.toJson(writer, value.shortTermAspirationsTargetDate)

    writer.name("shortTermAspirationsTargetDateUiLabel")
    stringAdapter.toJson(writer, value.shortTermAspirationsTargetDateUiLabel)

    writer.name("shortTermAspDate")
    longAdapter.toJson(writer, value.shortTermAspDate)

    writer.name("longTermAspirations")
    stringAdapter.toJson(writer, value.longTermAspirations)

    writer.name("longTermAspirationsUiLabel")
    stringAdapter.toJson(writer, value.longTermAspirationsUiLabel)

    writer.name("longTermAspirationsTargetDate")
    stringAdapter.toJson(writer, value.longTermAspirationsTargetDate)

    writer.name("longTermAspirationsTargetDateUiLabel")
    stringAdapter.toJson(writer, value.longTermAspirationsTargetDateUiLabel)

    writer.name("longTermAspDate")
    longAdapter.toJson(writer, value.longTermAspDate)

    writer.name("sectionDetail")
    sectionAdapter.toJson(writer, value.sectionDetail)

    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact output length: 21 characters for the prefix, 25 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("ProfileACLModel.Objective").append(')')
  }
}
