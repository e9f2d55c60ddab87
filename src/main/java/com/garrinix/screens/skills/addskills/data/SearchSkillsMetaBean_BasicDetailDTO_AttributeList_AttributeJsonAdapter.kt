/*
 * Reads and writes one attribute block, all five of whose fields are required. A String adapter
 * serves label and url, and a Boolean adapter serves the three flags. fromJson collects values
 * into nullable locals and throws at once if an adapter yields null. After the object closes, it
 * throws for any key it never saw.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchSkillsMetaBean_BasicDetailDTO_AttributeList_AttributeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute>() {
  /**
   * Indices 0 to 4 are label, display, url, required and disabled, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "display", "url", "required",
      "disabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.java, emptySet(), "display")

  override fun fromJson(reader: JsonReader): SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute {
    // The locals are nullable only so an unseen key can be told apart from a seen one; none of
    // them may still be null at construction.
    var label: String? = null
    var disabled: Boolean? = null
    var required: Boolean? = null
    var display: Boolean? = null
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            label = stringAdapter.fromJson(reader)
            // If the String adapter yields null, parsing stops here, before any later keys are
            // read.
            if (label == null) {
                throw Util.unexpectedNull("label", "label", reader)
            }
        }

        1 -> {
            // The same rule holds for url and each Boolean flag: a null result throws immediately.
            display = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("display", "display", reader)
        }

        2 -> {
            url = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("url", "url", reader)
        }

        3 -> {
            required = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("required", "required", reader)
        }

        4 -> {
            disabled = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("disabled", "disabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in order, so {"label":"a","display":true} fails with
    // missingProperty for url, the first missing one, and not for required or disabled.
    return SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        display = display ?: throw Util.missingProperty("display", "display", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        required = required ?: throw Util.missingProperty("required", "required", reader),
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute?) {
    // A null block throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    // All five keys are written in declaration order, whatever order they were read in.
    stringAdapter.toJson(writer, value_.label)
    writer.name("display")
    booleanAdapter.toJson(writer, value_.display)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("SearchSkillsMetaBean.BasicDetailDTO.AttributeList.Attribute").append(')') }
}
