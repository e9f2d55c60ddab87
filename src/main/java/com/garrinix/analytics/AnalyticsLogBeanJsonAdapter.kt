/*
 * Converts AnalyticsLogBean to and from JSON with Moshi. fromJson matches each key against options
 * and records whether the defaulted logId was seen in a bitmask. When it was seen, fromJson calls
 * the primary constructor. Otherwise it uses a cached synthetic constructor that fills in
 * defaults. toJson writes all five fields in a fixed order.
 */
package com.garrinix.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AnalyticsLogBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsLogBean>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is logId and 4 is moduleType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logId", "date", "@type",
      "contentFormat", "moduleType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "logId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentFormat")

  @Volatile
  private var constructorRef: Constructor<AnalyticsLogBean>? = null

  override fun fromJson(reader: JsonReader): AnalyticsLogBean {
    var logId: Int? = 0
    var date: String? = null
    var type: String? = null
    var contentFormat: String? = null
    var moduleType: String? = null

    // Starts with all bits set, and bit 0 stands for logId. If logId is read, the mask becomes
    // 0xfffffffe and the direct constructor is used. If it is absent, the mask stays -1 and the
    // set bit tells the synthetic constructor to apply the default 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for logId throws rather than falling back to the default.
          logId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logId", "logId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "@type", reader)
        // contentFormat accepts null or absence and then stays null.
        3 -> contentFormat = nullableStringAdapter.fromJson(reader)
        4 -> moduleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moduleType",
            "moduleType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra JSON fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters
      val logId_ = logId as Int
      // A missing required key throws missingProperty, which names both the Kotlin property and
      // its JSON name.
      val date_ = date ?: throw Util.missingProperty("date", "date", reader)
      val type_ = type ?: throw Util.missingProperty("type", "@type", reader)
      val moduleType_ = moduleType ?: throw Util.missingProperty("moduleType", "moduleType", reader)

      return AnalyticsLogBean(
          logId_,
          date_,
          type_,
          contentFormat,
          moduleType_
      )
    } else {
      // Reflection instantiation involves boxing. Use this only if some parameters are defaulted
      val localConstructor: Constructor<AnalyticsLogBean> = this.constructorRef ?:
          AnalyticsLogBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent first calls may each look up the constructor; whichever write lands last is
        // kept, and every one found is the same constructor.
        this.constructorRef = it
      }
      // The trailing mask0 and null fill the synthetic constructor's bitmask and marker
      // parameters.
      return localConstructor.newInstance(logId, date ?: throw Util.missingProperty("date", "date",
          reader), type ?: throw Util.missingProperty("type", "@type", reader), contentFormat,
          moduleType ?: throw Util.missingProperty("moduleType", "moduleType", reader), mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsLogBean?) {
    if (value_ == null) {
      // This adapter rejects null, so nullable use needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logId")
    intAdapter.toJson(writer, value_.logId)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("@type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("contentFormat")
    // A null contentFormat is written as JSON null, not omitted.
    nullableStringAdapter.toJson(writer, value_.contentFormat)
    writer.name("moduleType")
    stringAdapter.toJson(writer, value_.moduleType)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AnalyticsLogBean").append(')') }
}
