/*
 * Converts the skill list JSON object to a SkillListBean and back. fromJson reads keys in any
 * order into nullable locals and skips unknown ones. Only after endObject does it check that
 * totalResults, hasMoreResults, startIndex and itemsPerPage were all present, while results may be
 * missing or null. Each SkillBean in the array is parsed by the adapter the given Moshi provides
 * for it.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ADAPTER CLASS FOR SKILL LIST
 */
class SkillListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SkillListBean>() {
  /**
   * Indices 0 to 4 here are what selectName returns and what the when branches match. Reordering
   * one without the other mixes up the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalResults",
      "hasMoreResults", "startIndex", "itemsPerPage", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "totalResults")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMoreResults")

  /**
   * The adapter is parameterized as List<SkillBean>, so the results array is read as a whole list
   * in one call.
   */
  private val skillBeanListAdapter: JsonAdapter<List<SkillListBean.SkillBean>> =
      moshi.adapter<List<SkillListBean.SkillBean>>(Types.newParameterizedType(MutableList::class.java, SkillListBean.SkillBean::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): SkillListBean {
    var totalResults: Int? = null
    var hasMoreResults: Boolean? = null
    var startIndex: Int? = null
    var itemsPerPage: Int? = null
    var results: List<SkillListBean.SkillBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for any of the four required values throws immediately, for example
        // "startIndex":null.
        0 -> totalResults = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalResults", "totalResults", reader)
        1 -> hasMoreResults = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasMoreResults", "hasMoreResults", reader)
        2 -> startIndex = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startIndex",
            "startIndex", reader)
        3 -> itemsPerPage = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("itemsPerPage", "itemsPerPage", reader)
        4 -> results = this.skillBeanListAdapter.fromJson(reader)
        -1 -> { reader.skipName()
          reader.skipValue() }
      }
    }
    reader.endObject()
    // For example, {"totalResults":2,"hasMoreResults":false,"startIndex":0} has no itemsPerPage,
    // so the check below throws missingProperty for it.
    return SkillListBean(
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

  override fun toJson(writer: JsonWriter, value: SkillListBean?) {
    // A null bean is refused here. Wrap this adapter with nullSafe() to write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    this.skillBeanListAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("SkillListBean").append(')')
    return sb.toString()
  }
}
