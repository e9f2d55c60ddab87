/*
 * Converts between a JSON object and WeldeRenBean.LikeComments.GenericLikeComments, using the same
 * "totalItems"/"details" layout as the PersonListHolder adapter. A required Int count is read
 * beside an optional list of WeldeRenBean.LikeComments.Person. Here the property is named details,
 * matching its JSON key. fromJson skips unknown keys, rejects a null or absent count, and accepts
 * a missing list. toJson writes both keys in a fixed order.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class WeldeRenBean_LikeComments_GenericLikeCommentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeldeRenBean.LikeComments.GenericLikeComments>() {
    /**
     * selectName maps "totalItems" to 0 and "details" to 1, and the when in fromJson switches on
     * those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalItems", "details")

    private val totalItemsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "totalItems")

    private val detailsAdapter:
            JsonAdapter<ArrayList<WeldeRenBean.LikeComments.Person>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            WeldeRenBean.LikeComments.Person::class.java), emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter("+
            "WeldeRenBean.LikeComments.GenericLikeComments" + ")"

    override fun fromJson(reader: JsonReader): WeldeRenBean.LikeComments.GenericLikeComments {
        reader.beginObject()
        var totalItems: Int? = null
        var details: ArrayList<WeldeRenBean.LikeComments.Person>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // A literal null for the count fails immediately, reporting "totalItems" as both
                // the property and the JSON name.
                0 -> totalItems = totalItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalItems",
                        "totalItems", reader)
                // When "details" appears twice, the later array replaces the earlier one; when it
                // is absent, details stays null.
                1 -> details = detailsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // {"totalItems":2,"details":[]} gives a count of 2 with an empty list; the two values are
        // stored independently, with no check that they agree.
        return WeldeRenBean.LikeComments.GenericLikeComments(
            totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader), details)
    }

    override fun toJson(writer: JsonWriter, value: WeldeRenBean.LikeComments.GenericLikeComments?) {
        // A null value is rejected rather than written as JSON null; the nullSafe() wrapper named
        // in the message handles nulls.
        if (value == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalItems")
        totalItemsAdapter.toJson(writer, value.totalItems)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
