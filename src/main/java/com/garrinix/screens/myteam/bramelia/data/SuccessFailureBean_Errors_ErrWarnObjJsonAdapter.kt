/*
 * Converts between JSON and SuccessFailureBean.Errors.ErrWarnObj with Moshi, reading only
 * displayName and skipping any other key. Because the property is nullable, an absent or null
 * displayName gives an object whose displayName is null rather than an error.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean.Errors

@Suppress("unused", "DEPRECATION")
class SuccessFailureBean_Errors_ErrWarnObjJsonAdapter : com.squareup.moshi.JsonAdapter<Errors.ErrWarnObj> {
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("displayName")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String?>
    constructor(moshi: com.squareup.moshi.Moshi) : super() {
        this.stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "displayName")
    }
    override fun fromJson(reader: com.squareup.moshi.JsonReader): Errors.ErrWarnObj {
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated displayName key overwrites the earlier value, so the last one wins.
                0 -> displayName = this.stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Errors.ErrWarnObj(
         displayName 
        )
    }
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Errors.ErrWarnObj?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        this.stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
    /**
     * 58 is the exact length of the text built below.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("SuccessFailureBean.Errors.ErrWarnObj")
        append(')')
    }
}
