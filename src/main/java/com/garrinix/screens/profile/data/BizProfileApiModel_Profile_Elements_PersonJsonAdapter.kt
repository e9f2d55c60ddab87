/*
 * Converts one person object to Person and back. While reading, it holds each of the ten known
 * keys in a local variable and builds the data class once the object closes. All string fields
 * share one string adapter, while directManager and org go to their own nested adapters. Writing
 * emits the same ten names in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_PersonJsonAdapter(
  moshi: Moshi)
  : JsonAdapter<BizProfileApiModel.Profile.Elements.Person>() {
  /**
   * Each name's position is the index selectName returns, so the when branches in fromJson must
   * follow this order: 0 is "id" into employeeId, 2 is "businessCardTitle" into title, and 9 is
   * "username".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName",
      "businessCardTitle", "directManager", "email", "workphone", "pictureUrl", "fullPictureUrl",
      "org", "username")

  /**
   * One String adapter serves all eight string fields in both directions.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "employeeId")

  private val directManagerAdapter: JsonAdapter<BizProfileApiModel.Profile.Elements.Person.DirectManager?> =
      moshi.adapter(BizProfileApiModel.Profile.Elements.Person.DirectManager::class.java,
      emptySet(), "directManager")

  private val orgAdapter: JsonAdapter<BizProfileApiModel.Profile.Elements.Person.Org?> =
      moshi.adapter(BizProfileApiModel.Profile.Elements.Person.Org::class.java, emptySet(), "org")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("BizProfileApiModel.Profile.Elements.Person").append(')') }

  override fun fromJson(reader: JsonReader): BizProfileApiModel.Profile.Elements.Person {
    // Every field starts as null, so a key absent from the input stays null in the built Person;
    // if a key appears twice, the later value overwrites the earlier one.
    var employeeId: String? = null
    var fullName: String? = null
    var title: String? = null
    var directManager: BizProfileApiModel.Profile.Elements.Person.DirectManager? = null
    var email: String? = null
    var workPhone: String? = null
    var pictureUrl: String? = null
    var fullPictureUrl: String? = null
    var org: BizProfileApiModel.Profile.Elements.Person.Org? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> employeeId = stringAdapter.fromJson(reader)
        1 -> fullName = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> directManager = directManagerAdapter.fromJson(reader)
        4 -> email = stringAdapter.fromJson(reader)
        5 -> workPhone = stringAdapter.fromJson(reader)
        6 -> pictureUrl = stringAdapter.fromJson(reader)
        7 -> fullPictureUrl = stringAdapter.fromJson(reader)
        8 -> org = orgAdapter.fromJson(reader)
        9 -> username = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps an unknown key's value, such as a nested object, from
          // being read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BizProfileApiModel.Profile.Elements.Person(
        employeeId = employeeId,
        fullName = fullName,
        title = title,
        directManager = directManager,
        email = email,
        workPhone = workPhone,
        pictureUrl = pictureUrl,
        fullPictureUrl = fullPictureUrl,
        org = org,
        username = username
    )
  }

  override fun toJson(writer: JsonWriter, value_: BizProfileApiModel.Profile.Elements.Person?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are passed to the writer, including those for null fields; whether a null pair
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.employeeId)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("businessCardTitle")
    stringAdapter.toJson(writer, value_.title)
    writer.name("directManager")
    directManagerAdapter.toJson(writer, value_.directManager)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("workphone")
    stringAdapter.toJson(writer, value_.workPhone)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("fullPictureUrl")
    stringAdapter.toJson(writer, value_.fullPictureUrl)
    writer.name("org")
    orgAdapter.toJson(writer, value_.org)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
