/*
 * Converts the top-level learnings response to and from a JSON object keyed "id", "CountInfo",
 * "LearningData" and "Recommendation", passing each nested object to an adapter obtained from the
 * Moshi instance. fromJson collects the values in locals, then picks between the plain constructor
 * and a cached reflective defaults constructor, depending on whether "id" was present. toJson
 * writes the four keys in that same order.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.CountInfo
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.LearningData
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.Recommendation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DashboardLearningsApiResponseBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<DashboardLearningsApiResponseBean>() {
  /**
   * Matching is exact and case-sensitive, and each name's position is the index selectName
   * returns, so reordering these names means renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "CountInfo",
      "LearningData", "Recommendation")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val countInfoAdapter: JsonAdapter<CountInfo?> =
      moshi.adapter<CountInfo?>(CountInfo::class.java, emptySet(), "countInfo")

  private val learningDataAdapter: JsonAdapter<LearningData?> =
      moshi.adapter<LearningData?>(LearningData::class.java, emptySet(), "learningData")

  private val recommendationAdapter: JsonAdapter<Recommendation?> =
      moshi.adapter<Recommendation?>(Recommendation::class.java, emptySet(), "recommendation")

  @Volatile
  private var constructorRef: Constructor<DashboardLearningsApiResponseBean>? = null

  public override fun fromJson(reader: JsonReader): DashboardLearningsApiResponseBean {
    reader.beginObject()
    var id: Int = 0
    var countInfo: CountInfo? = null
    var learningData: LearningData? = null
    var recommendation: Recommendation? = null
    // Bit 0 stands for id and is cleared once "id" is read; every other bit stays set.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An absent or JSON-null key leaves its local null; if a key repeats, the last value read
        // wins.
        1 -> countInfo = countInfoAdapter.fromJson(reader)
        2 -> learningData = learningDataAdapter.fromJson(reader)
        3 -> recommendation = recommendationAdapter.fromJson(reader)
        -1-> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id": 7} makes mask0 0xfffffffe, so the plain constructor runs; without "id",
    // mask0 stays -1, so the reflective path runs and the placeholder 0 gives way to id's declared
    // default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DashboardLearningsApiResponseBean(
          id = id,
          countInfo = countInfo,
          learningData = learningData,
          recommendation = recommendation
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DashboardLearningsApiResponseBean> = this.constructorRef ?:
          DashboardLearningsApiResponseBean::class.java.getDeclaredConstructor(Int::class.java,
          CountInfo::class.java, LearningData::class.java, Recommendation::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and the null marker come after the four properties; bit 0 set tells the
      // constructor to use id's default instead of the value passed.
      localConstructor.newInstance(
          id,
          countInfo,
          learningData,
          recommendation,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DashboardLearningsApiResponseBean?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("CountInfo")
    countInfoAdapter.toJson(writer, value_.countInfo)
    writer.name("LearningData")
    learningDataAdapter.toJson(writer, value_.learningData)
    writer.name("Recommendation")
    recommendationAdapter.toJson(writer, value_.recommendation)
    writer.endObject()
  }

  /**
   * 55 is the exact length of the result: 21 characters for the prefix, 33 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean")
      .append(')') }
}
