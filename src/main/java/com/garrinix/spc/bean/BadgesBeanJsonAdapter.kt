/*
 * Converts BadgesBean to and from a JSON object through Moshi. Each value is handed to an int,
 * string or boolean adapter, and the constructor resolves each of these once so every call can
 * reuse it. fromJson reads keys in any order into local variables, then copies onto a new
 * BadgesBean only the values that were present. The bean's own initial values cover every missing
 * key. toJson emits all seven properties in a fixed order, no matter what order the input used.
 */
package com.garrinix.spc.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgesBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BadgesBean>() {
  /**
   * selectName returns an index into this list, and that index is the case number in fromJson's
   * when. Reordering names here without renumbering the cases would put values into the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("badgeType", "badgeName", "badgeId", "badgeDisplayName", "badgeURL", "badgeDescription", "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "badgeType")

  /**
   * This one instance serves all five nullable String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "badgeName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

  override fun toString(): String {
    val s = StringBuilder(32)
    .append("GeneratedJsonAdapter(")
    .append("BadgesBean")
    .append(')')
    .toString()
    
    return s
  }

  public override fun fromJson(reader: JsonReader): BadgesBean {
    reader.beginObject()
    var badgeType: Int? = null
    var badgeName: String? = null
    var badgeId: String? = null
    var badgeDisplayName: String? = null
    var badgeURL: String? = null
    var badgeDescription: String? = null
    var isSelected: Boolean? = null
    // The _set flags separate an absent key from a key that is present with null. Only a present
    // key overwrites the bean's property, so an explicit null is still assigned.
    var badgeName_set = false
    var badgeId_set = false
    var badgeDisplayName_set = false
    var badgeURL_set = false
    var badgeDescription_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = intAdapter.fromJson(reader)
          // badgeType cannot hold null, so a JSON null here becomes a data error naming the field
          // instead of a silent default.
          if (result != null) {
            badgeType = result
          } else {
            throw Util.unexpectedNull("badgeType", "badgeType", reader)
          }
        }
        1 -> {
          badgeName = stringAdapter.fromJson(reader)
          badgeName_set = true
        }
        2 -> {
          badgeId = stringAdapter.fromJson(reader)
          badgeId_set = true
        }
        3 -> {
          badgeDisplayName = stringAdapter.fromJson(reader)
          badgeDisplayName_set = true
        }
        4 -> {
          badgeURL = stringAdapter.fromJson(reader)
          badgeURL_set = true
        }
        5 -> {
          badgeDescription = stringAdapter.fromJson(reader)
          badgeDescription_set = true
        }
        6 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result != null) {
            isSelected = result
          } else {
            throw Util.unexpectedNull("isSelected", "isSelected", reader)
          }
        }
      }
    }
    reader.endObject()
    // For badgeType and isSelected, a null local means the key was never read. For example,
    // {"badgeName":"x"} yields badgeType 2 and isSelected false from the initializers, with
    // badgeName set to "x".
    val result = BadgesBean().apply {
      this.badgeType = badgeType ?: this.badgeType
      if (badgeName_set) {
        this.badgeName = badgeName
      }
      if (badgeId_set) {
        this.badgeId = badgeId
      }
      if (badgeDisplayName_set) {
        this.badgeDisplayName = badgeDisplayName
      }
      if (badgeURL_set) {
        this.badgeURL = badgeURL
      }
      if (badgeDescription_set) {
        this.badgeDescription = badgeDescription
      }
      this.isSelected = isSelected ?: this.isSelected
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: BadgesBean?) {
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order follows these calls, not the order of the JSON that was read.
    writer.beginObject()
    writer.name("badgeType")
    intAdapter.toJson(writer, value_.badgeType)
    writer.name("badgeName")
    stringAdapter.toJson(writer, value_.badgeName)
    writer.name("badgeId")
    stringAdapter.toJson(writer, value_.badgeId)
    writer.name("badgeDisplayName")
    stringAdapter.toJson(writer, value_.badgeDisplayName)
    writer.name("badgeURL")
    stringAdapter.toJson(writer, value_.badgeURL)
    writer.name("badgeDescription")
    stringAdapter.toJson(writer, value_.badgeDescription)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
