/*
 * Converts between JSON objects and FutureGoalBasicDetail values with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed table of nine names, stores the value in a
 * local, skips anything it does not know, and builds the object after the closing brace. toJson
 * writes all nine keys back in one fixed order. Both adapters come from the Moshi instance once,
 * when this class is built, and do all the value conversion.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewBookBean_ReviewBook_Section_FutureGoalBasicDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail>() {
    /**
     * selectName returns a name's position in this table, so the when branches in fromJson depend
     * on this order, and inserting a name means renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "weight", "dueDate", "itemId", "actions", "categoryName", "visibility")

    /**
     * One String adapter serves all eight string fields. The "id" argument does not restrict it to
     * that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val actionsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "actions")

    override fun fromJson(reader: JsonReader): ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail {
        // Every local starts as null, so a key missing from the input gives a null field, and a
        // key that appears twice keeps its last value.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var weight: String? = null
        var dueDate: String? = null
        var itemId: String? = null
        var actions: List<String>? = null
        var categoryName: String? = null
        var visibility: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 for a key outside the table. Both the name and its
                    // whole value, nested objects or arrays included, must be consumed here, or
                    // the next hasNext call would find the reader mid-entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.stringAdapter.fromJson(reader)
                1 -> title = this.stringAdapter.fromJson(reader)
                2 -> description = this.stringAdapter.fromJson(reader)
                3 -> weight = this.stringAdapter.fromJson(reader)
                4 -> dueDate = this.stringAdapter.fromJson(reader)
                5 -> itemId = this.stringAdapter.fromJson(reader)
                6 -> actions = this.actionsAdapter.fromJson(reader)
                7 -> categoryName = this.stringAdapter.fromJson(reader)
                8 -> visibility = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so they must follow the constructor's parameter order,
        // whatever order the keys arrived in.
        return ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail(id, title, description, weight, dueDate, itemId, actions, categoryName, visibility)
    }

    override fun toJson(writer: JsonWriter, value: ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail?) {
        if (value == null) {
            // A null value is rejected instead of being written as JSON null. Callers that need
            // null output wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("weight")
        this.stringAdapter.toJson(writer, value.weight)
        writer.name("dueDate")
        this.stringAdapter.toJson(writer, value.dueDate)
        writer.name("itemId")
        this.stringAdapter.toJson(writer, value.itemId)
        writer.name("actions")
        this.actionsAdapter.toJson(writer, value.actions)
        writer.name("categoryName")
        this.stringAdapter.toJson(writer, value.categoryName)
        writer.name("visibility")
        this.stringAdapter.toJson(writer, value.visibility)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is exactly the label's length: 21 characters for the prefix, 55 for the
        // type name and 1 for the closing parenthesis.
        return StringBuilder(77).apply {
            append("GeneratedJsonAdapter(")
            append("ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail")
            append(')')
        }.toString()
    }
}
