/*
 * Reads and writes the AddonData JSON object, whose only known key is "statusDescription", a
 * string. fromJson scans every key, stores the matching one through the shared String adapter and
 * skips the rest. It then builds AddonData, with statusDescription left null if the key never
 * appeared. toJson writes that single key inside a new object.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardLearningsApiResponseBean_LearningData_NOTCOMPLETED_LearningsRibbonCardsBean_AdditionalInfo_AddonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo.AddonData>() {
    /**
     * Only "statusDescription" maps to index 0. Every other key makes selectName return -1, and
     * that key is skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusDescription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusDescription")

    override fun fromJson(reader: JsonReader):
            DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo.AddonData {
        reader.beginObject()
        var statusDescription:
                String? =
                    null
        // With a repeated key the last value wins. An empty object gives AddonData(null).
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> statusDescription = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo.AddonData(
        statusDescription = statusDescription
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo.AddonData?) {
        // Writing a Kotlin null fails here, so callers that need JSON null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusDescription")
        stringAdapter.toJson(writer, value_.statusDescription)
        writer.endObject()
    }

    /**
     * The capacity 131 is the 21-character prefix, plus 109 characters of type name, plus 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(131) {
            append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo.AddonData").append(')')
        }
}
