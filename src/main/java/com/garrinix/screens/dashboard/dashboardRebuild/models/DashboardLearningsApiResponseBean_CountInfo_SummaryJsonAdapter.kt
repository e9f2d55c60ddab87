/*
 * Converts a Summary, a pair of "count" and "key", to and from a JSON object. fromJson uses mask0
 * to track whether "count" was seen. If it was, fromJson calls the constructor directly; if not,
 * it uses the reflective defaults constructor cached in constructorRef, so count takes its
 * declared default. toJson always writes both keys.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.CountInfo.Summary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DashboardLearningsApiResponseBean_CountInfo_SummaryJsonAdapter(moshi: Moshi) :
        JsonAdapter<DashboardLearningsApiResponseBean.CountInfo.Summary>() {
  /**
   * Index 0 is "count" and index 1 is "key"; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "key")

  private val countAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet(), "count")

  private val keyAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<DashboardLearningsApiResponseBean.CountInfo.Summary>? =
      null

  public override fun fromJson(reader: JsonReader):
      DashboardLearningsApiResponseBean.CountInfo.Summary {
    // 0 is only a placeholder for the reflective path, where the mask makes the constructor ignore
    // it.
    var count: Int = 0
    var key: String? = null
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          // A null result throws through unexpectedNull before this line, so the bit is cleared
          // only for a real number.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> key = keyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"count": 3, "key": "a"} ends with mask0 at 0xfffffffe and takes the direct call;
    // {"key": "a"} leaves mask0 at -1 and takes the reflective one.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Summary(
          count = count,
          key = key
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DashboardLearningsApiResponseBean.CountInfo.Summary> =
          this.constructorRef ?:
          DashboardLearningsApiResponseBean.CountInfo.Summary::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The lookup above needs parameter types that match the declaration exactly (primitive int
      // for count and for the mask), or getDeclaredConstructor throws NoSuchMethodException; the
      // arguments here follow the same order.
      localConstructor.newInstance(
          count,
          key,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: DashboardLearningsApiResponseBean.CountInfo.Summary?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.name("key")
    keyAdapter.toJson(writer, value_.key)
    writer.endObject()
  }

  /**
   * 73 is the exact length: 21 prefix characters, 51 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.CountInfo.Summary")
      .append(')') }
}
