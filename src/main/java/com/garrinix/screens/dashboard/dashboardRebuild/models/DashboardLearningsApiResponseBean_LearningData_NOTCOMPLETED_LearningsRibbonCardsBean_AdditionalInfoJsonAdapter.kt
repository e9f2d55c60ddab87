/*
 * Reads and writes the AdditionalInfo JSON object, which holds an addonData object and an id
 * string. fromJson passes addonData to the AddonData adapter that Moshi supplies and id to the
 * String adapter, then builds AdditionalInfo from whatever it found. toJson writes both keys back
 * in that fixed order. Both nested adapters are fetched once at construction and reused on every
 * call.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardLearningsApiResponseBean_LearningData_NOTCOMPLETED_LearningsRibbonCardsBean_AdditionalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson, where "addonData" is 0 and "id" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addonData", "id")

    private val addonDataAdapter:
            JsonAdapter<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo.AddonData>
        = moshi.adapter(DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo.AddonData::class.java, emptySet(), "addonData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): 
            DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo {
        reader.beginObject()
        var addonData:
                DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo.AddonData? =
                    null
        var id:
                String? =
                    null
        // Keys may come in any order. A missing key leaves its property null, a repeated key keeps
        // the last value read, and an empty object yields AdditionalInfo(null, null).
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> addonData = addonDataAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo(
        addonData = addonData,
        id = id
        )
    }

    override fun toJson(writer: JsonWriter, 
            value_: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo?) {
        // This method rejects a Kotlin null, so callers that must emit JSON null need to wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addonData")
        addonDataAdapter.toJson(writer, value_.addonData)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * The capacity 121 is the 21-character prefix, plus 99 characters of type name, plus 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(121) {
            append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo").append(')')
        }
}
