/*
 * Converts MyTeamActionsCountAndRibbonDataApiBean to and from JSON as an object with one required
 * key, MobileTeamActivityDTO. Reading walks the object's names, hands the matching value to the
 * inner-bean adapter obtained from Moshi in the constructor, and skips every other name with its
 * value. Writing emits that single key and hands the value back to the same adapter, so both
 * directions share one nested format.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MyTeamActionsCountAndRibbonDataApiBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyTeamActionsCountAndRibbonDataApiBean>() {
  /**
   * This is the only name selectName can match, so index 0 is the only hit and every other key
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MobileTeamActivityDTO")

  private val myTeamActionsCountAndRibbonDataInternalApiBeanAdapter:
      JsonAdapter<MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean> =
      moshi.adapter(MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean::class.java,
      emptySet(), "myTeamActionsCountAndRibbonDataInternalApiBean")

  public override fun fromJson(reader: JsonReader): MyTeamActionsCountAndRibbonDataApiBean {
    var myTeamActionsCountAndRibbonDataInternalApiBean: MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null under the key fails here at once, while an absent key fails only
        // after the loop; if the key repeats, the last value wins.
        0 -> myTeamActionsCountAndRibbonDataInternalApiBean =
            myTeamActionsCountAndRibbonDataInternalApiBeanAdapter.fromJson(reader) ?: throw
            unexpectedNull("myTeamActionsCountAndRibbonDataInternalApiBean",
            "MobileTeamActivityDTO", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyTeamActionsCountAndRibbonDataApiBean(myTeamActionsCountAndRibbonDataInternalApiBean
        ?: throw missingProperty("myTeamActionsCountAndRibbonDataInternalApiBean",
        "MobileTeamActivityDTO", reader))
  }

  public override fun toJson(writer: JsonWriter, value: MyTeamActionsCountAndRibbonDataApiBean?):
      Unit {
    // Null input is refused rather than written as JSON null; a caller that needs null output must
    // use the nullSafe wrapper the message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MobileTeamActivityDTO")
    myTeamActionsCountAndRibbonDataInternalApiBeanAdapter.toJson(writer,
        value.myTeamActionsCountAndRibbonDataInternalApiBean)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("MyTeamActionsCountAndRibbonDataApiBean").append(')')
  }
}
