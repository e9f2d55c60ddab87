/*
 * Converts the OfferingId object to and from a JSON object with "displayName" and "id" keys, using
 * one nullable String adapter for both. fromJson records in mask0 which keys appeared. If both
 * did, it calls the plain constructor. Otherwise it calls the Kotlin default-argument constructor,
 * which it finds by reflection and caches in constructorRef. toJson rejects a null object and
 * writes both keys in a fixed order.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarkResultsLearnerDetailBean_Result_OfferingIdJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkResultsLearnerDetailBean.Result.OfferingId>() {

  /**
   * The index of each name here is what selectName returns, so case 0 in fromJson is displayName
   * and case 1 is id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName",
      "id")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  @Volatile
  private var constructorRef:
      Constructor<MarkResultsLearnerDetailBean.Result.OfferingId>? = null

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean.Result.OfferingId").append(')')
  }

  override fun fromJson(reader: JsonReader): MarkResultsLearnerDetailBean.Result.OfferingId? {
    var displayName: String? = null
    var id: String? = null
    // All bits start set, and a set bit tells the default-argument constructor to use that
    // property's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has only bits 0 and 1 clear, meaning both keys were read; JSON with only "id" leaves
    // mask0 at -2 and takes the reflective path.
    return if (mask0 == -4) {
      MarkResultsLearnerDetailBean.Result.OfferingId(
          displayName = displayName,
          id = id
      )
    } else {
      val localConstructor =
          this.constructorRef
          ?: MarkResultsLearnerDetailBean.Result.OfferingId::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the getDeclaredConstructor parameter order: the two values, the mask,
      // then null for the marker parameter.
      localConstructor.newInstance(
          displayName, // 0
          id, // 1
          mask0, // 2
          null // 3
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: MarkResultsLearnerDetailBean.Result.OfferingId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
