/*
 * Reads and writes the attribute list, whose two keys share one type, so a single Moshi-supplied
 * attribute adapter serves both. The loop fills whichever key appears and skips the rest.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSkillsMetaBean_BasicDetailDTO_AttributeListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSkillsMetaBean.BasicDetailDTO.AttributeList>() {
  /**
   * Index 0 is skillGroups and index 1 is skillsSearch, as the when branches expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skillGroups",
      "skillsSearch")

  /**
   * This adapter serves both skillGroups and skillsSearch, even though it is looked up with the
   * skillGroups name.
   */
  private val attributeAdapter:
      JsonAdapter<SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute?> =
      moshi.adapter(SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute::class.java,
      emptySet(), "skillGroups")

  override fun fromJson(reader: JsonReader): SearchSkillsMetaBean.BasicDetailDTO.AttributeList {
    // Either key may be absent, which leaves that attribute null without an error; any error
    // inside an attribute comes from its own adapter.
    var skillGroups: SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute? = null
    var skillsSearch: SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> skillGroups = attributeAdapter.fromJson(reader)
        1 -> skillsSearch = attributeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchSkillsMetaBean.BasicDetailDTO.AttributeList(
        skillGroups = skillGroups,
        skillsSearch = skillsSearch
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchSkillsMetaBean.BasicDetailDTO.AttributeList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, and a null attribute is passed to attributeAdapter as it is.
    writer.name("skillGroups")
    attributeAdapter.toJson(writer, value_.skillGroups)
    writer.name("skillsSearch")
    attributeAdapter.toJson(writer, value_.skillsSearch)
    writer.endObject()
  }

  override fun toString(): String = buildString(71) {
    append("GeneratedJsonAdapter(").append("SearchSkillsMetaBean.BasicDetailDTO.AttributeList").append(')') }
}
