/*
 * Converts a timezone entry, two string fields displayName and value, between a JSON object and
 * BizProfileApiModel.Profile.Elements.Person.Timezone, using one shared Moshi string adapter for
 * both. fromJson accepts the keys in any order, and toJson writes both back under the same names.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class BizProfileApiModel_Profile_Elements_Person_TimezoneJsonAdapter(moshi: Moshi) :
    JsonAdapter<BizProfileApiModel.Profile.Elements.Person.Timezone>() {
  /**
   * Positions in this list are the numbers fromJson's when branches match on, so reordering or
   * adding a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * The capacity 73 is the exact length: 21 characters of prefix, 51 of type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("BizProfileApiModel.Profile.Elements.Person.Timezone").append(')')
     }

  public override fun
      fromJson(reader: JsonReader): BizProfileApiModel.Profile.Elements.Person.Timezone {
    var displayName: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the object leaves its variable null, and a repeated key keeps the last
      // value read.
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BizProfileApiModel.Profile.Elements.Person.Timezone(
        displayName = displayName,
        value = value
    )
  }

  public override fun
      toJson(writer: JsonWriter, value_: BizProfileApiModel.Profile.Elements.Person.Timezone?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
