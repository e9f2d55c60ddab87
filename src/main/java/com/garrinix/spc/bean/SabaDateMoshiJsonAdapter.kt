/*
 * Reads and writes SabaDateMoshi as a flat JSON object with eight keys. A nullable Int adapter, a
 * nullable Long adapter and one shared String adapter are resolved from Moshi once and reused on
 * every call. fromJson gathers values into locals while skipping unrecognized keys, then builds
 * the data class in a single constructor call, so every key never seen becomes null. toJson writes
 * the eight properties back in declaration order.
 */
package com.garrinix.spc.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SabaDateMoshiJsonAdapter(moshi: Moshi) : JsonAdapter<SabaDateMoshi>() {
  /**
   * selectName returns a position in this list, so the order must match the when cases 0 through 7
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customTimeZoneDate", "date", "dateInStandardFormat", "dateInUserTimeZone", "locale", "timeInLocale", "timeInStandardFormat", "timeInUserTimeZone")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null for customTimeZoneDate is
   * stored as null rather than raising an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "customTimeZoneDate")

  /**
   * Boxed Long for the same reason: date may be null, both in the input and in the output.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "date")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateInStandardFormat")

  override fun toString(): String {
    val s = StringBuilder(35)
    .append("GeneratedJsonAdapter(")
    .append("SabaDateMoshi")
    .append(')')
    .toString()
    
    return s
  }

  public override fun fromJson(reader: JsonReader): SabaDateMoshi {
    reader.beginObject()
    var customTimeZoneDate: Int? = null
    var date: Long? = null
    var dateInStandardFormat: String? = null
    var dateInUserTimeZone: String? = null
    var locale: String? = null
    var timeInLocale: String? = null
    var timeInStandardFormat: String? = null
    var timeInUserTimeZone: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> customTimeZoneDate = nullableIntAdapter.fromJson(reader)
        1 -> date = longAdapter.fromJson(reader)
        2 -> dateInStandardFormat = stringAdapter.fromJson(reader)
        3 -> dateInUserTimeZone = stringAdapter.fromJson(reader)
        4 -> locale = stringAdapter.fromJson(reader)
        5 -> timeInLocale = stringAdapter.fromJson(reader)
        6 -> timeInStandardFormat = stringAdapter.fromJson(reader)
        7 -> timeInUserTimeZone = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"date":0,"extra":1} gives date 0, skips extra, and leaves the other seven
    // properties null.
    val result = SabaDateMoshi(
        customTimeZoneDate = customTimeZoneDate,
        date = date,
        dateInStandardFormat = dateInStandardFormat,
        dateInUserTimeZone = dateInUserTimeZone,
        locale = locale,
        timeInLocale = timeInLocale,
        timeInStandardFormat = timeInStandardFormat,
        timeInUserTimeZone = timeInUserTimeZone
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: SabaDateMoshi?) {
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customTimeZoneDate")
    nullableIntAdapter.toJson(writer, value_.customTimeZoneDate)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("dateInStandardFormat")
    stringAdapter.toJson(writer, value_.dateInStandardFormat)
    writer.name("dateInUserTimeZone")
    stringAdapter.toJson(writer, value_.dateInUserTimeZone)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("timeInLocale")
    stringAdapter.toJson(writer, value_.timeInLocale)
    writer.name("timeInStandardFormat")
    stringAdapter.toJson(writer, value_.timeInStandardFormat)
    writer.name("timeInUserTimeZone")
    stringAdapter.toJson(writer, value_.timeInUserTimeZone)
    writer.endObject()
  }
}
