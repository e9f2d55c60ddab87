/*
 * Converts CheckInTaskBean to and from a JSON object with the five keys taskId, taskSubject,
 * siloName, siloId and owner, each required and non-null. Reading gathers each key into a local
 * nullable, skips unknown keys, and builds the bean only once the object has closed. Writing emits
 * the keys in a fixed order. The four string fields share one String adapter, and owner goes
 * through a MediaTrack adapter; both come from the same Moshi instance when the adapter is
 * constructed.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model2.MediaTrack

class CheckInTaskBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInTaskBean>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson are numbered to match. Reordering names without renumbering the branches would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "taskSubject",
      "siloName", "siloId", "owner")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "taskId")

  private val ownerAdapter: JsonAdapter<MediaTrack> = moshi.adapter(MediaTrack::class.java,
      emptySet(), "owner")

  @Suppress("UNUSED_EXPRESSION")
  override fun fromJson(reader: JsonReader): CheckInTaskBean {
    var taskId: String? = null
    var taskSubject: String? = null
    var siloName: String? = null
    var siloId: String? = null
    var owner: MediaTrack? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null fails here through unexpectedNull, while an absent key fails
          // after the loop through missingProperty, so the two errors stay distinct.
          taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId",
              "taskId", reader)
        }

        1 -> {
          taskSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "taskSubject", "taskSubject", reader)
        }

        2 -> {
          siloName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siloName",
              "siloName", reader)
        }

        3 -> {
          siloId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siloId",
              "siloId", reader)
        }

        4 -> {
          owner = ownerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner",
              "owner", reader)
        }
      }
    }
    reader.endObject()
    return CheckInTaskBean(
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        taskSubject = taskSubject ?: throw Util.missingProperty("taskSubject", "taskSubject",
            reader),
        siloName = siloName ?: throw Util.missingProperty("siloName", "siloName", reader),
        siloId = siloId ?: throw Util.missingProperty("siloId", "siloId", reader),
        owner = owner ?: throw Util.missingProperty("owner", "owner", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInTaskBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    stringAdapter.toJson(writer, value_.taskId)
    writer.name("taskSubject")
    stringAdapter.toJson(writer, value_.taskSubject)
    writer.name("siloName")
    stringAdapter.toJson(writer, value_.siloName)
    writer.name("siloId")
    stringAdapter.toJson(writer, value_.siloId)
    writer.name("owner")
    ownerAdapter.toJson(writer, value_.owner)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 37 is the exact result length: 21 prefix characters, 15 for the class name
    // and 1 closing parenthesis.
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckInTaskBean").append(')')
    }
  }
}
