/*
 * Converts ProfileModel.Education to and from a JSON object with eight keys: seven are read as
 * strings, and completionDateLong is read as a number. fromJson scans the object once, stores each
 * recognised key in a local, and builds the model at the end. toJson writes every key in a fixed
 * order. Both methods depend on the key order in options matching the when branches.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileModel_EducationJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileModel.Education>() {
  /**
   * Key order is the contract here, because selectName returns a position in this list. Index 7
   * must stay completionDateLong, and inserting a key means renumbering every when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "completionPercent",
      "institutionType", "institute", "degree", "major", "completionDate", "completionDateLong")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Boxed Long via javaObjectType, matching the nullable completionDateLong, so the adapter can
   * yield null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "completionDateLong")

  override fun fromJson(reader: JsonReader): ProfileModel.Education {
    var id: String? = null
    var completionPercent: String? = null
    var institutionType: String? = null
    var institute: String? = null
    var degree: String? = null
    var major: String? = null
    var completionDate: String? = null
    var completionDateLong: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value. Keys never seen leave their local null, so an empty
      // object gives a model with every field null.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> completionPercent = stringAdapter.fromJson(reader)
        2 -> institutionType = stringAdapter.fromJson(reader)
        3 -> institute = stringAdapter.fromJson(reader)
        4 -> degree = stringAdapter.fromJson(reader)
        5 -> major = stringAdapter.fromJson(reader)
        6 -> completionDate = stringAdapter.fromJson(reader)
        7 -> completionDateLong = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileModel.Education(
        id = id,
        completionPercent = completionPercent,
        institutionType = institutionType,
        institute = institute,
        degree = degree,
        major = major,
        completionDate = completionDate,
        completionDateLong = completionDateLong
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileModel.Education?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("completionPercent")
    stringAdapter.toJson(writer, value_.completionPercent)
    writer.name("institutionType")
    stringAdapter.toJson(writer, value_.institutionType)
    writer.name("institute")
    stringAdapter.toJson(writer, value_.institute)
    writer.name("degree")
    stringAdapter.toJson(writer, value_.degree)
    writer.name("major")
    stringAdapter.toJson(writer, value_.major)
    writer.name("completionDate")
    stringAdapter.toJson(writer, value_.completionDate)
    writer.name("completionDateLong")
    longAdapter.toJson(writer, value_.completionDateLong)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProfileModel.Education").append(')')
    }
}
