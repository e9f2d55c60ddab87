/*
 * Converts the skills dashboard response between JSON and DashboardSkillsApiResponseBean, reading
 * an object with a "skills" object and a "summary" array. fromJson walks the object's names once
 * and hands each known value to the Moshi adapter for its type. It skips any other key and builds
 * the bean only after the closing brace, so a missing key leaves that property null. toJson writes
 * both keys in a fixed order.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DashboardSkillsApiResponseBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DashboardSkillsApiResponseBean>() {
  /**
   * The index in this list is what selectName returns: 0 for "skills" and 1 for "summary",
   * matching the branches in fromJson. Reordering one without the other would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skills", "summary")

  private val skillsAdapter: JsonAdapter<Skills?> = moshi.adapter(Skills::class.java, emptySet(),
      "skills")

  /**
   * Types.newParameterizedType builds the List<Summary> type, so each element of the array is read
   * through Moshi's adapter for Summary.
   */
  private val summaryAdapter: JsonAdapter<List<Summary?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Summary::class.java), emptySet(), "summary")

  override fun fromJson(reader: JsonReader): DashboardSkillsApiResponseBean {
    var skills: Skills? = null
    var summary: List<Summary?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matching name; for a name outside options it returns -1 and leaves
      // both the name and its value unread.
      when (reader.selectName(options)) {
        0 -> skills = skillsAdapter.fromJson(reader)
        1 -> summary = summaryAdapter.fromJson(reader)
        -1 -> {
          reader.skipName() // Skip name and value of unknown property
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DashboardSkillsApiResponseBean(
        skills = skills,
        summary = summary
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: DashboardSkillsApiResponseBean?) {
    // Only a non-null bean can be written here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skills")
    skillsAdapter.toJson(writer, value_.skills)
    writer.name("summary")
    summaryAdapter.toJson(writer, value_.summary)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DashboardSkillsApiResponseBean").append(')')
    }
}
