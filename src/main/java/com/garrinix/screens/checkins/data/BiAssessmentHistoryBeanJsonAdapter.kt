/*
 * Converts BiAssessmentHistoryBean to and from a JSON object with four required keys, handing each
 * value to a nested Moshi adapter that is built once in the constructor. fromJson matches keys
 * against a fixed options table, collects the values in nullable locals, and only after the object
 * closes checks that every key was present. toJson writes the same four keys in the same order and
 * rejects a null bean.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BiAssessmentHistoryBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BiAssessmentHistoryBean>() {
  /**
   * The position of each name here is the index that selectName returns, so branches 0 to 3 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxProficiencyLevel", "status",
      "heldProficiencyLevelBean", "biList")

  /**
   * A single Int adapter serves both maxProficiencyLevel and status.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "maxProficiencyLevel")

  private val skillProficiencyLevelBeanAdapter: JsonAdapter<SkillProficiencyLevelBean> =
      moshi.adapter(SkillProficiencyLevelBean::class.java, emptySet(), "heldProficiencyLevelBean")

  /**
   * The parameterized type makes each list element decode as a SkillProficiencyLevelBean rather
   * than a generic map.
   */
  private val biListAdapter: JsonAdapter<ArrayList<SkillProficiencyLevelBean>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      SkillProficiencyLevelBean::class.java), emptySet(), "biList")

  override fun fromJson(reader: JsonReader): BiAssessmentHistoryBean {
    reader.beginObject()
    var maxProficiencyLevel: Int? = null
    var status: Int? = null
    var heldProficiencyLevelBean: SkillProficiencyLevelBean? = null
    var biList: ArrayList<SkillProficiencyLevelBean>? = null
    // If a key repeats, its branch overwrites the local, so the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, which is a separate error from
          // an absent key reported later by missingProperty.
          maxProficiencyLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "maxProficiencyLevel", "maxProficiencyLevel", reader)
        }
        1 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        2 -> {
          heldProficiencyLevelBean = skillProficiencyLevelBeanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("heldProficiencyLevelBean",
              "heldProficiencyLevelBean", reader)
        }
        3 -> {
          biList = biListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("biList",
              "biList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in argument order, so for {"status":1} the error names
    // maxProficiencyLevel first.
    return BiAssessmentHistoryBean(
        maxProficiencyLevel = maxProficiencyLevel ?: throw Util.missingProperty(
            "maxProficiencyLevel", "maxProficiencyLevel", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        heldProficiencyLevelBean = heldProficiencyLevelBean ?: throw
            Util.missingProperty("heldProficiencyLevelBean", "heldProficiencyLevelBean",
            reader),
        biList = biList ?: throw Util.missingProperty("biList", "biList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BiAssessmentHistoryBean?) {
    if (value == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxProficiencyLevel")
    intAdapter.toJson(writer, value.maxProficiencyLevel)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("heldProficiencyLevelBean")
    skillProficiencyLevelBeanAdapter.toJson(writer, value.heldProficiencyLevelBean)
    writer.name("biList")
    biListAdapter.toJson(writer, value.biList)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(45).append("GeneratedJsonAdapter(").append("BiAssessmentHistoryBean")
        .append(')').toString()
  }
}
