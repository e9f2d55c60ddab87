/*
 * Reads and writes CheckInSkillBean as a JSON object with six named fields. The constructor gets
 * three delegate adapters from the given Moshi, and fromJson and toJson send each field through
 * the one for its type. Reading gathers values into local nullable variables while keys arrive in
 * any order, then checks the required ones once the object has ended.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInSkillBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInSkillBean>() {
  /**
   * The order of these keys fixes the indexes selectName returns, which the branches in fromJson
   * match on, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skillID", "skillName",
      "skillDescription", "heldProficiencyLevelBean", "requiredProficiencyLevelBean",
      "totalProficiencyLevel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "skillID")

  /**
   * One adapter serves both the held and the required proficiency level.
   */
  private val skillProficiencyLevelBeanAdapter: JsonAdapter<SkillProficiencyLevelBean?> =
      moshi.adapter(SkillProficiencyLevelBean::class.java, emptySet(), "heldProficiencyLevelBean")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalProficiencyLevel")

  override fun fromJson(reader: JsonReader): CheckInSkillBean {
    var skillID: String? = null
    var skillName: String? = null
    var skillDescription: String? = null
    var heldProficiencyLevelBean: SkillProficiencyLevelBean? = null
    var requiredProficiencyLevelBean: SkillProficiencyLevelBean? = null
    var totalProficiencyLevel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options goes to the else branch and is skipped rather than failing the read;
      // a key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field throws at once, while an absent field fails
          // only after the whole object is read.
          skillID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillID", "skillID",
              reader)
        }
        1 -> {
          skillName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillName",
              "skillName", reader)
        }
        2 -> {
          skillDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "skillDescription", "skillDescription", reader)
        }
        // Both proficiency beans are nullable, so a null or missing value stays null without
        // error.
        3 -> heldProficiencyLevelBean = skillProficiencyLevelBeanAdapter.fromJson(reader)
        4 -> requiredProficiencyLevelBean = skillProficiencyLevelBeanAdapter.fromJson(reader)
        5 -> {
          totalProficiencyLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "totalProficiencyLevel", "totalProficiencyLevel", reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here never appeared in the JSON, so missingProperty is thrown
    // for the first such field in argument order.
    return CheckInSkillBean(
        skillID = skillID ?: throw Util.missingProperty("skillID", "skillID", reader),
        skillName = skillName ?: throw Util.missingProperty("skillName", "skillName", reader),
        skillDescription = skillDescription ?: throw Util.missingProperty("skillDescription",
                "skillDescription", reader),
        heldProficiencyLevelBean = heldProficiencyLevelBean,
        requiredProficiencyLevelBean = requiredProficiencyLevelBean,
        totalProficiencyLevel = totalProficiencyLevel ?: throw Util.missingProperty(
                "totalProficiencyLevel", "totalProficiencyLevel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInSkillBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are always written in this order, and each nullable bean goes to its adapter as
    // it is, null included.
    writer.beginObject()
    writer.name("skillID")
    stringAdapter.toJson(writer, value_.skillID)
    writer.name("skillName")
    stringAdapter.toJson(writer, value_.skillName)
    writer.name("skillDescription")
    stringAdapter.toJson(writer, value_.skillDescription)
    writer.name("heldProficiencyLevelBean")
    skillProficiencyLevelBeanAdapter.toJson(writer, value_.heldProficiencyLevelBean)
    writer.name("requiredProficiencyLevelBean")
    skillProficiencyLevelBeanAdapter.toJson(writer, value_.requiredProficiencyLevelBean)
    writer.name("totalProficiencyLevel")
    intAdapter.toJson(writer, value_.totalProficiencyLevel)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the result: 21 characters for the prefix, 16 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("CheckInSkillBean").append(')')
  }
}
