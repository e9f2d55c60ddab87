/*
 * Converts a person record between JSON and its model across eight string keys, from id to
 * organization. The options list gives each key an index from 0 to 7. fromJson stores each matched
 * value in its own local and builds the model after the closing brace. toJson writes the keys back
 * in the same list order. One String adapter from the Moshi instance serves all eight fields.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileModel_PersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BizProfileModel.Person>() {
  /**
   * Order matters: index 3 is managerName and 7 is organization, so inserting a key here shifts
   * every later branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "businessCardTitle",
      "managerName", "email", "workPhone", "pictureUrl", "organization")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): BizProfileModel.Person {
    var id: String? = null
    var fullName: String? = null
    var businessCardTitle: String? = null
    var managerName: String? = null
    var email: String? = null
    var workPhone: String? = null
    var pictureUrl: String? = null
    var organization: String? = null
    // beginObject fails if the next token is not an object. endObject below consumes the closing
    // brace, so the caller's reader resumes after this record.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
  -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> fullName = stringAdapter.fromJson(reader)
        2 -> businessCardTitle = stringAdapter.fromJson(reader)
        3 -> managerName = stringAdapter.fromJson(reader)
        4 -> email = stringAdapter.fromJson(reader)
        5 -> workPhone = stringAdapter.fromJson(reader)
        6 -> pictureUrl = stringAdapter.fromJson(reader)
        7 -> organization = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BizProfileModel.Person(
        id = id,
        fullName = fullName,
        businessCardTitle = businessCardTitle,
        managerName = managerName,
        email = email,
        workPhone = workPhone,
        pictureUrl = pictureUrl,
        organization = organization
    )
  }

  override fun toJson(writer: JsonWriter, value: BizProfileModel.Person?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in this fixed order regardless of the order in which they arrived on input.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("fullName")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("businessCardTitle")
    stringAdapter.toJson(writer, value.businessCardTitle)
    writer.name("managerName")
    stringAdapter.toJson(writer, value.managerName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("workPhone")
    stringAdapter.toJson(writer, value.workPhone)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("organization")
    stringAdapter.toJson(writer, value.organization)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("BizProfileModel.Person").append(')')
  }
}
