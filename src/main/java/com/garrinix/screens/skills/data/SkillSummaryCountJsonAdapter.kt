/*
 * Converts SkillSummaryCount to and from a JSON object of three integer counts. fromJson uses
 * options to send each key to a local variable, with a single Int adapter serving all three. It
 * builds the object only if every count was found. toJson writes the three counts back in the same
 * order.
 */
package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkillSummaryCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkillSummaryCount>() {

  /**
   * selectName returns 0, 1 or 2 by position in this list, matching the when branches below. Input
   * keys are matched by name, so their order in the JSON does not matter when reading.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("belowTargetSkills",
      "achievedTargetSkills", "beyondTargetSkills")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "belowTargetSkills")

  /**
   * All three counts are required and none may be null. For example,
   * {"belowTargetSkills":1,"achievedTargetSkills":1} throws missingProperty for
   * beyondTargetSkills, and a null count throws unexpectedNull while it is being read. Extra keys
   * are skipped.
   */
  override fun fromJson(reader: JsonReader): SkillSummaryCount {
    reader.beginObject()

    var belowTargetSkills: Int? = null
    var achievedTargetSkills: Int? = null
    var beyondTargetSkills: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> belowTargetSkills = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "belowTargetSkills", "belowTargetSkills", reader)
        1 -> achievedTargetSkills = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "achievedTargetSkills", "achievedTargetSkills", reader)
        2 -> beyondTargetSkills = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "beyondTargetSkills", "beyondTargetSkills", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key and skipValue consumes its value, so the next
          // hasNext check sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SkillSummaryCount(
        belowTargetSkills = belowTargetSkills ?: throw Util.missingProperty(
            "belowTargetSkills", "belowTargetSkills", reader),
        achievedTargetSkills = achievedTargetSkills ?: throw Util.missingProperty(
            "achievedTargetSkills", "achievedTargetSkills", reader),
        beyondTargetSkills = beyondTargetSkills ?: throw Util.missingProperty(
            "beyondTargetSkills", "beyondTargetSkills", reader)
    )
  }

  /**
   * Rejects null input; otherwise it writes all three counts, keyed as in options.
   */
  override fun toJson(writer: JsonWriter, value: SkillSummaryCount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("belowTargetSkills")
    intAdapter.toJson(writer, value.belowTargetSkills)
    writer.name("achievedTargetSkills")
    intAdapter.toJson(writer, value.achievedTargetSkills)
    writer.name("beyondTargetSkills")
    intAdapter.toJson(writer, value.beyondTargetSkills)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 prefix characters, 17 for SkillSummaryCount and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SkillSummaryCount").append(')')
  }
}
