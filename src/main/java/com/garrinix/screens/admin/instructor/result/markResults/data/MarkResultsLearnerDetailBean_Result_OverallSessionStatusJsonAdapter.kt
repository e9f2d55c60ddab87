/*
 * Converts OverallSessionStatus to and from a JSON object holding one nullable Int under
 * "statusIntValue". fromJson notes in mask0 whether the key appeared. If it did, the plain
 * constructor is used. If not, the Kotlin default-argument constructor is looked up once by
 * reflection, cached in constructorRef and passed the mask, so the property's default value
 * applies. toJson throws on a null object.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarkResultsLearnerDetailBean_Result_OverallSessionStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkResultsLearnerDetailBean.Result.OverallSessionStatus>() {

  private val options: JsonReader.Options = JsonReader.Options.of("statusIntValue")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusIntValue")

  @Volatile
  private var constructorRef:
      Constructor<MarkResultsLearnerDetailBean.Result.OverallSessionStatus>? = null

  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean.Result.OverallSessionStatus").append(')')
  }

  override fun fromJson(reader: JsonReader):
      MarkResultsLearnerDetailBean.Result.OverallSessionStatus? {
    var statusIntValue: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusIntValue = nullableIntAdapter.fromJson(reader)
          // With a single property, assigning -2 directly gives the same result as clearing bit 0
          // of -1; a JSON null still counts as present.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the key was read; an empty object {} leaves mask0 at -1 and goes to the reflective
    // constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      MarkResultsLearnerDetailBean.Result.OverallSessionStatus(
          statusIntValue = statusIntValue
      )
    } else {
      val localConstructor =
          this.constructorRef
          ?: MarkResultsLearnerDetailBean.Result.OverallSessionStatus::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          statusIntValue, // 0
          mask0, // 1
          null // 2
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: MarkResultsLearnerDetailBean.Result.OverallSessionStatus?) {
    // Null objects are not written here; callers that need them use nullSafe(), which handles null
    // before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusIntValue")
    nullableIntAdapter.toJson(writer, value_.statusIntValue)
    writer.endObject()
  }
}
