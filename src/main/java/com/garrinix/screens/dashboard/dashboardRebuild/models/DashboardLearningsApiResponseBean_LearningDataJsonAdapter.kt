/*
 * Converts LearningData to and from a JSON object whose single known key, "NOTCOMPLETED", holds a
 * list of NOTCOMPLETED entries, read and written by a list adapter Moshi builds for that element
 * type.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.LearningData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DashboardLearningsApiResponseBean_LearningDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<DashboardLearningsApiResponseBean.LearningData>() {
  /**
   * The JSON key is all upper case while the Kotlin property is nOTCOMPLETED; only the exact
   * spelling "NOTCOMPLETED" matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("NOTCOMPLETED")

  private val notCompletedAdapter:
      JsonAdapter<List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED?>?> =
      moshi.adapter<List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED?>?>(Types.newParameterizedType(List::class.java,
      DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED::class.java), emptySet(),
      "nOTCOMPLETED")

  public override fun fromJson(reader: JsonReader):
      DashboardLearningsApiResponseBean.LearningData {
    var nOTCOMPLETED: List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nOTCOMPLETED = notCompletedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The property is always passed explicitly, so a missing or null key gives null instead of a
    // declared default; a repeated key keeps the last list.
    return LearningData(
        nOTCOMPLETED = nOTCOMPLETED
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DashboardLearningsApiResponseBean.LearningData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("NOTCOMPLETED")
    notCompletedAdapter.toJson(writer, value_.nOTCOMPLETED)
    writer.endObject()
  }

  /**
   * 68 is the exact length: 21 prefix characters, 46 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.LearningData")
      .append(')') }
}
