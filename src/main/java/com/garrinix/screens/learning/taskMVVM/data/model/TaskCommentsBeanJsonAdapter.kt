/*
 * Converts TaskCommentsBean to and from JSON, handing the owner object and the createdOn value to
 * adapters that the Moshi instance provides for those types. fromJson has no required keys, so {}
 * yields a bean with every property null. toJson writes all five keys in the order of options.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskCommentsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TaskCommentsBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "owner", "comment",
      "createdOn", "profileImage")

  /**
   * One adapter serves id, comment and profileImage.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * This adapter is resolved when this adapter is constructed, and it parses the nested owner
   * object entirely on its own.
   */
  private val ownerAdapter: JsonAdapter<TaskCommentsBean.Owner?> =
      moshi.adapter<TaskCommentsBean.Owner?>(TaskCommentsBean.Owner::class.java, emptySet(), "owner")

  /**
   * How the createdOn value is parsed and written is decided entirely by this adapter.
   */
  private val createdOnAdapter: JsonAdapter<SabaDateMoshi?> =
      moshi.adapter<SabaDateMoshi?>(SabaDateMoshi::class.java, emptySet(), "createdOn")

  override fun toString(): String = "GeneratedJsonAdapter(${"TaskCommentsBean"})"

  override fun fromJson(reader: JsonReader): TaskCommentsBean? {
    var id: String? = null
    var owner: TaskCommentsBean.Owner? = null
    var comment: String? = null
    var createdOn: SabaDateMoshi? = null
    var profileImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow options: 1 hands the whole owner object to ownerAdapter, and 3 hands the
      // createdOn value to createdOnAdapter.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> owner = ownerAdapter.fromJson(reader)
        2 -> comment = nullableStringAdapter.fromJson(reader)
        3 -> createdOn = createdOnAdapter.fromJson(reader)
        4 -> profileImage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, not rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaskCommentsBean(
        id = id,
        owner = owner,
        comment = comment,
        createdOn = createdOn,
        profileImage = profileImage
    )
  }

  /**
   * Throws on a null bean. Wrap the adapter with nullSafe() wherever a comment may be null.
   */
  override fun toJson(writer: JsonWriter, value_: TaskCommentsBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("owner")
    ownerAdapter.toJson(writer, value_.owner)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("createdOn")
    createdOnAdapter.toJson(writer, value_.createdOn)
    writer.name("profileImage")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.endObject()
  }
}
