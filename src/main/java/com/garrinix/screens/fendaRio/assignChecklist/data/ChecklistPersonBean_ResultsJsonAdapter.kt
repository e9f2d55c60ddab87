/*
 * Converts one ChecklistPersonBean.Results row to and from JSON with Moshi. fromJson reads keys in
 * any order into nullable locals, then checks that the three required properties (id, name and
 * hasAlreadyAssignedChecklist) arrived before building the row. toJson writes the seven JSON
 * properties in a fixed order. The isMandatory flag is neither read nor written.
 */
package com.garrinix.screens.fendaRio.assignChecklist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 Kotlin *data class*: `ChecklistPersonBean.Results` (8 constructor properties).

 - @{@link reflect.JsonClass JsonClass}(generateAdapter = true): yes.
 - Moshi delegate types: `String`, `String?`, `Boolean`.
 */
class ChecklistPersonBean_ResultsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistPersonBean.Results>() {
  /**
   * Indexes follow this order: 0 id, 1 name, 2 organization, 3 location, 4 job, 5
   * hasAlreadyAssignedChecklist, 6 pictureURL, and -1 for unknown names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "organization",
      "location", "job", "hasAlreadyAssignedChecklist", "pictureURL")

  /**
   * Both string delegates come from the same Moshi lookup for String and differ only in their
   * declared nullability. Required strings are therefore enforced by the explicit null checks in
   * fromJson, not by the delegate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "organization")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasAlreadyAssignedChecklist")

  /**
   * Every local starts null so that an absent key can be told apart from a read value; a repeated
   * key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): ChecklistPersonBean.Results {
    var id: String? = null
    var name: String? = null
    var organization: String? = null
    var location: String? = null
    var job: String? = null
    var hasAlreadyAssignedChecklist: Boolean? = null
    var pictureURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws for id, name and hasAlreadyAssignedChecklist, while
        // organization, location, job and pictureURL accept null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> organization = nullableStringAdapter.fromJson(reader)
        3 -> location = nullableStringAdapter.fromJson(reader)
        4 -> job = nullableStringAdapter.fromJson(reader)
        5 -> hasAlreadyAssignedChecklist = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasAlreadyAssignedChecklist", "hasAlreadyAssignedChecklist",
            reader)
        6 -> pictureURL = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key throws. Example:
    // {"id":"a","name":"b","hasAlreadyAssignedChecklist":false} builds a row with organization,
    // location, job and pictureURL all null, and isMandatory left at its default false.
    return ChecklistPersonBean.Results(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        organization = organization,
        location = location,
        job = job,
        hasAlreadyAssignedChecklist = hasAlreadyAssignedChecklist ?: throw
            Util.missingProperty("hasAlreadyAssignedChecklist", "hasAlreadyAssignedChecklist",
            reader),
        pictureURL = pictureURL
    )
  }

  /**
   * All seven names are written each time; whether null optional values appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChecklistPersonBean.Results?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("organization")
    nullableStringAdapter.toJson(writer, value_.organization)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("job")
    nullableStringAdapter.toJson(writer, value_.job)
    writer.name("hasAlreadyAssignedChecklist")
    booleanAdapter.toJson(writer, value_.hasAlreadyAssignedChecklist)
    writer.name("pictureURL")
    nullableStringAdapter.toJson(writer, value_.pictureURL)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ChecklistPersonBean.Results").append(')')
      }
}
