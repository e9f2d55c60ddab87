/*
 * Converts one JSON object to and from MyTeamSearchResults.BasicProfile. fromJson walks the
 * object's keys once and matches each key by its index in the options table. It hands each value
 * to one of three adapters that are taken from the Moshi instance at construction, then builds the
 * profile from whatever keys it saw. toJson writes the thirteen keys back in the table's order.
 * The nested timeInTimeZone object goes to the adapter Moshi supplies for that type.
 */
package com.garrinix.screens.myteam.myTeamNew.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyTeamSearchResults_BasicProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyTeamSearchResults.BasicProfile>() {
  /**
   * Order matters here: selectName returns a key's position in this list, and the when branches in
   * fromJson depend on that position. So "personId" is 0, "timeInTimeZone" is 7 and "locationName"
   * is 12. Inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personId", "firstName",
      "lastName", "fullName", "pictureURL", "managerId", "timeZoneName", "timeInTimeZone",
      "directTeamCount", "timeZoneJavaId", "email", "jobTitle", "locationName")

  /**
   * This one String adapter serves all eleven String keys, not only personId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personId")

  private val timeInTimeZoneAdapter: JsonAdapter<MyTeamSearchResults.BasicProfile.TimeInTimeZone> =
      moshi.adapter(MyTeamSearchResults.BasicProfile.TimeInTimeZone::class.java, emptySet(),
      "timeInTimeZone")

  /**
   * Uses the boxed Integer class, which matches the nullable Int? type of directTeamCount.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "directTeamCount")

  override fun fromJson(reader: JsonReader): MyTeamSearchResults.BasicProfile {
    // Every local starts null and stays null if its key never appears, so the constructor below
    // receives null for each missing key.
    var personId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var fullName: String? = null
    var pictureURL: String? = null
    var managerId: String? = null
    var timeZoneName: String? = null
    var timeInTimeZone: MyTeamSearchResults.BasicProfile.TimeInTimeZone? = null
    var directTeamCount: Int? = null
    var timeZoneJavaId: String? = null
    var email: String? = null
    var jobTitle: String? = null
    var locationName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence in the object wins.
      when (reader.selectName(options)) {
        0 -> personId = stringAdapter.fromJson(reader)
        1 -> firstName = stringAdapter.fromJson(reader)
        2 -> lastName = stringAdapter.fromJson(reader)
        3 -> fullName = stringAdapter.fromJson(reader)
        4 -> pictureURL = stringAdapter.fromJson(reader)
        5 -> managerId = stringAdapter.fromJson(reader)
        6 -> timeZoneName = stringAdapter.fromJson(reader)
        7 -> timeInTimeZone = timeInTimeZoneAdapter.fromJson(reader)
        8 -> directTeamCount = integerAdapter.fromJson(reader)
        9 -> timeZoneJavaId = stringAdapter.fromJson(reader)
        10 -> email = stringAdapter.fromJson(reader)
        11 -> jobTitle = stringAdapter.fromJson(reader)
        12 -> locationName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first because selectName leaves the name unconsumed when it returns
          // -1. skipValue then discards the whole value, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    // Together with beginObject, this makes the reader reject input that is not a single JSON
    // object.
    reader.endObject()
    return MyTeamSearchResults.BasicProfile(
        personId = personId,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        pictureURL = pictureURL,
        managerId = managerId,
        timeZoneName = timeZoneName,
        timeInTimeZone = timeInTimeZone,
        directTeamCount = directTeamCount,
        timeZoneJavaId = timeZoneJavaId,
        email = email,
        jobTitle = jobTitle,
        locationName = locationName
    )
  }

  override fun toJson(writer: JsonWriter, value: MyTeamSearchResults.BasicProfile?) {
    // Null is refused rather than written as JSON null. Callers that need null support wrap this
    // adapter with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, each through the adapter fromJson
    // uses for it, so the names a profile is read with are the names it is written with.
    writer.beginObject()
    writer.name("personId")
    stringAdapter.toJson(writer, value.personId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("fullName")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("pictureURL")
    stringAdapter.toJson(writer, value.pictureURL)
    writer.name("managerId")
    stringAdapter.toJson(writer, value.managerId)
    writer.name("timeZoneName")
    stringAdapter.toJson(writer, value.timeZoneName)
    writer.name("timeInTimeZone")
    timeInTimeZoneAdapter.toJson(writer, value.timeInTimeZone)
    writer.name("directTeamCount")
    integerAdapter.toJson(writer, value.directTeamCount)
    writer.name("timeZoneJavaId")
    stringAdapter.toJson(writer, value.timeZoneJavaId)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value.jobTitle)
    writer.name("locationName")
    stringAdapter.toJson(writer, value.locationName)
    writer.endObject()
  }

  /**
   * A capacity of 54 is the exact length: 21 for "GeneratedJsonAdapter(", 32 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MyTeamSearchResults.BasicProfile").append(')') }
}
