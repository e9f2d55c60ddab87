/*
 * Reads one skill group object into SkillGroupListBean.Group and writes it back, using the same
 * collect-then-build pattern as the list adapter. All five keys are required and none may be null.
 * isChecked is never read or written, so every parsed group has isChecked set to false, and the
 * checked state does not survive a JSON round trip.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER CLASS FOR ONE PARTICULAR SKILL GROUP
 */
class SkillGroupListBean_GroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkillGroupListBean.Group>() {
  /**
   * The index order must match the when branches in fromJson. "isChecked" is not listed, so that
   * key in input falls to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "count",
      "hasChildCompGroups", "default")

  /**
   * One String adapter serves both id and name, just as the single boolean adapter serves both
   * flags.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "hasChildCompGroups")

  override fun fromJson(reader: JsonReader): SkillGroupListBean.Group {
    var id: String? = null
    var name: String? = null
    var count: Int? = null
    var hasChildCompGroups: Boolean? = null
    var default: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Nulls are rejected key by key. For example, {"id":null} throws before any later key is
        // read.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> count = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        3 -> hasChildCompGroups = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasChildCompGroups", "hasChildCompGroups", reader)
        4 -> default = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("default", "default", reader)
        -1 -> { reader.skipName()
          reader.skipValue() }
      }
    }
    reader.endObject()
    // The Group is built only after every key has been read, and it keeps its default isChecked. A
    // missing key, such as count, throws missingProperty naming that key.
    return SkillGroupListBean.Group(id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader), count = count ?:
            throw Util.missingProperty("count", "count", reader),
        hasChildCompGroups = hasChildCompGroups ?: throw
        Util.missingProperty("hasChildCompGroups", "hasChildCompGroups", reader),
        default = default ?: throw Util.missingProperty("default", "default", reader))
  }

  override fun toJson(writer: JsonWriter, value: SkillGroupListBean.Group?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only the five JSON fields are written, so isChecked stays on the in-app object.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("count")
    this.intAdapter.toJson(writer, value.count)
    writer.name("hasChildCompGroups")
    this.booleanAdapter.toJson(writer, value.hasChildCompGroups)
    writer.name("default")
    this.booleanAdapter.toJson(writer, value.default)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(46)
    sb.append("GeneratedJsonAdapter(").append("SkillGroupListBean.Group").append(')')
    return sb.toString()
  }
}
