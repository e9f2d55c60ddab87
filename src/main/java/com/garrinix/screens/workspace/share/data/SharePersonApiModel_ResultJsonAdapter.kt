/*
 * Converts Result, a wrapper holding one Person under "vals", to and from JSON. Reading skips any
 * other key and keeps the last "vals" it sees. It throws if that value is null or absent once the
 * object closes. Writing always emits exactly that one key, and Person parsing is delegated to a
 * Moshi adapter for the nested type.
 */
package com.garrinix.screens.workspace.share.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for SharePersonApiModel.Result
 */
class SharePersonApiModel_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<SharePersonApiModel.Result>() {
    private val options = JsonReader.Options.of("vals")
    private val personAdapter = moshi.adapter<SharePersonApiModel.Result.Person>(SharePersonApiModel.Result.Person::class.java, emptySet(), "vals")

    override fun fromJson(reader: JsonReader): SharePersonApiModel.Result {
        reader.beginObject()
        var vals: SharePersonApiModel.Result.Person? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The Person adapter consumes the nested object whole, leaving the reader at the
                // next key of this object.
                0 -> vals = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vals", "vals", reader)
            }
        }
        reader.endObject()
        return SharePersonApiModel.Result(
            vals = vals ?: throw Util.missingProperty("vals", "vals", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SharePersonApiModel.Result?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vals")
        personAdapter.toJson(writer, value_.vals)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(48).append("GeneratedJsonAdapter(").append("SharePersonApiModel.Result").append(')').toString()
}
