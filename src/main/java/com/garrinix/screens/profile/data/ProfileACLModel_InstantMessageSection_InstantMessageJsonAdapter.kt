/*
 * Converts a single instant-message entry to and from a JSON object with five keys. fromJson reads
 * the strings and the preferred flag into nullable locals and skips unknown keys. toJson writes
 * the same five keys back.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileACLModel_InstantMessageSection_InstantMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileACLModel.InstantMessageSection.InstantMessage>() {
  /**
   * The key "imTypeID" is matched exactly, capital ID included. Its index 4 links it to the
   * imTypeId local.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imTypeName", "imAlias",
      "isPreferred", "id", "imTypeID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imTypeName")

  /**
   * The boxed Boolean adapter lets isPreferred stay null when the key is absent, instead of
   * defaulting to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPreferred")

  public override fun fromJson(reader: JsonReader):
      ProfileACLModel.InstantMessageSection.InstantMessage? {
    var imTypeName: String? = null
    var imAlias: String? = null
    // An absent "isPreferred" key therefore leaves the flag null rather than false.
    var isPreferred: Boolean? = null
    var id: String? = null
    var imTypeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imTypeName = stringAdapter.fromJson(reader)
        1 -> imAlias = stringAdapter.fromJson(reader)
        2 -> isPreferred = booleanAdapter.fromJson(reader)
        3 -> id = stringAdapter.fromJson(reader)
        4 -> imTypeId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before its value because selectName leaves an unmatched name
          // unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The values are passed by position, in the constructor's parameter order.
    return ProfileACLModel.InstantMessageSection.InstantMessage(
        imTypeName,
        imAlias,
        isPreferred,
        id,
        imTypeId
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ProfileACLModel.InstantMessageSection.InstantMessage?) {
    if (value_ == null) {
      // Writing a null entry is refused here. nullSafe() adds null support.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imTypeName")
    stringAdapter.toJson(writer, value_.imTypeName)
    writer.name("imAlias")
    stringAdapter.toJson(writer, value_.imAlias)
    writer.name("isPreferred")
    booleanAdapter.toJson(writer, value_.isPreferred)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("imTypeID")
    stringAdapter.toJson(writer, value_.imTypeID)
    writer.endObject()
  }

  /**
   * The capacity of 74 is the exact length: 21 characters for the prefix, 52 for the nested type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(")
      append("ProfileACLModel.InstantMessageSection.InstantMessage")
      append(')')
    }

}
