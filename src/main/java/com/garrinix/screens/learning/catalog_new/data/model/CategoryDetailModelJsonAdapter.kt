/*
 * Reads and writes CategoryDetailModel through Moshi by matching the three JSON names against a
 * prepared options table. Each value goes to a boxed Boolean adapter, a ResourceItem list adapter
 * or a boxed Int adapter. Every field is optional: an absent key leaves its local at null, and the
 * model's getters later supply fallbacks. Unknown names are skipped together with their values.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CategoryDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDetailModel>() {

    /**
     * The order of these names defines the indices 0 to 2 that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of(
        "hasMoreRecords",
        "resourceList",
        "totalRecords"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hasMoreRecords")
    private val listAdapter: JsonAdapter<List<CategoryDetailModel.ResourceItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryDetailModel.ResourceItem::class.java),
        emptySet(),
        "_resourceList"
    )
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "_totalRecords")

    override fun fromJson(reader: JsonReader): CategoryDetailModel {
        reader.beginObject()
        var hasMoreRecords: Boolean? = null
        var resourceList: List<CategoryDetailModel.ResourceItem>? = null
        var totalRecords: Int? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and that name and its whole value
            // are skipped, so extra fields do not make parsing fail.
            when (reader.selectName(options)) {
                0 -> hasMoreRecords = booleanAdapter.fromJson(reader)
                1 -> resourceList = listAdapter.fromJson(reader)
                2 -> totalRecords = integerAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> { /* skip */ }
            }
        }
        reader.endObject()
        return CategoryDetailModel(
            hasMoreRecords,
            resourceList,
            totalRecords
        )
    }

    /**
     * Writes the raw underscored fields rather than the fallback getters, so a null resourceList
     * is passed on as null, not as an empty array.
     */
    override fun toJson(writer: JsonWriter, value: CategoryDetailModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hasMoreRecords")
        booleanAdapter.toJson(writer, value._hasMoreRecords)
        writer.name("resourceList")
        listAdapter.toJson(writer, value._resourceList)
        writer.name("totalRecords")
        integerAdapter.toJson(writer, value._totalRecords)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CategoryDetailModel)"
}
