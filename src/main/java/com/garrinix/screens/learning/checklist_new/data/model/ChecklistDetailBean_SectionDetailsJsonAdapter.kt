/*
 * Maps ChecklistDetailBean.SectionDetails to and from JSON with the keys "id", "name" and
 * "itemDetails". The last key holds a list of ItemDetails objects. fromJson requires "id": a null
 * value throws while reading, and an absent one throws when the bean is built. name and
 * itemDetails are optional. Each list element goes through the adapter Moshi resolves for
 * ItemDetails, on both read and write.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChecklistDetailBean_SectionDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecklistDetailBean.SectionDetails>() {
  /**
   * Index 0 is id, 1 is name and 2 is itemDetails, matching the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "itemDetails")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The parameterized List<ItemDetails> type lets Moshi return a list adapter that delegates each
   * element to the ItemDetails adapter.
   */
  private val itemDetailsAdapter: JsonAdapter<List<ChecklistDetailBean.SectionDetails.ItemDetails>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ChecklistDetailBean.SectionDetails.ItemDetails::class.java), emptySet(), "itemDetails")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ChecklistDetailBean.SectionDetails").append(')') }

  public override fun fromJson(reader: JsonReader): ChecklistDetailBean.SectionDetails {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var itemDetails: List<ChecklistDetailBean.SectionDetails.ItemDetails>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for "id" fails here at once, naming both the property and the JSON key "id".
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader)
        // A missing or null "itemDetails" leaves the list null, and [] gives an empty list.
        2 -> itemDetails = itemDetailsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ChecklistDetailBean.SectionDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        itemDetails = itemDetails
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.SectionDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("itemDetails")
    // A null list is written as JSON null. Non-null lists are written element by element by the
    // ItemDetails adapter.
    itemDetailsAdapter.toJson(writer, value_.itemDetails)
    writer.endObject()
  }
}
