/*
 * Reads and writes ProfileModel.HRInfo as a JSON object of five string keys, all handled by one
 * string adapter. fromJson collects matched keys into locals and builds the model once the object
 * ends. toJson emits the keys in the same order as options.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileModel_HRInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileModel.HRInfo>() {
  /**
   * selectName returns positions in this list, so this order must match the when branches 0 to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth", "ethnicity",
      "gender", "legalId", "religion")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dateOfBirth")

  override fun fromJson(reader: JsonReader): ProfileModel.HRInfo {
    var dateOfBirth: String? = null
    var ethnicity: String? = null
    var gender: String? = null
    var legalId: String? = null
    var religion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateOfBirth = stringAdapter.fromJson(reader)
        1 -> ethnicity = stringAdapter.fromJson(reader)
        2 -> gender = stringAdapter.fromJson(reader)
        3 -> legalId = stringAdapter.fromJson(reader)
        4 -> religion = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys are skipped along with their values, so extra keys are ignored rather
          // than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileModel.HRInfo(
        dateOfBirth = dateOfBirth,
        ethnicity = ethnicity,
        gender = gender,
        legalId = legalId,
        religion = religion
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileModel.HRInfo?) {
    // Rejects null rather than writing a JSON null, so callers with a nullable HRInfo need the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("ethnicity")
    stringAdapter.toJson(writer, value_.ethnicity)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("legalId")
    stringAdapter.toJson(writer, value_.legalId)
    writer.name("religion")
    stringAdapter.toJson(writer, value_.religion)
    writer.endObject()
  }

  /**
   * 41 = 21 prefix characters + 19 for ProfileModel.HRInfo + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProfileModel.HRInfo").append(')')
    }
}
