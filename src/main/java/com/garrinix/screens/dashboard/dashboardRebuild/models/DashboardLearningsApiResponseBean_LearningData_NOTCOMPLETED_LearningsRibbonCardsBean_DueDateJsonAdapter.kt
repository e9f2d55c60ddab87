/*
 * Converts the DueDate JSON object, whose only known key is "locale", to and from
 * DashboardLearningsApiResponseBean's DueDate. fromJson reads "locale" with the String adapter,
 * skips any other key, and leaves locale null when the key is absent. toJson writes "locale" back
 * inside one object.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardLearningsApiResponseBean_LearningData_NOTCOMPLETED_LearningsRibbonCardsBean_DueDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.DueDate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locale")

    override fun fromJson(reader: JsonReader): DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.DueDate {
        reader.beginObject()
        var locale: String? = null
        // Skipping unknown keys keeps the reader aligned on the next name. A repeated "locale"
        // overwrites the earlier value.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> locale = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.DueDate(
        locale = locale
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.DueDate?) {
        // A null value is refused, so callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }

    /**
     * The capacity 114 is the 21-character prefix, plus 92 characters of type name, plus 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(114) {
            append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.DueDate").append(')')
        }
}
