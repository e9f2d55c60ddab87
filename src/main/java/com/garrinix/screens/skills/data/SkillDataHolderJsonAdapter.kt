/*
 * Reads and writes SkillDataHolder as a JSON object with the keys skillList, summary and metaData.
 * fromJson uses options to send each key to one of three child adapters, each built once from the
 * Moshi instance. These cover the list of SkillBean elements, the summary counts and the filter
 * metadata. toJson writes the keys back in that same order.
 */
package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.ArrayList

internal class SkillDataHolderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkillDataHolder>() {

  private val options: JsonReader.Options = JsonReader.Options.of("skillList", "summary", "metaData")

  private val skillListAdapter: JsonAdapter<ArrayList<SkillBean>>
      = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      SkillBean::class.java), emptySet(), "skillList")

  private val summaryAdapter: JsonAdapter<SkillSummaryCount>
      = moshi.adapter(SkillSummaryCount::class.java, emptySet(), "summary")

  private val metaDataAdapter: JsonAdapter<FilterMetaData>
      = moshi.adapter(FilterMetaData::class.java, emptySet(), "metaData")

  /**
   * Only skillList is required: a null skillList value fails at once, and a missing one fails
   * after the loop. summary and metaData stay null when they are absent or null, so
   * {"skillList":[]} yields an empty list and two null fields.
   */
  override fun fromJson(reader: JsonReader): SkillDataHolder {
    reader.beginObject()
    var skillList: ArrayList<SkillBean>? = null
    var summary: SkillSummaryCount? = null
    var metaData: FilterMetaData? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> skillList = skillListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillList", "skillList", reader)
        1 -> summary = summaryAdapter.fromJson(reader)
        2 -> metaData = metaDataAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are consumed so the loop can move on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SkillDataHolder(
        skillList = skillList ?: throw Util.missingProperty("skillList", "skillList", reader),
        summary = summary,
        metaData = metaData
    )
  }

  /**
   * A null holder is rejected, while the nullable summary and metaData are passed to their
   * adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value: SkillDataHolder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skillList")
    skillListAdapter.toJson(writer, value.skillList)
    writer.name("summary")
    summaryAdapter.toJson(writer, value.summary)
    writer.name("metaData")
    metaDataAdapter.toJson(writer, value.metaData)
    writer.endObject()
  }

  /**
   * 37 is the exact length of the result: 21 prefix characters, 15 for SkillDataHolder and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SkillDataHolder").append(')')
  }
}
