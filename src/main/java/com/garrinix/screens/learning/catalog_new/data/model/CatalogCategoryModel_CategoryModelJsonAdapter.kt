/*
 * Converts CatalogCategoryModel.CategoryModel to and from JSON. fromJson collects the four keys in
 * any order into nullable locals, skips unknown keys and builds the model once the object closes.
 * toJson writes the keys back in a fixed order. hasChildren, id and name must be present and
 * non-null, while imageURL may be missing or null.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogCategoryModel_CategoryModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<CatalogCategoryModel.CategoryModel>() {
    /**
     * The order must match the when branches: hasChildren 0, id 1, imageURL 2, name 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasChildren",
            "id", "imageURL", "name")
    private val hasChildrenAdapter: JsonAdapter<Boolean>
    private val idAdapter: JsonAdapter<String>
    private val imageURLAdapter: JsonAdapter<String>
    init {
        hasChildrenAdapter = moshi.adapter(Boolean::class.javaPrimitiveType,
                emptySet(), "hasChildren")
        idAdapter = moshi.adapter(String::class.java,
                emptySet(), "id")
        // imageURL gets its own String adapter, and fromJson never checks its value for null.
        imageURLAdapter = moshi.adapter(String::class.java,
                emptySet(), "imageURL")    }

    override fun fromJson(reader: JsonReader): CatalogCategoryModel.CategoryModel {
        reader.beginObject()
        var hasChildren_: Boolean? = null
        var id_: String? = null
        var imageURL_: String? = null
        var name_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // hasChildren
                    hasChildren_ = hasChildrenAdapter.fromJson(reader)
                    if (hasChildren_ == null) {
                        throw Util.unexpectedNull("hasChildren", "hasChildren", reader)
                    }
                }
                1 -> {
                    // id
                    id_ = idAdapter.fromJson(reader)
                    if (id_ == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // No null check here: an explicit null and a missing key both leave imageURL_
                // null, which the nullable property accepts.
                2 -> {
                    // imageURL
                    imageURL_ = imageURLAdapter.fromJson(reader)
                }
                3 -> {
                    // name
                    name_ = idAdapter.fromJson(reader)
                    if (name_ == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }            }
        }
        reader.endObject()
        // The elvis throws run in argument order, so the first absent key is the one reported;
        // with id and name both absent, the error names id.
        return CatalogCategoryModel.CategoryModel(
            hasChildren_ ?: throw Util.missingProperty("hasChildren", "hasChildren", reader),
            id_ ?: throw Util.missingProperty("id", "id", reader),
            imageURL_,
            name_ ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null value throws; nullable values need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CatalogCategoryModel.CategoryModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasChildren")
        hasChildrenAdapter.toJson(writer, value_.hasChildren)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("imageURL")
        imageURLAdapter.toJson(writer, value_.imageURL)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(56)
                .append("GeneratedJsonAdapter(").append("CatalogCategoryModel.CategoryModel")
                .append(')')
                .toString()
    }
}
