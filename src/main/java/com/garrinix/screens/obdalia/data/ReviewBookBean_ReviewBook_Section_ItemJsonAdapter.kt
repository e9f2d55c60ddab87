/*
 * Converts between JSON objects and Section.Item values. The question and subject parts are nested
 * objects handed to their own Moshi adapters. fromJson fills five nullable locals from matching
 * keys and ignores all other keys; toJson writes the five keys back in the table's order.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBookBean_ReviewBook_Section_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewBookBean.ReviewBook.Section.Item>() {
    /**
     * Index order here drives the when branches below, from 0 for "id" through 4 for
     * "weightPercent".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "questionDetail", "subjectBasicDetail", "weight", "weightPercent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Nested adapters are looked up once in the constructor. If Moshi cannot supply one, building
     * this adapter fails, not the first read.
     */
    private val questionDetailAdapter: JsonAdapter<ReviewBookBean.ReviewBook.Section.Item.QuestionDetail> = moshi.adapter(ReviewBookBean.ReviewBook.Section.Item.QuestionDetail::class.java, emptySet(), "questionDetail")
    private val subjectBasicDetailAdapter: JsonAdapter<ReviewBookBean.ReviewBook.Section.Item.SubjectBasicDetail> = moshi.adapter(ReviewBookBean.ReviewBook.Section.Item.SubjectBasicDetail::class.java, emptySet(), "subjectBasicDetail")
    /**
     * One Double adapter serves both weight and weightPercent. Neither value is derived from the
     * other; each is kept as read.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "weight")

    override fun fromJson(reader: JsonReader): ReviewBookBean.ReviewBook.Section.Item {
        var id: String? = null
        var questionDetail: ReviewBookBean.ReviewBook.Section.Item.QuestionDetail? = null
        var subjectBasicDetail: ReviewBookBean.ReviewBook.Section.Item.SubjectBasicDetail? = null
        var weight: Double? = null
        var weightPercent: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed together with their values, so nested content
                    // under them is dropped whole.
                    reader.skipValue()
                }
                0 -> id = this.stringAdapter.fromJson(reader)
                1 -> questionDetail = this.questionDetailAdapter.fromJson(reader)
                2 -> subjectBasicDetail = this.subjectBasicDetailAdapter.fromJson(reader)
                3 -> weight = this.doubleAdapter.fromJson(reader)
                4 -> weightPercent = this.doubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional and must follow the Item constructor's parameter order.
        // Keys absent from the input arrive as null.
        return ReviewBookBean.ReviewBook.Section.Item(id, questionDetail, subjectBasicDetail, weight, weightPercent)
    }

    override fun toJson(writer: JsonWriter, value: ReviewBookBean.ReviewBook.Section.Item?) {
        if (value == null) {
            // A null item throws instead of producing JSON null. Wrap the adapter with nullSafe()
            // if null must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("questionDetail")
        this.questionDetailAdapter.toJson(writer, value.questionDetail)
        writer.name("subjectBasicDetail")
        this.subjectBasicDetailAdapter.toJson(writer, value.subjectBasicDetail)
        writer.name("weight")
        this.doubleAdapter.toJson(writer, value.weight)
        writer.name("weightPercent")
        this.doubleAdapter.toJson(writer, value.weightPercent)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the label's exact length: 21 + 38 + 1 = 60.
        return StringBuilder(60).apply {
            append("GeneratedJsonAdapter(")
            append("ReviewBookBean.ReviewBook.Section.Item")
            append(')')
        }.toString()
    }
}
