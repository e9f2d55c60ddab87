/*
 * Turns the skill group list JSON object into a SkillGroupListBean and back. fromJson walks the
 * keys once, stores each value in a nullable local, and builds the bean only after endObject, so
 * keys may arrive in any order. The four numbers and the flag are required, but results may be
 * absent or null. The Group items in the array are parsed by whatever Group adapter the given
 * Moshi provides.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ADAPTER CLASS FOR SKILL GROUP LIST
 */
class SkillGroupListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SkillGroupListBean>() {
  /**
   * Each name's position here is the number selectName returns, so the when branches in fromJson
   * depend on this order. A name that is not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalResults",
      "hasMoreResults", "startIndex", "itemsPerPage", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "totalResults")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMoreResults")

  /**
   * The adapter is built for the type List<Group>, so Moshi supplies one adapter for the whole
   * array, and that adapter uses the Group adapter for each element.
   */
  private val listAdapter: JsonAdapter<List<SkillGroupListBean.Group>> =
      moshi.adapter<List<SkillGroupListBean.Group>>(Types.newParameterizedType(MutableList::class.java,
      SkillGroupListBean.Group::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): SkillGroupListBean {
    var totalResults: Int? = null
    var hasMoreResults: Boolean? = null
    var startIndex: Int? = null
    var itemsPerPage: Int? = null
    var results: List<SkillGroupListBean.Group>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for a required number or flag fails at once with unexpectedNull, before any
        // later key is read.
        0 -> totalResults = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalResults", "totalResults", reader)
        1 -> hasMoreResults = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasMoreResults", "hasMoreResults", reader)
        2 -> startIndex = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startIndex",
            "startIndex", reader)
        3 -> itemsPerPage = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("itemsPerPage", "itemsPerPage", reader)
        // results has no null check, so an explicit null and a missing key both end as a null
        // list.
        4 -> results = this.listAdapter.fromJson(reader)
        -1 -> { reader.skipName()
          reader.skipValue() }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null and throws missingProperty here. If
    // a key appears twice, the later value wins, because each branch simply reassigns.
    return SkillGroupListBean(
        totalResults = totalResults ?: throw Util.missingProperty("totalResults", "totalResults",
            reader),
        hasMoreResults = hasMoreResults ?: throw Util.missingProperty("hasMoreResults",
            "hasMoreResults", reader),
        startIndex = startIndex ?: throw Util.missingProperty("startIndex", "startIndex", reader),
        itemsPerPage = itemsPerPage ?: throw Util.missingProperty("itemsPerPage", "itemsPerPage",
            reader),
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value: SkillGroupListBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("totalResults")
    this.intAdapter.toJson(writer, value.totalResults)
    writer.name("hasMoreResults")
    this.booleanAdapter.toJson(writer, value.hasMoreResults)
    writer.name("startIndex")
    this.intAdapter.toJson(writer, value.startIndex)
    writer.name("itemsPerPage")
    this.intAdapter.toJson(writer, value.itemsPerPage)
    writer.name("results")
    this.listAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(40)
    sb.append("GeneratedJsonAdapter(").append("SkillGroupListBean").append(')')
    return sb.toString()
  }
}
