/*
 * Reads and writes DashboardGoalsApiResponse as JSON and hands the one MobileGoalDashboardDTO
 * object to a DashboardSummary adapter taken from Moshi. fromJson matches keys by their index in
 * options and skips keys it does not know. If the key is absent, the summary stays null.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardGoalsApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardGoalsApiResponse>() {
    /**
     * The key order sets the index that selectName returns, and fromJson maps index 0 to
     * dashboardSummary.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MobileGoalDashboardDTO")
    private val dashboardSummaryAdapter: JsonAdapter<DashboardGoalsApiResponse.DashboardSummary> =
            moshi.adapter(DashboardGoalsApiResponse.DashboardSummary::class.java, emptySet(), "dashboardSummary")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DashboardGoalsApiResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardGoalsApiResponse {
        reader.beginObject()
        var dashboardSummary: DashboardGoalsApiResponse.DashboardSummary? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dashboardSummary = dashboardSummaryAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key needs both its name and its value skipped so the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DashboardGoalsApiResponse(
                dashboardSummary = dashboardSummary
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardGoalsApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MobileGoalDashboardDTO")
        // The key is written even when dashboardSummary is null, and the nested adapter then does
        // the writing.
        dashboardSummaryAdapter.toJson(writer, value.dashboardSummary)
        writer.endObject()
    }
}
