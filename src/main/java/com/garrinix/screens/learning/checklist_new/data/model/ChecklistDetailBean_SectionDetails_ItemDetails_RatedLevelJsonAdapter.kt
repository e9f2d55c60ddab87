/*
 * Converts a rated level between JSON and RatedLevel. One nullable Int delegate serves both value
 * and integerValue, and one nullable String delegate serves name. id has its own delegate because
 * it is the only required field. Reading ends by checking id, so {"name":"x"} fails, while
 * {"id":"1"} succeeds with the other fields null.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistDetailBean_SectionDetails_ItemDetails_RatedLevelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel>() {
  /**
   * Index order must match the when branches: 0 is name, 1 is value, 2 is id and 3 is
   * integerValue.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "id",
      "integerValue")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "value")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader):
      ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel {
    var _reader = reader
    _reader.beginObject()
    var name: String? = null
    var value: Int? = null
    var id: String? = null
    var integerValue: Int? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> name = nameAdapter.fromJson(_reader)
        // value and integerValue go through the same Int delegate, so both are parsed by the same
        // integer rules.
        1 -> value = integerAdapter.fromJson(_reader)
        // A JSON null id throws immediately; an absent id throws later, when the object is built.
        2 -> id = idAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
        3 -> integerValue = integerAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    return ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel(
        name = name,
        value = value,
        id = id ?: throw Util.missingProperty("id", "id", _reader),
        integerValue = integerValue
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel?) {
    // Null input throws; wrap this adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("value")
    integerAdapter.toJson(writer, value.value)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("integerValue")
    integerAdapter.toJson(writer, value.integerValue)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel)"
  }
}
