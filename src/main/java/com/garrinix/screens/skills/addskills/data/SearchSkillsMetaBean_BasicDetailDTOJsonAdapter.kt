/*
 * Reads and writes the BasicDetailDTO section with the same loop-and-skip pattern as the root
 * adapter. A plain String adapter handles id, and a Moshi-supplied adapter handles the attribute
 * list.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSkillsMetaBean_BasicDetailDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSkillsMetaBean.BasicDetailDTO>() {
  /**
   * Index 0 is id and index 1 is attributeList, and the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributeList")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributeListAdapter: JsonAdapter<SearchSkillsMetaBean.BasicDetailDTO.AttributeList?>
      = moshi.adapter(SearchSkillsMetaBean.BasicDetailDTO.AttributeList::class.java, emptySet(),
      "attributeList")

  override fun fromJson(reader: JsonReader): SearchSkillsMetaBean.BasicDetailDTO {
    // Both fields are nullable, so a missing key just leaves null and raises no error.
    var id: String? = null
    var attributeList: SearchSkillsMetaBean.BasicDetailDTO.AttributeList? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> attributeList = attributeListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key, so unexpected fields are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchSkillsMetaBean.BasicDetailDTO(
        id = id,
        attributeList = attributeList
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchSkillsMetaBean.BasicDetailDTO?) {
    // A null section throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id and attributeList are always written, whether or not they are null.
    stringAdapter.toJson(writer, value_.id)
    writer.name("attributeList")
    attributeListAdapter.toJson(writer, value_.attributeList)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SearchSkillsMetaBean.BasicDetailDTO").append(')') }
}
