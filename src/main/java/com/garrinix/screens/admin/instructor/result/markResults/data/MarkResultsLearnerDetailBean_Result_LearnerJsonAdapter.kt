/*
 * Converts a learner reference JSON object with keys displayName and id to and from
 * MarkResultsLearnerDetailBean.Result.Learner. One nullable String delegate reads and writes both
 * fields. fromJson clears a mask bit for each key found and uses the primary constructor only when
 * both appear, otherwise the reflectively cached synthetic defaults constructor.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MarkResultsLearnerDetailBean_Result_LearnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkResultsLearnerDetailBean.Result.Learner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

  /**
   * Serves both displayName and id; the trailing name only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  @Volatile
  private var constructorCache: Constructor<MarkResultsLearnerDetailBean.Result.Learner>? = null

  override fun fromJson(reader: JsonReader): MarkResultsLearnerDetailBean.Result.Learner {
    // Bit 0 is displayName and bit 1 is id; unknown keys are skipped without touching the mask.
    var mask = -1
    var displayName: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an object with only id leaves mask 0xfffffffd, so displayName gets its declared
    // default via the synthetic constructor.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MarkResultsLearnerDetailBean.Result.Learner(
        displayName = displayName,
        id = id
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorCache
      if (localConstructor == null) {
        // Two String parameters, the primitive int mask and the marker class must match the
        // synthetic constructor exactly, or the lookup throws.
        localConstructor = MarkResultsLearnerDetailBean.Result.Learner::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      }
      localConstructor.newInstance(
          /* displayName = */ displayName,
          /* id = */ id,
          /* mask = */ mask,
          /* constructorMarker = */ null
      )
    }
  }

  /**
   * Throws on null and writes both keys in the order fromJson lists them.
   */
  override fun toJson(writer: JsonWriter, value: MarkResultsLearnerDetailBean.Result.Learner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * Capacity 65 fits the 21-character prefix, the 43-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean.Result.Learner").append(')')
    }
}
