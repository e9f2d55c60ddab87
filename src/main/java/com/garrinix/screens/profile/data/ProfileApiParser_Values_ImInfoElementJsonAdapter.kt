/*
 * Reads and writes one JSON entry with flags, id, im_alias and im_type as an ImInfoElement. The
 * nested im_type object is passed to the GenericData adapter. fromJson accepts keys in any order
 * and skips unknown ones, and toJson writes the four keys back in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Values.GenericData
import com.garrinix.screens.profile.data.ProfileApiParser.Values.ImInfoElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * JsonAdapter for {@link ImInfoElement}.
 * ```
 */
class ProfileApiParser_Values_ImInfoElementJsonAdapter(moshi: Moshi) : JsonAdapter<ImInfoElement>()
 {
  /**
   * The JSON key "flags" feeds the property isPreferred. Its index 0 here must match branch 0 in
   * fromJson, and toJson writes it first under the same name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flags", "id", "im_alias", "im_type")

  private val isPreferredAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPreferred")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val imTypeAdapter: JsonAdapter<GenericData?> = moshi.adapter(GenericData::class.java, emptySet(), "imType")

  /**
   * For example, {"flags":true,"im_alias":"a1","im_type":{"id":"3"}} gives isPreferred true,
   * imAlias "a1", imType as a GenericData with id "3", and id null.
   */
  public override fun fromJson(reader: JsonReader): ImInfoElement  {
    var isPreferred: Boolean? = null

    var id: String? = null

    var imAlias: String? = null

    var imType: GenericData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isPreferred = this.isPreferredAdapter.fromJson(reader)
        1 -> id = this.idAdapter.fromJson(reader)
        // id and im_alias both go through the one String adapter.
        2 -> imAlias = this.idAdapter.fromJson(reader)
        3 -> imType = this.imTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImInfoElement(
        isPreferred = isPreferred,
        id = id,
        imAlias = imAlias,
        imType = imType)
  }

  public override fun toJson(writer: JsonWriter, value_: ImInfoElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flags")
    this.isPreferredAdapter.toJson(writer, value_.isPreferred)
    writer.name("id")
    this.idAdapter.toJson(writer, value_.id)
    writer.name("im_alias")
    this.idAdapter.toJson(writer, value_.imAlias)
    writer.name("im_type")
    this.imTypeAdapter.toJson(writer, value_.imType)
    writer.endObject()
  }

  /**
   * 59 is 21 prefix characters, plus 37 for the type name, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
    append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.ImInfoElement").append(')')
  }
}
