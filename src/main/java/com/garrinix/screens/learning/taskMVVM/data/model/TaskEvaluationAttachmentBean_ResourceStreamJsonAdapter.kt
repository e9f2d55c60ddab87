/*
 * Converts the nested ResourceStream object to and from JSON with Moshi. It reads name and
 * contentType through one nullable string adapter and skips any other key.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskEvaluationAttachmentBean_ResourceStreamJsonAdapter(moshi: Moshi) :
        JsonAdapter<TaskEvaluationAttachmentBean.ResourceStream>() {
  /**
   * Index 0 maps to name and index 1 to contentType in the when of fromJson.
   */
  private val options: Options = Options.of("name", "contentType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(65) {
    append("GeneratedJsonAdapter(").append("TaskEvaluationAttachmentBean.ResourceStream")
        .append(')')
  }

  /**
   * No field is required: keys that never appear leave their property null, so an empty object {}
   * yields ResourceStream(null, null).
   */
  override fun fromJson(reader: JsonReader): TaskEvaluationAttachmentBean.ResourceStream {
    var name: String? = null
    var contentType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader)
        1 -> contentType = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TaskEvaluationAttachmentBean.ResourceStream(
        name,
        contentType
    )
  }

  /**
   * Emits name before contentType, matching the order of options.
   */
  override fun toJson(writer: JsonWriter, value_: TaskEvaluationAttachmentBean.ResourceStream?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }
}
