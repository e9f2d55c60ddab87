/*
 * Converts Skills to and from a JSON object holding the single key belowTargetSkills. Unlike the
 * other adapters alongside it, nothing here is required: the list may be absent or null, and
 * unknown names are skipped with their values.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SkillsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Skills>() {
  private val options: JsonReader.Options = JsonReader.Options.of("belowTargetSkills")

  private val belowTargetSkillsAdapter: JsonAdapter<List<TargetSkillItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TargetSkillItem::class.java),
      emptySet(), "belowTargetSkills")

  public override fun fromJson(reader: JsonReader): Skills {
    var belowTargetSkills: List<TargetSkillItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Whatever the list adapter returns, including null, is stored without a null check.
        0 -> belowTargetSkills = belowTargetSkillsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property check follows, so {} and {"belowTargetSkills":null} both yield
    // Skills(null).
    return Skills(belowTargetSkills)
  }

  public override fun toJson(writer: JsonWriter, value: Skills?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("belowTargetSkills")
    // A null list is passed to the list adapter as is rather than dropped here.
    belowTargetSkillsAdapter.toJson(writer, value.belowTargetSkills)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Skills").append(')')
  }
}
