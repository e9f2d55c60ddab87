/*
 * Converts TaskDetailBean to and from a flat JSON object with twelve keys: two booleans and ten
 * strings. fromJson accepts the keys in any order, matching each to an index in options and
 * holding its value in a local. It then builds the bean once endObject succeeds. toJson writes all
 * twelve keys back in the order of options. No key is required.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TaskDetailBean>() {
  /**
   * Positions here drive the when in fromJson: index 7 is "isURL" and index 11 is "launchURL".
   * Matching is exact, so a key spelled "isUrl" or "launchUrl" gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mEnfEvalAttach", "imageUrl",
      "name", "id", "taskType", "taskNo", "taskShortDescription", "isURL", "description",
      "taskReferences", "objectives", "launchURL")

  /**
   * Shared by mEnfEvalAttach and isURL.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "mEnfEvalAttach")

  /**
   * Shared by all ten string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "imageUrl")

  override fun toString(): String = "GeneratedJsonAdapter(${"TaskDetailBean"})"

  override fun fromJson(reader: JsonReader): TaskDetailBean? {
    var mEnfEvalAttach: Boolean? = null
    var imageUrl: String? = null
    var name: String? = null
    var id: String? = null
    var taskType: String? = null
    var taskNo: String? = null
    var taskShortDescription: String? = null
    // The locals for isURL and launchURL use the Url spelling. The constructor call maps them back
    // to the bean's URL names.
    var isUrl: Boolean? = null
    var description: String? = null
    var taskReferences: String? = null
    var objectives: String? = null
    var launchUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mEnfEvalAttach = nullableBooleanAdapter.fromJson(reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> id = nullableStringAdapter.fromJson(reader)
        4 -> taskType = nullableStringAdapter.fromJson(reader)
        5 -> taskNo = nullableStringAdapter.fromJson(reader)
        6 -> taskShortDescription = nullableStringAdapter.fromJson(reader)
        // A JSON null leaves isUrl null, and a repeated key keeps the last value read.
        7 -> isUrl = nullableBooleanAdapter.fromJson(reader)
        8 -> description = nullableStringAdapter.fromJson(reader)
        9 -> taskReferences = nullableStringAdapter.fromJson(reader)
        10 -> objectives = nullableStringAdapter.fromJson(reader)
        11 -> launchUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped together with their values, whether those values are
          // nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"Quiz","isURL":true} yields name "Quiz", isURL true and the other ten
    // properties null.
    return TaskDetailBean(
        mEnfEvalAttach = mEnfEvalAttach,
        imageUrl = imageUrl,
        name = name,
        id = id,
        taskType = taskType,
        taskNo = taskNo,
        taskShortDescription = taskShortDescription,
        isURL = isUrl,
        description = description,
        taskReferences = taskReferences,
        objectives = objectives,
        launchURL = launchUrl
    )
  }

  /**
   * Throws on a null bean. Wrap the adapter with nullSafe() to write a JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: TaskDetailBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties still reach the writer, which emits or drops them according to its
    // serializeNulls setting.
    writer.name("mEnfEvalAttach")
    nullableBooleanAdapter.toJson(writer, value_.mEnfEvalAttach)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("taskType")
    nullableStringAdapter.toJson(writer, value_.taskType)
    writer.name("taskNo")
    nullableStringAdapter.toJson(writer, value_.taskNo)
    writer.name("taskShortDescription")
    nullableStringAdapter.toJson(writer, value_.taskShortDescription)
    writer.name("isURL")
    nullableBooleanAdapter.toJson(writer, value_.isURL)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("taskReferences")
    nullableStringAdapter.toJson(writer, value_.taskReferences)
    writer.name("objectives")
    nullableStringAdapter.toJson(writer, value_.objectives)
    writer.name("launchURL")
    nullableStringAdapter.toJson(writer, value_.launchURL)
    writer.endObject()
  }
}
