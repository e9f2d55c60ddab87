/*
 * Converts FilterMetaData to and from a JSON object of four map-valued fields using Moshi. The
 * three fields with String keys share one map adapter. typeList uses a second adapter, whose keys
 * go through the adapter Moshi resolves for SkillType. fromJson collects the fields in any order
 * into locals and builds the object after the closing brace, while toJson writes them in a fixed
 * order; every field is required.
 */
package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.LinkedHashMap

public class FilterMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterMetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupList", "sourceList",
      "typeList", "toDoList")

  private val mapAdapter: JsonAdapter<LinkedHashMap<String, String>> =
      moshi.adapter(Types.newParameterizedType(LinkedHashMap::class.java, String::class.java,
      String::class.java), emptySet(), "groupList")

  private val typeListAdapter: JsonAdapter<LinkedHashMap<SkillType, String>> =
      moshi.adapter(Types.newParameterizedType(LinkedHashMap::class.java, SkillType::class.java,
      String::class.java), emptySet(), "typeList")

  override fun fromJson(reader: JsonReader): FilterMetaData {
    var groupList: LinkedHashMap<String, String>? = null
    var sourceList: LinkedHashMap<String, String>? = null
    var typeList: LinkedHashMap<SkillType, String>? = null
    var toDoList: LinkedHashMap<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are positions in options. -1 marks a name not in the list, and both that
      // name and its value are skipped so the loop stays aligned on the next name.
      when (reader.selectName(options)) {
        0 ->
          groupList = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupList",
              "groupList", reader)
        1 ->
          sourceList = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceList",
              "sourceList", reader)
        2 ->
          typeList = typeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeList",
              "typeList", reader)
        3 ->
          toDoList = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDoList",
              "toDoList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FilterMetaData(
        groupList = groupList ?: throw Util.missingProperty("groupList", "groupList", reader),
        sourceList = sourceList ?: throw Util.missingProperty("sourceList", "sourceList", reader),
        typeList = typeList ?: throw Util.missingProperty("typeList", "typeList", reader),
        toDoList = toDoList ?: throw Util.missingProperty("toDoList", "toDoList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterMetaData?) {
    // Writing a null bean fails here. Wrapping with nullSafe() makes null come out as JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupList")
    mapAdapter.toJson(writer, value_.groupList)
    writer.name("sourceList")
    mapAdapter.toJson(writer, value_.sourceList)
    writer.name("typeList")
    typeListAdapter.toJson(writer, value_.typeList)
    writer.name("toDoList")
    mapAdapter.toJson(writer, value_.toDoList)
    writer.endObject()
  }

  /**
   * 36 is the length of GeneratedJsonAdapter(FilterMetaData).
   */
  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("FilterMetaData").append(')')
  }
}
