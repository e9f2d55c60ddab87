/*
 * Reads and writes one RibbonMetaModel.RibbonMeta. fromJson fills one local per key and rejects
 * explicit nulls for the non-null strings. After the object ends, it checks that endpoint,
 * ribbonID and ribbonType were present. cellType and endpointPaginated start from the same
 * defaults the constructor uses, so an absent key keeps that default. toJson writes all seven keys
 * in a fixed order.
 */
package com.garrinix.screens.recommendation.data.model

import com.garrinix.screens.recommendation.adapter.LxpRibbonParentAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class RibbonMetaModel_RibbonMetaJsonAdapter(moshi: Moshi) :
    JsonAdapter<RibbonMetaModel.RibbonMeta>() {
  /**
   * The key order here defines the indexes matched in fromJson, from 0 for endpoint through 6 for
   * endpointPaginated.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endpoint",
      "ribbonID",
      "interestName",
      "ribbonType",
      "cellType",
      "lxpItems",
      "endpointPaginated")

  /**
   * One adapter serves all four non-null string fields: endpoint, ribbonID, ribbonType and
   * endpointPaginated.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "endpoint")

  private val interestNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "interestName")

  private val cellTypeAdapter: JsonAdapter<LxpRibbonParentAdapter.CellType?> =
      moshi.adapter(LxpRibbonParentAdapter.CellType::class.java, emptySet(), "cellType")

  private val lxpItemsAdapter: JsonAdapter<MutableList<LxpContentModel>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, LxpContentModel::class.java),
      emptySet(), "lxpItems")

  public override fun fromJson(reader: JsonReader): RibbonMetaModel.RibbonMeta {
    var endpoint: String? = null
    var ribbonID: String? = null
    var interestName: String? = null
    var ribbonType: String? = null
    // Starts at SHIMMER so an absent cellType key matches the constructor default; an explicit
    // null at index 4 overwrites it with null.
    var cellType: LxpRibbonParentAdapter.CellType? = LxpRibbonParentAdapter.CellType.SHIMMER
    var lxpItems: MutableList<LxpContentModel>? = null
    // An absent key keeps this constructor default, while a JSON null for it throws at index 6.
    var endpointPaginated: String = ""

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with the value null fails at once through unexpectedNull, before
        // the rest of the object is read.
        0 -> endpoint = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endpoint", "endpoint", reader)
        1 -> ribbonID = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ribbonID", "ribbonID", reader)
        2 -> interestName = interestNameAdapter.fromJson(reader)
        3 -> ribbonType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ribbonType", "ribbonType", reader)
        4 -> cellType = cellTypeAdapter.fromJson(reader)
        5 -> lxpItems = lxpItemsAdapter.fromJson(reader)
        6 -> endpointPaginated = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endpointPaginated", "endpointPaginated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared. For example,
    // {"endpoint":"a","ribbonID":"b"} throws missingProperty for ribbonType, while a missing
    // interestName or lxpItems just stays null.
    return RibbonMetaModel.RibbonMeta(
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        ribbonID = ribbonID ?: throw Util.missingProperty("ribbonID", "ribbonID", reader),
        interestName = interestName,
        ribbonType = ribbonType ?: throw Util.missingProperty("ribbonType", "ribbonType", reader),
        cellType = cellType,
        lxpItems = lxpItems,
        endpointPaginated = endpointPaginated,
    )
  }

  /**
   * Writes every field, nullable ones included, in the same order as options; a null value_ throws
   * instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: RibbonMetaModel.RibbonMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endpoint")
    stringAdapter.toJson(writer, value_.endpoint)
    writer.name("ribbonID")
    stringAdapter.toJson(writer, value_.ribbonID)
    writer.name("interestName")
    interestNameAdapter.toJson(writer, value_.interestName)
    writer.name("ribbonType")
    stringAdapter.toJson(writer, value_.ribbonType)
    writer.name("cellType")
    cellTypeAdapter.toJson(writer, value_.cellType)
    writer.name("lxpItems")
    lxpItemsAdapter.toJson(writer, value_.lxpItems)
    writer.name("endpointPaginated")
    stringAdapter.toJson(writer, value_.endpointPaginated)
    writer.endObject()
  }

  public override fun toString(): String {
    return buildString(48) { append("GeneratedJsonAdapter(").append("RibbonMetaModel.RibbonMeta").append(')') }
  }
}
