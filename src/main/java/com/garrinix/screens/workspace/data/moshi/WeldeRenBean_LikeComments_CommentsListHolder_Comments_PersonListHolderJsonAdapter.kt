/*
 * Converts between a JSON object and
 * WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder: a required "totalItems"
 * count plus an optional "details" array read into the persons list. fromJson dispatches on the
 * index selectName returns, delegates each value to a child adapter built once in the constructor,
 * and checks for a missing count only after the object closes. toJson emits both keys back in a
 * fixed order.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class WeldeRenBean_LikeComments_CommentsListHolder_Comments_PersonListHolderJsonAdapter(
    moshi: Moshi) :
    JsonAdapter<WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder>() {
    /**
     * Index 0 is "totalItems" and index 1 is "details"; the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalItems", "details")
    private val totalItemsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "totalItems")
    /**
     * The "persons" label passed to moshi names the property, while the JSON key read and written
     * for this list is "details".
     */
    private val personsAdapter:
            JsonAdapter<ArrayList<WeldeRenBean.LikeComments.Person>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            WeldeRenBean.LikeComments.Person::class.java), emptySet(), "persons")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder" + ")"

    override fun fromJson(reader: JsonReader): WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder {
        reader.beginObject()
        var totalItems: Int? = null
        var persons: ArrayList<WeldeRenBean.LikeComments.Person>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> totalItems = totalItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalItems", "totalItems", reader)
                // No null check follows this read, so an absent or JSON-null "details" leaves
                // persons null and the object is still built.
                1 -> persons = personsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // {"details":[]} throws missingProperty for totalItems; {"totalItems":0} succeeds with a
        // count of 0 and a null persons list, so the count is not checked against the list size.
        return WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder(
            totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader), persons)
    }

    override fun toJson(writer: JsonWriter,
                   value: WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in" +
                    " .nullSafe() to write nullable values.")
        }
        // Both keys are written on every call, including "details" when persons is null; what that
        // child adapter emits for null is its own concern.
        writer.beginObject()
        writer.name("totalItems")
        totalItemsAdapter.toJson(writer, value.totalItems)
        writer.name("details")
        personsAdapter.toJson(writer, value.persons)
        writer.endObject()
    }
}
