/*
 * Converts TaskEvaluationAttachmentBean to and from JSON with Moshi. fromJson reads each key by
 * its index in options and hands the value to a per-type adapter. An int mask records whether
 * isUrlAttachment was present: if it was, the plain constructor is used; otherwise a reflectively
 * found defaults constructor, cached in constructorRef, fills in false. toJson writes every
 * property back under its JSON name in a fixed order.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskEvaluationAttachmentBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<TaskEvaluationAttachmentBean>() {
  /**
   * Indices here must match the when branches in fromJson, where position 0 is extension and 8 is
   * isUrlAttachment, so reordering or inserting a name shifts every branch.
   */
  private val options: Options = Options.of("extension", "file", "id",
      "locked", "uRL", "itemExpired", "resourceStream", "name", "isUrlAttachment")

  /**
   * Shared by extension, file, uRL and name, and it accepts JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "extension")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses the boxed Boolean type so that locked and itemExpired can be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "locked")

  private val resourceStreamAdapter: JsonAdapter<TaskEvaluationAttachmentBean.ResourceStream?> =
      moshi.adapter(TaskEvaluationAttachmentBean.ResourceStream::class.java, emptySet(),
          "resourceStream")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isUrlAttachment")

  /**
   * Filled on the first read that lacks isUrlAttachment; Volatile lets other threads see the
   * cached constructor, though two threads racing here may both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TaskEvaluationAttachmentBean>? = null

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("TaskEvaluationAttachmentBean").append(')')
  }

  override fun fromJson(reader: JsonReader): TaskEvaluationAttachmentBean {
    var extension: String? = null
    var file: String? = null
    var id: String? = null
    var locked: Boolean? = null
    var url: String? = null
    var itemExpired: Boolean? = null
    var resourceStream: TaskEvaluationAttachmentBean.ResourceStream? = null
    var name: String? = null
    var isUrlAttachment: Boolean? = false
    // All bits set means every defaulted parameter is still missing; only bit 8, for
    // isUrlAttachment, is ever cleared.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> extension = stringAdapter.fromJson(reader)
        1 -> file = stringAdapter.fromJson(reader)
        2 -> {
          id = idAdapter.fromJson(reader)
          // An explicit null id fails here, while a missing id fails later with missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        3 -> locked = nullableBooleanAdapter.fromJson(reader)
        4 -> url = stringAdapter.fromJson(reader)
        5 -> itemExpired = nullableBooleanAdapter.fromJson(reader)
        6 -> resourceStream = resourceStreamAdapter.fromJson(reader)
        7 -> name = stringAdapter.fromJson(reader)
        8 -> {
          isUrlAttachment = booleanAdapter.fromJson(reader)
          // An explicit JSON null for isUrlAttachment is rejected rather than falling back to
          // false.
          if (isUrlAttachment == null) {
            throw Util.unexpectedNull("isUrlAttachment", "isUrlAttachment", reader)
          }
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with isUrlAttachment present, -1 and 0xfffffeff clears bit 8 and equals this value;
    // without it, mask stays -1 and the else branch runs.
    if (mask == 0xfffffeff.toInt()) {
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      return TaskEvaluationAttachmentBean(
          extension,
          file,
          id,
          locked,
          url,
          itemExpired,
          resourceStream,
          name,
          isUrlAttachment!!
      )
    } else {
      // A property was left at its default, so go through the synthetic defaults constructor
      val localConstructor: Constructor<TaskEvaluationAttachmentBean> = this.constructorRef ?:
          TaskEvaluationAttachmentBean::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Boolean::class.javaObjectType,
              String::class.java, Boolean::class.javaObjectType,
              TaskEvaluationAttachmentBean.ResourceStream::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Passing mask -1 sets bit 8, so the constructor uses the default false instead of the
      // passed isUrlAttachment; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          extension,
          file,
          if (id == null) throw Util.missingProperty("id", "id", reader) else id,
          locked,
          url,
          itemExpired,
          resourceStream,
          name,
          isUrlAttachment,
          mask,
          null
      )
    }
  }

  /**
   * Writes isUrlAttachment as well, so a value read back through fromJson takes the
   * plain-constructor branch.
   */
  override fun toJson(writer: JsonWriter, value_: TaskEvaluationAttachmentBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extension")
    stringAdapter.toJson(writer, value_.extension)
    writer.name("file")
    stringAdapter.toJson(writer, value_.file)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("locked")
    nullableBooleanAdapter.toJson(writer, value_.locked)
    writer.name("uRL")
    stringAdapter.toJson(writer, value_.url)
    writer.name("itemExpired")
    nullableBooleanAdapter.toJson(writer, value_.itemExpired)
    writer.name("resourceStream")
    resourceStreamAdapter.toJson(writer, value_.resourceStream)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isUrlAttachment")
    booleanAdapter.toJson(writer, value_.isUrlAttachment)
    writer.endObject()
  }
}
