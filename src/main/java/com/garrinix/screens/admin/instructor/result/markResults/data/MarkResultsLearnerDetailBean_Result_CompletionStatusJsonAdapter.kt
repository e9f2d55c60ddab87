/*
 * Converts a completion status JSON object with keys desc and key to and from
 * MarkResultsLearnerDetailBean.Result.CompletionStatus. Both fields have defaults, so fromJson
 * clears one mask bit per key read and picks the primary constructor only when both were present.
 * Otherwise it falls back to the cached synthetic defaults constructor, and toJson writes both
 * keys.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MarkResultsLearnerDetailBean_Result_CompletionStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkResultsLearnerDetailBean.Result.CompletionStatus>() {
  /**
   * Index 0 (desc) and index 1 (key) serve as both case numbers and mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("desc", "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  /**
   * Boxed Int, so key may be null; a fractional number makes the delegate throw.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "key")

  @Volatile
  private var constructorCache:
      Constructor<MarkResultsLearnerDetailBean.Result.CompletionStatus>? = null

  override fun fromJson(reader: JsonReader): MarkResultsLearnerDetailBean.Result.CompletionStatus {
    // A key given as JSON null still clears its bit, so null replaces the declared default.
    var mask = -1
    var desc: String? = null
    var key: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          desc = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          key = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only key clears only bit 1, leaving 0xfffffffe, so desc is filled
    // with its default through reflection.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MarkResultsLearnerDetailBean.Result.CompletionStatus(
        desc = desc,
        key = key
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorCache
      if (localConstructor == null) {
        // Signature is String, boxed Integer, primitive int mask, then the marker; cached after
        // the first lookup, and repeated only if threads race on it.
        localConstructor = MarkResultsLearnerDetailBean.Result.CompletionStatus::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      }
      localConstructor.newInstance(
          /* desc = */ desc,
          /* key = */ key,
          /* mask = */ mask,
          /* constructorMarker = */ null
      )
    }
  }

  /**
   * Throws on null; wrap with nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter,
      value: MarkResultsLearnerDetailBean.Result.CompletionStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value.desc)
    writer.name("key")
    nullableIntAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean.Result.CompletionStatus")
          .append(')')
    }
}
