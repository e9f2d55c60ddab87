/*
 * Maps ChecklistDetailBean.LockedBy to and from JSON. The key "id" holds the lockId property.
 * displayName is optional, but lockId is required. fromJson throws as soon as "id" carries a null
 * value, and throws again after the object closes if "id" never appeared. toJson writes
 * displayName first, then lockId under "id".
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChecklistDetailBean_LockedByJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecklistDetailBean.LockedBy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

  private val displayNameAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  /**
   * This is a separate adapter for the same String type, so the lookup is labelled with the
   * property name lockId.
   */
  private val lockIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lockId")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChecklistDetailBean.LockedBy").append(')') }

  public override fun fromJson(reader: JsonReader): ChecklistDetailBean.LockedBy {
    reader.beginObject()
    var displayName: String? = null
    var lockId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> displayName = displayNameAdapter.fromJson(reader)
        // An explicit JSON null for "id" fails at once with unexpectedNull, which names property
        // lockId and key id, instead of waiting for the end of the object.
        1 -> lockId = lockIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lockId", "id",
            reader)
      }
    }
    reader.endObject()
    return ChecklistDetailBean.LockedBy(
        displayName = displayName,
        lockId = lockId ?: throw Util.missingProperty("lockId", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.LockedBy?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    lockIdAdapter.toJson(writer, value_.lockId)
    writer.endObject()
  }
}
