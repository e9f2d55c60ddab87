/*
 * Converts one JSON object into an InternalWorkHistory and back, with each value handled by a
 * field adapter taken from Moshi when this adapter is built. fromJson matches each name against
 * the options table and keeps the decoded value in a local that starts as null. It builds the
 * object only after the closing brace has been consumed, and it drops names that are not in the
 * table. toJson writes all eleven names in the same order as the table.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.InternalWorkHistory
import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ServerDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_InternalWorkHistoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<InternalWorkHistory>() {
  /**
   * A name's position in this list is its branch number in fromJson's when, so adding or
   * reordering a name means renumbering those branches; for example "jobType" is at position 4 and
   * lands in branch 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additionalResponsibilities",
      "endDate", "formattedDuration", "jobTitle", "jobType", "jobTypeReference",
      "keyAccomplishments", "location", "manager", "organization", "startDate")

  /**
   * All four string fields share this one adapter; the field name passed is only the first field
   * that uses it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "additionalResponsibilities")

  /**
   * endDate and startDate share this adapter.
   */
  private val serverDateAdapter: JsonAdapter<ServerDate?> =
      moshi.adapter(ServerDate::class.java, emptySet(), "endDate")

  private val jobTypeAdapter: JsonAdapter<InternalWorkHistory.JobType?> =
      moshi.adapter(InternalWorkHistory.JobType::class.java, emptySet(), "jobType")

  private val jobTypeReferenceAdapter: JsonAdapter<InternalWorkHistory.JobTypeReference?> =
      moshi.adapter(InternalWorkHistory.JobTypeReference::class.java, emptySet(),
      "jobTypeReference")

  private val locationAdapter: JsonAdapter<InternalWorkHistory.Location?> =
      moshi.adapter(InternalWorkHistory.Location::class.java, emptySet(), "location")

  private val managerAdapter: JsonAdapter<InternalWorkHistory.Manager?> =
      moshi.adapter(InternalWorkHistory.Manager::class.java, emptySet(), "manager")

  private val organizationAdapter: JsonAdapter<InternalWorkHistory.Organization?> =
      moshi.adapter(InternalWorkHistory.Organization::class.java, emptySet(), "organization")

  /**
   * The capacity 74 is the exact output length: 21 characters for the prefix, 52 for the type path
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.InternalWorkHistory")
      append(')') }

  override fun fromJson(reader: JsonReader): InternalWorkHistory {
    // Every property starts as null, so a name missing from the JSON leaves that property null
    // instead of failing the read.
    var additionalResponsibilities: String? = null
    var endDate: ServerDate? = null
    var formattedDuration: String? = null
    var jobTitle: String? = null
    var jobType: InternalWorkHistory.JobType? = null
    var jobTypeReference: InternalWorkHistory.JobTypeReference? = null
    var keyAccomplishments: String? = null
    var location: InternalWorkHistory.Location? = null
    var manager: InternalWorkHistory.Manager? = null
    var organization: InternalWorkHistory.Organization? = null
    var startDate: ServerDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> additionalResponsibilities = stringAdapter.fromJson(reader)
        1 -> endDate = serverDateAdapter.fromJson(reader)
        2 -> formattedDuration = stringAdapter.fromJson(reader)
        3 -> jobTitle = stringAdapter.fromJson(reader)
        4 -> jobType = jobTypeAdapter.fromJson(reader)
        5 -> jobTypeReference = jobTypeReferenceAdapter.fromJson(reader)
        6 -> keyAccomplishments = stringAdapter.fromJson(reader)
        7 -> location = locationAdapter.fromJson(reader)
        8 -> manager = managerAdapter.fromJson(reader)
        9 -> organization = organizationAdapter.fromJson(reader)
        10 -> startDate = serverDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must come first; skipValue
          // then discards the whole value, including nested objects and arrays, so the next pass
          // of the loop starts at a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing reader resumes after this object.
    reader.endObject()
    return InternalWorkHistory(
        additionalResponsibilities = additionalResponsibilities,
        endDate = endDate,
        formattedDuration = formattedDuration,
        jobTitle = jobTitle,
        jobType = jobType,
        jobTypeReference = jobTypeReference,
        keyAccomplishments = keyAccomplishments,
        location = location,
        manager = manager,
        organization = organization,
        startDate = startDate
    )
  }

  /**
   * Writes all eleven names even when a property is null; how a null value appears, or whether the
   * pair is dropped, depends on the field adapter and the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: InternalWorkHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalResponsibilities")
    stringAdapter.toJson(writer, value_.additionalResponsibilities)
    writer.name("endDate")
    serverDateAdapter.toJson(writer, value_.endDate)
    writer.name("formattedDuration")
    stringAdapter.toJson(writer, value_.formattedDuration)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value_.jobTitle)
    writer.name("jobType")
    jobTypeAdapter.toJson(writer, value_.jobType)
    writer.name("jobTypeReference")
    jobTypeReferenceAdapter.toJson(writer, value_.jobTypeReference)
    writer.name("keyAccomplishments")
    stringAdapter.toJson(writer, value_.keyAccomplishments)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("manager")
    managerAdapter.toJson(writer, value_.manager)
    writer.name("organization")
    organizationAdapter.toJson(writer, value_.organization)
    writer.name("startDate")
    serverDateAdapter.toJson(writer, value_.startDate)
    writer.endObject()
  }
}
