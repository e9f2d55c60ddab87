/*
 * Converts RegistrationStatus to and from a JSON object with one nullable Int under
 * "registrationStatus". While reading, fromJson drops unknown keys and marks in mask0 that the
 * field was seen. A plain constructor call follows when it was seen. Otherwise the Kotlin
 * default-argument constructor runs with the mask, so the property keeps its default. That
 * constructor is resolved by reflection once and held in constructorRef. toJson throws on a null
 * object and writes the single key.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarkResultsLearnerDetailBean_Result_RegistrationStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkResultsLearnerDetailBean.Result.RegistrationStatus>() {

  private val options: JsonReader.Options = JsonReader.Options.of("registrationStatus")

  /**
   * Requested as the boxed Integer type, so a JSON null can be read into the nullable field.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "registrationStatus")

  @Volatile
  private var constructorRef:
      Constructor<MarkResultsLearnerDetailBean.Result.RegistrationStatus>? = null

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean.Result.RegistrationStatus").append(')')
  }

  override fun fromJson(reader: JsonReader):
      MarkResultsLearnerDetailBean.Result.RegistrationStatus? {
    var registrationStatus: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          registrationStatus = nullableIntAdapter.fromJson(reader)
          // Direct assignment works because only bit 0 is in use; a JSON null still marks the key
          // as present.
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
    // {"registrationStatus": 3} gives -2 and the plain constructor, while {} keeps -1 and uses the
    // reflective one.
    return if (mask0 == 0xfffffffe.toInt()) {
      MarkResultsLearnerDetailBean.Result.RegistrationStatus(
          registrationStatus = registrationStatus
      )
    } else {
      val localConstructor =
          this.constructorRef
          ?: MarkResultsLearnerDetailBean.Result.RegistrationStatus::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask's set bit 0 makes the constructor use the declared default for registrationStatus
      // instead of the null passed here.
      localConstructor.newInstance(
          registrationStatus, // 0
          mask0, // 1
          null // 2
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: MarkResultsLearnerDetailBean.Result.RegistrationStatus?) {
    // Thrown because a null object cannot be written as an object; nullSafe() wrapping handles
    // null before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registrationStatus")
    nullableIntAdapter.toJson(writer, value_.registrationStatus)
    writer.endObject()
  }
}
