/*
 * Converts between JSON objects and Section.Item.Choice values. Eight keys map to string, integer,
 * boolean and nested-date fields. The "choiceDate" object goes to the ChoiceDate adapter that
 * Moshi resolves, so that adapter's own key rules apply inside it. fromJson accepts keys in any
 * order and drops unknown ones; toJson writes all eight keys in the table's order.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBookBean_ReviewBook_Section_Item_ChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewBookBean.ReviewBook.Section.Item.Choice>() {
    /**
     * The number selectName returns for a key is its position in this list, so a key's place here
     * and its branch in fromJson must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questionId", "choiceId", "choiceText", "choiceDate", "sequence", "value", "localeId", "isYes")

    /**
     * This single String adapter handles five fields: questionId, choiceId, choiceText, value and
     * localeId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "questionId")
    private val choiceDateAdapter: JsonAdapter<ReviewBookBean.ReviewBook.Section.Item.Choice.ChoiceDate> = moshi.adapter(ReviewBookBean.ReviewBook.Section.Item.Choice.ChoiceDate::class.java, emptySet(), "choiceDate")
    /**
     * javaObjectType gives the boxed Integer and Boolean types, so these adapters fit the nullable
     * sequence and isYes fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sequence")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isYes")

    override fun fromJson(reader: JsonReader): ReviewBookBean.ReviewBook.Section.Item.Choice {
        // Each field stays null unless its key appears; if a key repeats, the later value
        // overwrites the earlier one.
        var questionId: String? = null
        var choiceId: String? = null
        var choiceText: String? = null
        var choiceDate: ReviewBookBean.ReviewBook.Section.Item.Choice.ChoiceDate? = null
        var sequence: Int? = null
        var value: String? = null
        var localeId: String? = null
        var isYes: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping the name and then the value keeps the reader aligned on the next
                    // key, even when the ignored value is an object or array.
                    reader.skipValue()
                }
                0 -> questionId = this.stringAdapter.fromJson(reader)
                1 -> choiceId = this.stringAdapter.fromJson(reader)
                2 -> choiceText = this.stringAdapter.fromJson(reader)
                3 -> choiceDate = this.choiceDateAdapter.fromJson(reader)
                4 -> sequence = this.intAdapter.fromJson(reader)
                5 -> value = this.stringAdapter.fromJson(reader)
                6 -> localeId = this.stringAdapter.fromJson(reader)
                7 -> isYes = this.booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional in the Choice constructor's order; the local named value
        // goes to the field of the same name.
        return ReviewBookBean.ReviewBook.Section.Item.Choice(questionId, choiceId, choiceText, choiceDate, sequence, value, localeId, isYes)
    }

    override fun toJson(writer: JsonWriter, value: ReviewBookBean.ReviewBook.Section.Item.Choice?) {
        if (value == null) {
            // A null choice throws; callers wanting null output must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionId")
        this.stringAdapter.toJson(writer, value.questionId)
        writer.name("choiceId")
        this.stringAdapter.toJson(writer, value.choiceId)
        writer.name("choiceText")
        this.stringAdapter.toJson(writer, value.choiceText)
        writer.name("choiceDate")
        this.choiceDateAdapter.toJson(writer, value.choiceDate)
        writer.name("sequence")
        this.intAdapter.toJson(writer, value.sequence)
        writer.name("value")
        // The receiver is the parameter named value, and the second value is the Choice's own
        // field of that name, written under the "value" key.
        this.stringAdapter.toJson(writer, value.value)
        writer.name("localeId")
        this.stringAdapter.toJson(writer, value.localeId)
        writer.name("isYes")
        this.booleanAdapter.toJson(writer, value.isYes)
        writer.endObject()
    }

    override fun toString(): String {
        // 67 = 21 for the prefix + 45 for the type name + 1.
        return StringBuilder(67).apply {
            append("GeneratedJsonAdapter(")
            append("ReviewBookBean.ReviewBook.Section.Item.Choice")
            append(')')
        }.toString()
    }
}
