/*
 * Converts Person, a row of column names and values, to and from JSON, along with the local
 * isChecked flag. Reading matches each key by index and fills nullable holders. It then builds the
 * row from the two required lists and applies isChecked afterwards, because that flag is not a
 * constructor parameter. Writing emits all three keys, so the selection state round-trips.
 */
package com.garrinix.screens.workspace.share.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for SharePersonApiModel.Result.Person
 */
class SharePersonApiModel_Result_PersonJsonAdapter(moshi: Moshi) : JsonAdapter<SharePersonApiModel.Result.Person>() {
    private val options = JsonReader.Options.of("colNames", "resultSet", "isChecked")
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "colNames")
    /**
     * Values are read untyped, so Moshi yields strings, Double for every number, booleans, null,
     * lists or maps; the row getters cast to String.
     */
    private val listOfObjectAdapter = moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "resultSet")
    /**
     * This is a primitive boolean adapter, so a JSON null for isChecked fails instead of becoming
     * false.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isChecked")

    override fun fromJson(reader: JsonReader): SharePersonApiModel.Result.Person {
        reader.beginObject()
        var colNames: List<String>? = null
        var resultSet: List<Any?>? = null
        var isChecked: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> colNames = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colNames", "colNames", reader)
                1 -> resultSet = listOfObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultSet", "resultSet", reader)
                2 -> isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked", "isChecked", reader)
            }
        }
        reader.endObject()
        return SharePersonApiModel.Result.Person(
            colNames = colNames ?: throw Util.missingProperty("colNames", "colNames", reader),
            resultSet = resultSet ?: throw Util.missingProperty("resultSet", "resultSet", reader)
        ).apply {
            // An absent key keeps the class default of false. For example,
            // {"colNames":[],"resultSet":[]} gives isChecked false, while adding "isChecked":true
            // sets it.
            this.isChecked = isChecked ?: this.isChecked
        }
    }

    override fun toJson(writer: JsonWriter, value_: SharePersonApiModel.Result.Person?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("colNames")
        listOfStringAdapter.toJson(writer, value_.colNames)
        writer.name("resultSet")
        listOfObjectAdapter.toJson(writer, value_.resultSet)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(55).append("GeneratedJsonAdapter(").append("SharePersonApiModel.Result.Person").append(')').toString()
}
