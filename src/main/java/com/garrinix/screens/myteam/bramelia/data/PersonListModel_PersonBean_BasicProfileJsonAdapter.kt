/*
 * Maps PersonListModel.PersonBean.BasicProfile to and from a flat JSON object with four string
 * fields. personId and fullName are required and must not be null. pictureURL and jobTitle may be
 * null or absent. Parsing collects the four values in local variables and builds the profile only
 * after the whole object has been read.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonListModel_PersonBean_BasicProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonListModel.PersonBean.BasicProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("personId", "fullName",
      "pictureURL", "jobTitle")

  /**
   * Used for the two required fields. When it returns null for a JSON null, fromJson turns that
   * into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personId")

  /**
   * Serves pictureURL and jobTitle. Its result is stored without a check, so a JSON null and a
   * missing key both leave the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pictureURL")

  override fun fromJson(reader: JsonReader): PersonListModel.PersonBean.BasicProfile {
    var personId: String? = null
    var fullName: String? = null
    var pictureURL: String? = null
    var jobTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated personId or fullName key overwrites the earlier value, so the last one in the
        // object wins.
        0 -> personId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personId",
            "personId", reader)
        1 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
            "fullName", reader)
        2 -> pictureURL = nullableStringAdapter.fromJson(reader)
        3 -> jobTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing personId or fullName throws missingProperty. For example, an object with only
    // fullName fails on personId, because personId is checked first.
    return PersonListModel.PersonBean.BasicProfile(
        personId = personId ?: throw Util.missingProperty("personId", "personId", reader),
        fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
        pictureURL = pictureURL,
        jobTitle = jobTitle
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersonListModel.PersonBean.BasicProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personId")
    stringAdapter.toJson(writer, value_.personId)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("pictureURL")
    nullableStringAdapter.toJson(writer, value_.pictureURL)
    writer.name("jobTitle")
    nullableStringAdapter.toJson(writer, value_.jobTitle)
    writer.endObject()
  }

  /**
   * The capacity of 61 is 21 characters for GeneratedJsonAdapter(, 39 for
   * PersonListModel.PersonBean.BasicProfile and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PersonListModel.PersonBean.BasicProfile").append(')')
      }
}
