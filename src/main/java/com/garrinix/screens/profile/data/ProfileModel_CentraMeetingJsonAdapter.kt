/*
 * Maps a ProfileModel.CentraMeeting to and from a flat JSON object with seven string keys, all
 * read and written through one shared string adapter. Every property is nullable: a missing key
 * stays null, unknown keys are skipped and the constructor gets whatever was read. toJson writes
 * all seven names in the same order as the options table.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileModel_CentraMeetingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileModel.CentraMeeting>() {
  /**
   * The index of each name here is what selectName returns, and it must match the numbered when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "meetingCapacity",
      "confCallNumber1", "confCallNumber2", "accessCode", "hostCode", "callInstructions")

  /**
   * One String adapter serves all seven fields; "displayName" is only the field name passed to the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): ProfileModel.CentraMeeting {
    var displayName: String? = null
    var meetingCapacity: String? = null
    var confCallNumber1: String? = null
    var confCallNumber2: String? = null
    var accessCode: String? = null
    var hostCode: String? = null
    var callInstructions: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one, since each branch simply
      // reassigns its local.
      when (reader.selectName(options)) {
        // displayName
        0 -> displayName = stringAdapter.fromJson(reader)
        // meetingCapacity
        1 -> meetingCapacity = stringAdapter.fromJson(reader)
        // confCallNumber1
        2 -> confCallNumber1 = stringAdapter.fromJson(reader)
        // confCallNumber2
        3 -> confCallNumber2 = stringAdapter.fromJson(reader)
        // accessCode
        4 -> accessCode = stringAdapter.fromJson(reader)
        // hostCode
        5 -> hostCode = stringAdapter.fromJson(reader)
        // callInstructions
        6 -> callInstructions = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unlisted name, and this call drops its value,
          // however deeply nested, before the loop reads the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence check is made, so any subset of the seven keys, including none, yields an
    // instance. Example: {"hostCode":"9"} gives hostCode "9" and the other six properties null.
    return ProfileModel.CentraMeeting(
        displayName = displayName,
        meetingCapacity = meetingCapacity,
        confCallNumber1 = confCallNumber1,
        confCallNumber2 = confCallNumber2,
        accessCode = accessCode,
        hostCode = hostCode,
        callInstructions = callInstructions
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileModel.CentraMeeting?) {
    // A null CentraMeeting cannot be written by this adapter; wrapping it with nullSafe() is
    // required for that.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("meetingCapacity")
    stringAdapter.toJson(writer, value.meetingCapacity)
    writer.name("confCallNumber1")
    stringAdapter.toJson(writer, value.confCallNumber1)
    writer.name("confCallNumber2")
    stringAdapter.toJson(writer, value.confCallNumber2)
    writer.name("accessCode")
    stringAdapter.toJson(writer, value.accessCode)
    writer.name("hostCode")
    stringAdapter.toJson(writer, value.hostCode)
    writer.name("callInstructions")
    stringAdapter.toJson(writer, value.callInstructions)
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact output length: 21 for "GeneratedJsonAdapter(", 26 for
   * "ProfileModel.CentraMeeting" and 1 for ")".
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("ProfileModel.CentraMeeting").append(')')
  }
}
