/*
 * Converts NOTCOMPLETED to and from a JSON object holding three lists of ribbon cards under
 * "INPROGRESS", "NOTSTARTED" and "PRIORITY". A single list adapter serves all three keys in both
 * directions, and toJson writes them in the same order as the options.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DashboardLearningsApiResponseBean_LearningData_NOTCOMPLETEDJsonAdapter(moshi: Moshi) :
        JsonAdapter<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED>() {
  /**
   * Indices 0, 1 and 2 map to iNPROGRESS, nOTSTARTED and pRIORITY in fromJson; renaming or
   * reordering a key must be mirrored there and in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("INPROGRESS", "NOTSTARTED",
      "PRIORITY")

  /**
   * Shared by all three properties, since they have the same list type.
   */
  private val ribbonCardsListAdapter:
      JsonAdapter<List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean?>?> =
      moshi.adapter<List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean?>?>(Types.newParameterizedType(List::class.java,
      DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean::class.java),
      emptySet(), "iNPROGRESS")

  public override fun fromJson(reader: JsonReader):
      DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED {
    var iNPROGRESS: List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean?>?
        = null
    var nOTSTARTED: List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean?>?
        = null
    var pRIORITY: List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean?>?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each key fills only its own local: a key left out of the JSON stays null, and an empty
        // array gives an empty list, not null.
        0 -> iNPROGRESS = ribbonCardsListAdapter.fromJson(reader)
        1 -> nOTSTARTED = ribbonCardsListAdapter.fromJson(reader)
        2 -> pRIORITY = ribbonCardsListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every list is passed explicitly, so no constructor default applies to these three
    // properties.
    return NOTCOMPLETED(
        iNPROGRESS = iNPROGRESS,
        nOTSTARTED = nOTSTARTED,
        pRIORITY = pRIORITY
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("INPROGRESS")
    ribbonCardsListAdapter.toJson(writer, value_.iNPROGRESS)
    writer.name("NOTSTARTED")
    ribbonCardsListAdapter.toJson(writer, value_.nOTSTARTED)
    writer.name("PRIORITY")
    ribbonCardsListAdapter.toJson(writer, value_.pRIORITY)
    writer.endObject()
  }

  /**
   * 81 is the exact length: 21 prefix characters, 59 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED")
      .append(')') }
}
