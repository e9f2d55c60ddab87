/*
 * Converts LxpContentEndPointModel to and from a JSON object with Moshi. Each property has its own
 * delegate adapter, created once from the Moshi instance passed to the constructor. fromJson
 * matches each key against a fixed options table by index and collects the values into locals
 * before building the model. toJson writes the same six keys in the same order.
 */
package com.garrinix.screens.recommendation.data.model

import com.garrinix.screens.recommendation.adapter.LxpRibbonParentAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LxpContentEndPointModelJsonAdapter(moshi: Moshi) : JsonAdapter<LxpContentEndPointModel>() {

    /**
     * The order of these names matters, because selectName returns a name's position in this list
     * and the branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentCount",
        "hasMoreContent",
        "lxpContents",
        "tagNameList",
        "ribbonId",
        "cellType"
    )

    /**
     * Boxed Java types are used so that a JSON null reads as a Kotlin null instead of failing on a
     * primitive.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "contentCount")
    private val boolAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMoreContent")
    private val lxpContentsAdapter: JsonAdapter<List<LxpContentModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LxpContentModel::class.java),
        emptySet(),
        "lxpContents"
    )
    private val tagNameListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tagNameList"
    )
    private val ribbonIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_ribbonId")
    private val cellTypeAdapter: JsonAdapter<LxpRibbonParentAdapter.CellType?> = moshi.adapter(
        LxpRibbonParentAdapter.CellType::class.java, emptySet(), "_cellType"
    )

    override fun fromJson(reader: JsonReader): LxpContentEndPointModel {
        reader.beginObject()
        // Every local starts as null, so a key missing from the JSON leaves that property null in
        // the result.
        var contentCount: Int? = null
        var hasMoreContent: Boolean? = null
        var lxpContents: List<LxpContentModel>? = null
        var tagNameList: List<String>? = null
        var ribbonId: String? = null
        var cellType: LxpRibbonParentAdapter.CellType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentCount = intAdapter.fromJson(reader)
                1 -> hasMoreContent = boolAdapter.fromJson(reader)
                2 -> lxpContents = lxpContentsAdapter.fromJson(reader)
                3 -> tagNameList = tagNameListAdapter.fromJson(reader)
                4 -> ribbonId = ribbonIdAdapter.fromJson(reader)
                5 -> cellType = cellTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or explicit null cellType falls back to SHIMMER, the same value as the
        // constructor default, so both creation paths agree.
        return LxpContentEndPointModel(
            contentCount = contentCount,
            hasMoreContent = hasMoreContent,
            lxpContents = lxpContents,
            tagNameList = tagNameList,
            _ribbonId = ribbonId,
            _cellType = cellType ?: LxpRibbonParentAdapter.CellType.SHIMMER
        )
    }

    override fun toJson(writer: JsonWriter, value_: LxpContentEndPointModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the delegates unchanged. The raw _ribbonId is written, not
        // the empty-string fallback, so a null id stays null on output.
        writer.beginObject()
        writer.name("contentCount")
        intAdapter.toJson(writer, value_.contentCount)
        writer.name("hasMoreContent")
        boolAdapter.toJson(writer, value_.hasMoreContent)
        writer.name("lxpContents")
        lxpContentsAdapter.toJson(writer, value_.lxpContents)
        writer.name("tagNameList")
        tagNameListAdapter.toJson(writer, value_.tagNameList)
        writer.name("ribbonId")
        ribbonIdAdapter.toJson(writer, value_._ribbonId)
        writer.name("cellType")
        cellTypeAdapter.toJson(writer, value_._cellType)
        writer.endObject()
    }

    /**
     * Names the model in debug output so this adapter can be told apart from others.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LxpContentEndPointModel").append(')')
    }
}
