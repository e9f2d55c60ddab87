/*
 * Converts between JSON objects and FutureGoalCategory values, including the nested list of
 * FutureGoalBasicDetail entries under the "zaldeNor" key. fromJson reads keys in any order into
 * nullable locals, skips unknown ones, then constructs the category. toJson writes all six keys in
 * a fixed order. Each list element goes through whatever adapter Moshi resolves for
 * List<FutureGoalBasicDetail>, so the element rules live in that element type's conversion, not
 * here.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewBookBean_ReviewBook_Section_FutureGoalCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewBookBean.ReviewBook.Section.FutureGoalCategory>() {
    /**
     * A key's index here must equal its branch number in fromJson. Changing the order without
     * renumbering the branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "categoryName", "isEnabled", "minimumGoals", "maximumGoals", "zaldeNor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryId")
    /**
     * javaObjectType requests the boxed Boolean and Integer types, which matches the nullable
     * Kotlin fields these adapters fill.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")
    /**
     * One Int adapter reads and writes both minimumGoals and maximumGoals. Nothing here checks how
     * the two relate; each is stored exactly as read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minimumGoals")
    /**
     * Types.newParameterizedType builds the full List<FutureGoalBasicDetail> type at runtime,
     * because a plain class literal would lose the element type to erasure.
     */
    private val zaldeNorAdapter: JsonAdapter<List<ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail>> = moshi.adapter(Types.newParameterizedType(List::class.java, ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail::class.java), emptySet(), "zaldeNor")

    override fun fromJson(reader: JsonReader): ReviewBookBean.ReviewBook.Section.FutureGoalCategory {
        var categoryId: String? = null
        var categoryName: String? = null
        var isEnabled: Boolean? = null
        var minimumGoals: Int? = null
        var maximumGoals: Int? = null
        var zaldeNor: List<ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unrecognised key, the name and its complete value are both skipped,
                    // so extra fields sent by the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> categoryId = this.stringAdapter.fromJson(reader)
                1 -> categoryName = this.stringAdapter.fromJson(reader)
                2 -> isEnabled = this.booleanAdapter.fromJson(reader)
                3 -> minimumGoals = this.intAdapter.fromJson(reader)
                4 -> maximumGoals = this.intAdapter.fromJson(reader)
                5 -> zaldeNor = this.zaldeNorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional and must follow the constructor's parameter order.
        return ReviewBookBean.ReviewBook.Section.FutureGoalCategory(categoryId, categoryName, isEnabled, minimumGoals, maximumGoals, zaldeNor)
    }

    override fun toJson(writer: JsonWriter, value: ReviewBookBean.ReviewBook.Section.FutureGoalCategory?) {
        if (value == null) {
            // A null category throws here. Use nullSafe() to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        this.stringAdapter.toJson(writer, value.categoryId)
        writer.name("categoryName")
        this.stringAdapter.toJson(writer, value.categoryName)
        writer.name("isEnabled")
        this.booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("minimumGoals")
        this.intAdapter.toJson(writer, value.minimumGoals)
        writer.name("maximumGoals")
        this.intAdapter.toJson(writer, value.maximumGoals)
        writer.name("zaldeNor")
        this.zaldeNorAdapter.toJson(writer, value.zaldeNor)
        writer.endObject()
    }

    override fun toString(): String {
        // 74 = 21 for the prefix + 52 for the type name + 1 for the parenthesis.
        return StringBuilder(74).apply {
            append("GeneratedJsonAdapter(")
            append("ReviewBookBean.ReviewBook.Section.FutureGoalCategory")
            append(')')
        }.toString()
    }
}
