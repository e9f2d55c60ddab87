/*
 * Reads and writes the root object by walking its keys and handing each of the two sections to the
 * adapter Moshi supplies for that section's type. fromJson and toJson use the same two key names,
 * one to read and one to write.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSkillsMetaBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSkillsMetaBean>() {
  /**
   * Positions matter: selectName returns 0 for BasicDetailDTO and 1 for PersonDetailDTO, which is
   * what the when branches expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BasicDetailDTO", "PersonDetailDTO")

  private val basicDetailDTOAdapter: JsonAdapter<SearchSkillsMetaBean.BasicDetailDTO?> =
      moshi.adapter(SearchSkillsMetaBean.BasicDetailDTO::class.java, emptySet(), "basicDetailDTO")

  private val personDetailDTOAdapter: JsonAdapter<SearchSkillsMetaBean.PersonDetailDTO?> =
      moshi.adapter(SearchSkillsMetaBean.PersonDetailDTO::class.java, emptySet(), "personDetailDTO")

  override fun fromJson(reader: JsonReader): SearchSkillsMetaBean {
    // A section absent from the JSON stays null, and a repeated key keeps its last value.
    var basicDetailDTO: SearchSkillsMetaBean.BasicDetailDTO? = null
    var personDetailDTO: SearchSkillsMetaBean.PersonDetailDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> basicDetailDTO = basicDetailDTOAdapter.fromJson(reader)
        1 -> personDetailDTO = personDetailDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchSkillsMetaBean(
        basicDetailDTO = basicDetailDTO,
        personDetailDTO = personDetailDTO
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchSkillsMetaBean?) {
    // A null bean throws instead of being written as JSON null; wrap the adapter with nullSafe()
    // to get JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, even for a null section, whose null is passed on to the nested
    // adapter.
    writer.name("BasicDetailDTO")
    basicDetailDTOAdapter.toJson(writer, value_.basicDetailDTO)
    writer.name("PersonDetailDTO")
    personDetailDTOAdapter.toJson(writer, value_.personDetailDTO)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("SearchSkillsMetaBean").append(')')
  }
}
