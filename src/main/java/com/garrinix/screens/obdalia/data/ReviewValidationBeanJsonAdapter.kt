/*
 * Reads and writes ReviewValidationBean as a JSON object whose only recognized key is "List".
 * Moshi builds this adapter with its own instance, and the adapter for the element list is
 * resolved from that instance once and then reused on every call.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewValidationBean.ValidationItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReviewValidationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewValidationBean>() {
    private final val options: Options = Options.of("List")
    private final val nullableListOfNullableValidationItemAdapter: JsonAdapter<List<ValidationItem>>

    init {
        // The lookup is for List<ValidationItem>, so each array element goes through the
        // ValidationItem adapter. The trailing "list" only labels the property in Moshi's lookup
        // error messages.
        this.nullableListOfNullableValidationItemAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, ValidationItem::class.java),
            Util.NO_ANNOTATIONS,
            "list"
        )
    }

    public override fun fromJson(reader: JsonReader): ReviewValidationBean {
        var result: ReviewValidationBean
        reader.beginObject()

        var list: List<ValidationItem>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "List" or -1 for any other key, and -1 leaves the name
            // unread, which is why skipName must come before skipValue. A missing key leaves list
            // null, and a repeated key keeps the last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> list = this.nullableListOfNullableValidationItemAdapter.fromJson(reader)
                else -> {}
            }
        }

        reader.endObject()
        result = ReviewValidationBean(list)
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: ReviewValidationBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("List")
            this.nullableListOfNullableValidationItemAdapter.toJson(writer, value_.list)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        // Capacity 42 is the exact output length: 21 for "GeneratedJsonAdapter(", 20 for the class
        // name and 1 for ')'.
        val builder = StringBuilder(42)
        builder.append("GeneratedJsonAdapter(").append("ReviewValidationBean").append(')')
        return builder.toString()
    }
}
