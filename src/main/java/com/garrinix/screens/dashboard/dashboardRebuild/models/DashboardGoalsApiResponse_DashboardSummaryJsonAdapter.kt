/*
 * Converts DashboardSummary to and from JSON, mapping summaryDetails and itemDetails to list
 * fields through list adapters built from Moshi with Types.newParameterizedType. fromJson reads
 * each key in turn, assigns it by option index and skips the rest. If a key repeats, the last
 * value wins. toJson writes both keys in a fixed order.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.goals.goalList.GoalListBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DashboardGoalsApiResponse_DashboardSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardGoalsApiResponse.DashboardSummary>() {
    /**
     * Order matters: fromJson's when treats summaryDetails as index 0 and itemDetails as index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("summaryDetails", "itemDetails")
    /**
     * A parameterized List type is needed so that elements decode as Summary and not as untyped
     * maps.
     */
    private val summaryAdapter: JsonAdapter<List<Summary>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Summary::class.java), emptySet(), "summary")
    private val goalItemsAdapter: JsonAdapter<List<GoalListBean.GoalListResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GoalListBean.GoalListResult::class.java), emptySet(), "goalItems")

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("DashboardGoalsApiResponse.DashboardSummary").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardGoalsApiResponse.DashboardSummary {
        reader.beginObject()
        var summary: List<Summary>? = null
        var goalItems: List<GoalListBean.GoalListResult>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> summary = summaryAdapter.fromJson(reader)
                1 -> goalItems = goalItemsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null; for example, {"itemDetails": []} gives summary null
        // and goalItems an empty list.
        return DashboardGoalsApiResponse.DashboardSummary(
                summary = summary,
                goalItems = goalItems
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardGoalsApiResponse.DashboardSummary?) {
        // Only a null top-level value is rejected here; null lists are passed on to the list
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summaryDetails")
        summaryAdapter.toJson(writer, value.summary)
        writer.name("itemDetails")
        goalItemsAdapter.toJson(writer, value.goalItems)
        writer.endObject()
    }
}
