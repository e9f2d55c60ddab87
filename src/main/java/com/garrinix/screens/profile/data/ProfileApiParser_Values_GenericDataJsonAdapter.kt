/*
 * Maps a JSON object of up to seven string fields to GenericData and back. The other profile
 * adapters hand nested values to this type, for example company_lov, job_type_id and im_type. A
 * single String adapter serves every field. fromJson fills fields from whatever keys appear, and
 * toJson writes all seven keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Values.GenericData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_GenericDataJsonAdapter(moshi: Moshi) : JsonAdapter<GenericData>()
 {
  /**
   * The JSON key "class" is stored in the property classX, and its index 4 here must stay aligned
   * with branch 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name", "type", "class",
      "key", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

  /**
   * For example, {"id":"7","name":"Sales","extra":true} yields GenericData with id "7" and name
   * "Sales", and the other five fields null. "extra" gets -1 from selectName and is skipped.
   */
  public override fun fromJson(reader: JsonReader): GenericData  {
    var displayName: String? = null

    var id: String? = null

    var name: String? = null

    var type: String? = null

    var classX: String? = null

    var key: String? = null

    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = this.stringAdapter.fromJson(reader)
        1 -> id = this.stringAdapter.fromJson(reader)
        2 -> name = this.stringAdapter.fromJson(reader)
        3 -> type = this.stringAdapter.fromJson(reader)
        4 -> classX = this.stringAdapter.fromJson(reader)
        5 -> key = this.stringAdapter.fromJson(reader)
        6 -> value = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenericData(
        displayName = displayName,
        id = id,
        name = name,
        type = type,
        classX = classX,
        key = key,
        value = value)
  }

  public override fun toJson(writer: JsonWriter, value_: GenericData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    this.stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("class")
    // Written back under "class", so classX goes out under the same key it was read from.
    this.stringAdapter.toJson(writer, value_.classX)
    writer.name("key")
    this.stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    this.stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 57 is 21 prefix characters, plus 35 for the type name, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.GenericData").append(')')
  }
}
