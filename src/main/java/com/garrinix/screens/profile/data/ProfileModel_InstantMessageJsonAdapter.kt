/*
 * Maps ProfileModel.InstantMessage to and from a three-key JSON object holding two strings and the
 * boolean isPreferred. Parsing fills nullable locals as keys arrive, in any order, and constructs
 * the model after endObject. Writing emits all three keys in options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileModel_InstantMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileModel.InstantMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imTypeName", "imAlias",
      "isPreferred")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imTypeName")

  /**
   * Boxed Boolean via javaObjectType, matching the nullable isPreferred. An absent key leaves it
   * null, not false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPreferred")

  override fun fromJson(reader: JsonReader): ProfileModel.InstantMessage {
    var imTypeName: String? = null
    var imAlias: String? = null
    var isPreferred: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch indices follow the order in options, so index 2 must stay isPreferred.
      when (reader.selectName(options)) {
        0 -> imTypeName = stringAdapter.fromJson(reader)
        1 -> imAlias = stringAdapter.fromJson(reader)
        2 -> isPreferred = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileModel.InstantMessage(
        imTypeName = imTypeName,
        imAlias = imAlias,
        isPreferred = isPreferred
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileModel.InstantMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imTypeName")
    stringAdapter.toJson(writer, value_.imTypeName)
    writer.name("imAlias")
    stringAdapter.toJson(writer, value_.imAlias)
    // With a writer whose serializeNulls is off, a null value here drops both this name and its
    // value from the output.
    writer.name("isPreferred")
    booleanAdapter.toJson(writer, value_.isPreferred)
    writer.endObject()
  }

  /**
   * 49 is the exact length: 21 for the prefix, 27 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProfileModel.InstantMessage").append(')')
    }
}
