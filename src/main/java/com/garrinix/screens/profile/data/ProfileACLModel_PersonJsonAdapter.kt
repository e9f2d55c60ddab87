/*
 * Converts ProfileACLModel.Person to and from a JSON object with fourteen keys: thirteen strings,
 * pqScore among them, plus a nested Section. Reading collects each recognised key into a nullable
 * local by its option index and discards unknown keys. The Person is built only once the object
 * closes, and no key is required. Writing emits the same fourteen keys in a fixed order through
 * the same two delegate adapters.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileACLModel.Person
import com.garrinix.screens.profile.data.ProfileApiParser.Section
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileACLModel_PersonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Person>() {
  /**
   * The when branches in fromJson use these positions, from 0 for id to 13 for sectionDetail. Any
   * change to this list must keep the branch numbers aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "jobTitle",
      "managerName", "managerID", "firstName", "firstNameUILabel", "middleName", "middleNameUILabel",
      "lastName", "lastNameUILabel", "pqScore", "pictureUrl", "sectionDetail")

  /**
   * A single String adapter is shared by all thirteen string keys, and a JSON null gives null. The
   * "id" argument only names the lookup in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Nested sectionDetail objects are read and written by whatever adapter Moshi resolves for
   * Section.
   */
  private val sectionAdapter: JsonAdapter<Section?> = moshi.adapter(Section::class.java,
      emptySet(), "sectionDetail")

  public override fun fromJson(reader: JsonReader): Person {
    reader.beginObject()

    var id: String? = null
    var fullName: String? = null
    var jobTitle: String? = null
    var managerName: String? = null
    var managerID: String? = null
    var firstName: String? = null
    var firstNameUILabel: String? = null
    var middleName: String? = null
    var middleNameUILabel: String? = null
    var lastName: String? = null
    var lastNameUILabel: String? = null
    var pqScore: String? = null
    var pictureUrl: String? = null
    var sectionDetail: Section? = null

    // Keys may arrive in any order. A duplicate key is read again, and the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> fullName = stringAdapter.fromJson(reader)
        2 -> jobTitle = stringAdapter.fromJson(reader)
        3 -> managerName = stringAdapter.fromJson(reader)
        4 -> managerID = stringAdapter.fromJson(reader)
        5 -> firstName = stringAdapter.fromJson(reader)
        6 -> firstNameUILabel = stringAdapter.fromJson(reader)
        7 -> middleName = stringAdapter.fromJson(reader)
        8 -> middleNameUILabel = stringAdapter.fromJson(reader)
        9 -> lastName = stringAdapter.fromJson(reader)
        10 -> lastNameUILabel = stringAdapter.fromJson(reader)
        11 -> pqScore = stringAdapter.fromJson(reader)
        12 -> pictureUrl = stringAdapter.fromJson(reader)
        13 -> sectionDetail = sectionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skip calls are needed: skipName drops the unknown key and skipValue drops its
          // entire value, however deeply nested.
          reader.skipValue()
        }
      }
    }
    // Leaves the reader after the closing brace, so an enclosing adapter can continue with its
    // next key.
    reader.endObject()
    return Person(
        id = id,
        fullName = fullName,
        jobTitle = jobTitle,
        managerName = managerName,
        managerID = managerID,
        firstName = firstName,
        firstNameUILabel = firstNameUILabel,
        middleName = middleName,
        middleNameUILabel = middleNameUILabel,
        lastName = lastName,
        lastNameUILabel = lastNameUILabel,
        pqScore = pqScore,
        pictureUrl = pictureUrl,
        sectionDetail = sectionDetail
    )
  }

  /**
   * Throws on a null value; wrapping the adapter with nullSafe() is the way to write JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: Person?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The output always lists the keys in this order. A null property becomes JSON null or is
    // omitted, according to the writer's serializeNulls flag.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("fullName")
    stringAdapter.toJson(writer, value.fullName)

    writer.name("jobTitle")
    stringAdapter.toJson(writer, value.jobTitle)

    writer.name("managerName")
    stringAdapter.toJson(writer, value.managerName)

    writer.name("managerID")
    stringAdapter.toJson(writer, value.managerID)

    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)

    writer.name("firstNameUILabel")
    stringAdapter.toJson(writer, value.firstNameUILabel)

    writer.name("middleName")
    stringAdapter.toJson(writer, value.middleName)

    writer.name("middleNameUILabel")
    stringAdapter.toJson(writer, value.middleNameUILabel)

    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)

    writer.name("lastNameUILabel")
    stringAdapter.toJson(writer, value.lastNameUILabel)

    writer.name("pqScore")
    stringAdapter.toJson(writer, value.pqScore)

    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value.pictureUrl)

    writer.name("sectionDetail")
    sectionAdapter.toJson(writer, value.sectionDetail)

    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ProfileACLModel.Person").append(')')
  }
}
