/*
 * Converts between a JSON object and WeldeRenBean.LikeComments.CommentsListHolder, reading
 * "totalItems" into a required Int and "details" into the optional comments list. fromJson matches
 * each name against options by index and hands the value to the child adapter fetched from moshi
 * at construction. The holder is built only after the object closes. toJson writes the same two
 * names back in a fixed order, so the JSON name "details" and the property name comments stay
 * paired in both directions.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class WeldeRenBean_LikeComments_CommentsListHolderJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeldeRenBean.LikeComments.CommentsListHolder>() {
    /**
     * selectName returns 0 for "totalItems" and 1 for "details", and the when branches in fromJson
     * rely on that index order, so reordering these names changes which value lands where.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalItems", "details")
    private val totalItemsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "totalItems")
    private val commentsAdapter:
            JsonAdapter<ArrayList<WeldeRenBean.LikeComments.CommentsListHolder.Comments>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            WeldeRenBean.LikeComments.CommentsListHolder.Comments::class.java), emptySet(),
            "comments")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "WeldeRenBean.LikeComments.CommentsListHolder" + ")"

    override fun fromJson(reader: JsonReader): WeldeRenBean.LikeComments.CommentsListHolder {
        reader.beginObject()
        var totalItems: Int? = null
        // No null check follows the read of this variable, so it stays null when "details" is
        // absent or JSON null, and the holder is built with that null.
        var comments: ArrayList<WeldeRenBean.LikeComments.CommentsListHolder.Comments>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null here fails at once, naming both the property and the JSON
                // key; a repeated "totalItems" key simply overwrites the earlier value.
                0 -> totalItems = totalItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalItems", "totalItems", reader)
                1 -> comments = commentsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing "totalItems" is detected only after the whole object is consumed:
        // {"details":[]} throws missingProperty, while {"totalItems":3} yields a holder with 3 and
        // null comments.
        return WeldeRenBean.LikeComments.CommentsListHolder(
            totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader), comments)
    }

    override fun toJson(writer: JsonWriter, value: WeldeRenBean.LikeComments.CommentsListHolder?) {
        // Null values are rejected rather than written as JSON null; a caller that needs nulls has
        // to use the nullSafe() wrapper named in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalItems")
        totalItemsAdapter.toJson(writer, value.totalItems)
        writer.name("details")
        commentsAdapter.toJson(writer, value.comments)
        writer.endObject()
    }
}
