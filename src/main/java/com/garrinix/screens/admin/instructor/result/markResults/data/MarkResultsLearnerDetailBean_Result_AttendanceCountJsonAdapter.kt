/*
 * Converts an attendance-count JSON object, keyed by the capitalised names AttendedSessionCount
 * and TotalSessionCount, to and from MarkResultsLearnerDetailBean.Result.AttendanceCount. fromJson
 * reads both through one boxed Int delegate and clears a mask bit for each key found. It calls the
 * primary constructor when both arrived and the cached synthetic defaults constructor otherwise,
 * and toJson writes both keys back in the same order.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MarkResultsLearnerDetailBean_Result_AttendanceCountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkResultsLearnerDetailBean.Result.AttendanceCount>() {
  /**
   * Matching is exact, leading capitals included; indices 0 and 1 are both the when cases and the
   * mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AttendedSessionCount",
      "TotalSessionCount")

  /**
   * Shared by both counts; boxed so a JSON null gives null, while a fractional number makes it
   * throw.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "_attendedSessionCount")

  @Volatile
  private var constructorCache: Constructor<MarkResultsLearnerDetailBean.Result.AttendanceCount>? =
      null

  override fun fromJson(reader: JsonReader): MarkResultsLearnerDetailBean.Result.AttendanceCount {
    // Bit 0 tracks _attendedSessionCount and bit 1 tracks _totalSessionCount; a key present with
    // null still clears its bit.
    var mask = -1
    var attendedSessionCount: Int? = null
    var totalSessionCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          attendedSessionCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          totalSessionCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body holding only TotalSessionCount leaves mask 0xfffffffe, not 0xfffffffc, so
    // the reflective branch runs and _attendedSessionCount takes its default.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MarkResultsLearnerDetailBean.Result.AttendanceCount(
        _attendedSessionCount = attendedSessionCount,
        _totalSessionCount = totalSessionCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorCache
      if (localConstructor == null) {
        // Looks up two boxed Integer parameters, the primitive int mask and the marker, and caches
        // the result.
        localConstructor = MarkResultsLearnerDetailBean.Result.AttendanceCount::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      }
      localConstructor.newInstance(
          /* _attendedSessionCount = */ attendedSessionCount,
          /* _totalSessionCount = */ totalSessionCount,
          /* mask = */ mask,
          /* constructorMarker = */ null
      )
    }
  }

  /**
   * Throws on null; both keys are written in options order.
   */
  override fun toJson(writer: JsonWriter, value: MarkResultsLearnerDetailBean.Result.AttendanceCount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AttendedSessionCount")
    nullableIntAdapter.toJson(writer, value._attendedSessionCount)
    writer.name("TotalSessionCount")
    nullableIntAdapter.toJson(writer, value._totalSessionCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean.Result.AttendanceCount")
          .append(')')
    }
}
