/*
 * Converts a catalog category page between JSON and CatalogCategoryModel in both directions.
 * fromJson reads keys in any order into nullable locals. It rejects an explicit null at once and
 * reports an absent required key only after the object closes. It then builds the model through
 * the plain constructor or, when categories was absent, through a reflected default-argument
 * constructor cached in constructorRef. toJson writes all five keys in a fixed order with the same
 * delegate adapters, which are resolved from the Moshi instance once at construction.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CatalogCategoryModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<CatalogCategoryModel>() {
    /**
     * selectName returns indices into this list, so the order here must match the when branches 0
     * to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories",
            "hasMoreResults", "itemsPerPage", "startIndex", "totalResults")
    private val categoriesAdapter: JsonAdapter<List<CatalogCategoryModel.CategoryModel>>
    private val hasMoreResultsAdapter: JsonAdapter<Boolean>
    private val itemsPerPageAdapter: JsonAdapter<String>
    private val startIndexAdapter: JsonAdapter<Int>
    @Volatile
    private var constructorRef: Constructor<CatalogCategoryModel>? = null
    init {
        // MutableList maps to java.util.List, so this adapter matches the List<CategoryModel>
        // property.
        val type_categories =
                Types.newParameterizedType(
                        MutableList::class.java,
                        CatalogCategoryModel.CategoryModel::class.java
                )
        categoriesAdapter = moshi.adapter(type_categories, emptySet(),
                "categories")
        // The Boolean and Int adapters are requested for the primitive types; the Int adapter also
        // serves totalResults in both directions.
        hasMoreResultsAdapter = moshi.adapter(Boolean::class.javaPrimitiveType,
                emptySet(), "hasMoreResults")
        itemsPerPageAdapter = moshi.adapter(String::class.java,
                emptySet(), "itemsPerPage")
        startIndexAdapter = moshi.adapter(Int::class.javaPrimitiveType,
                emptySet(), "startIndex")
    }

    override fun fromJson(reader: JsonReader): CatalogCategoryModel {
        reader.beginObject()
        var categories_: List<CatalogCategoryModel.CategoryModel>? = null
        var hasMoreResults_: Boolean? = null
        var itemsPerPage_: String? = null
        var startIndex_: Int? = null
        var totalResults_: Int? = null
        // Bit mask of constructor parameters that still need their default: it starts with every
        // bit set, and bit 0 stands for categories, the only defaulted parameter.
        var `mask0` = -1
        while (reader.hasNext()) {
            // selectName gives the matched index in options or -1 for an unknown name, whose name
            // and value are both skipped so the reader stays at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // categories
                    categories_ = categoriesAdapter.fromJson(reader)
                    if (categories_ == null) {
                        throw Util.unexpectedNull("categories", "categories", reader)
                    }
                    // Clears bit 0 only, so once categories is read the mask is exactly
                    // 0xfffffffe.
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }
                1 -> {
                    // hasMoreResults
                    hasMoreResults_ = hasMoreResultsAdapter.fromJson(reader)
                    if (hasMoreResults_ == null) {
                        throw Util.unexpectedNull("hasMoreResults", "hasMoreResults", reader)
                    }
                }
                2 -> {
                    // itemsPerPage
                    itemsPerPage_ = itemsPerPageAdapter.fromJson(reader)
                    if (itemsPerPage_ == null) {
                        throw Util.unexpectedNull("itemsPerPage", "itemsPerPage", reader)
                    }
                }
                3 -> {
                    // startIndex
                    startIndex_ = startIndexAdapter.fromJson(reader)
                    if (startIndex_ == null) {
                        throw Util.unexpectedNull("startIndex", "startIndex", reader)
                    }
                }
                4 -> {
                    // totalResults
                    totalResults_ = startIndexAdapter.fromJson(reader)
                    if (totalResults_ == null) {
                        throw Util.unexpectedNull("totalResults", "totalResults", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A mask of exactly 0xfffffffe means categories was read, so the model is built directly;
        // the checks below turn any absent required key into a missing-property error, since only
        // categories has a default.
        if (`mask0` == 0xfffffffe.toInt()) {
            // All parameters with reflection defaults are non-null
            val categories = categories_ as List<CatalogCategoryModel.CategoryModel>
            if (hasMoreResults_ == null) {
                throw Util.missingProperty("hasMoreResults",
                  "hasMoreResults",
                reader
                )
            }
            if (itemsPerPage_ == null) {
                throw Util.missingProperty("itemsPerPage",
                  "itemsPerPage",
                reader
                )
            }
            if (startIndex_ == null) {
                throw Util.missingProperty("startIndex", "startIndex", reader)
            }

            if (totalResults_ == null) {
                throw Util.missingProperty("totalResults", "totalResults", reader)
            }

            return CatalogCategoryModel(categories, hasMoreResults_, itemsPerPage_, startIndex_,
                totalResults_
            )
        }
        // Reflection fallback for constructors with synthetic params

        var localConstructor: Constructor<CatalogCategoryModel>? = constructorRef
        // The first fallback call looks up the constructor that takes the five fields plus an Int
        // mask and the default-constructor marker; later calls reuse constructorRef.
        if (localConstructor == null) {
            localConstructor =
                CatalogCategoryModel::class.java.getDeclaredConstructor(List::class.java,
                  Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = localConstructor
        }
        // These checks run before any instance is made, so an incomplete object fails with the
        // same errors as on the direct path.
        if (hasMoreResults_ == null) {
            throw Util.missingProperty("hasMoreResults",
                  "hasMoreResults",
                reader
                )
        }
        if (itemsPerPage_ == null) {
            throw Util.missingProperty("itemsPerPage",
                  "itemsPerPage",
                reader
                )
        }
        if (startIndex_ == null) {
            throw Util.missingProperty("startIndex",
                  "startIndex",
                reader
                )
        }
        if (totalResults_ == null) {
            throw Util.missingProperty("totalResults",
                  "totalResults",
                reader
                )
        }
        // With categories absent the mask stays -1, so bit 0 is set and the constructor ignores
        // the null passed for categories and uses the empty ArrayList default; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
        		categories_,
        		hasMoreResults_,
        		itemsPerPage_,
        		startIndex_,
        		totalResults_,
                `mask0`,
                null
        )
    }

    /**
     * Writes a non-null model as one JSON object; a null value throws, so nullable values need the
     * adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CatalogCategoryModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        // An empty categories list is still written, as an empty array, so the output carries all
        // five keys every time.
        categoriesAdapter.toJson(writer, value_.categories)
        writer.name("hasMoreResults")
        hasMoreResultsAdapter.toJson(writer, value_.hasMoreResults)
        writer.name("itemsPerPage")
        itemsPerPageAdapter.toJson(writer, value_.itemsPerPage)
        writer.name("startIndex")
        startIndexAdapter.toJson(writer, value_.startIndex)
        writer.name("totalResults")
        startIndexAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }

    /**
     * The StringBuilder size is only an initial capacity; the text names the adapter and the model
     * class.
     */
    override fun toString(): String {
        return StringBuilder(42)
                .append("GeneratedJsonAdapter(").append("CatalogCategoryModel")
                .append(')')
                .toString()
    }
}
