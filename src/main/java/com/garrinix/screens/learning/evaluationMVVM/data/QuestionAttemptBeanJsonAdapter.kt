/*
 * Converts QuestionAttemptBean to and from JSON objects with Moshi, mapping the JSON name "@type"
 * to the type property and every other name to the property of the same name. fromJson reads
 * fields in any order, skips unknown names, and records in a bit mask which defaulted properties
 * appeared. If all of them appeared it calls the primary constructor; otherwise it calls the
 * Kotlin synthetic default-argument constructor, which it looks up once by reflection and caches.
 * toJson writes all eight fields in a fixed order.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class QuestionAttemptBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionAttemptBean>() {
  @Volatile
  private var constructorRef: Constructor<QuestionAttemptBean>? = null

  private val options: JsonReader.Options = JsonReader.Options.of(
     "@type", "latency", "questionId",
      "response", "result", "time",
      "comment", "visited"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(),  "type")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(),
      "latency")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "response")

  private val objectAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "result")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.java, emptySet(),
      "visited")

  override fun fromJson(reader: JsonReader): QuestionAttemptBean {
    reader.beginObject()

    var type: String? = null
    // Bits start all set, and a branch clears the bit for the constructor parameter position it
    // read: type 0x1, result 0x10, time 0x20, comment 0x40. A bit still set tells the synthetic
    // constructor to use that parameter's default.
    var mask = -1
    var latency: Long? = null
    var questionId: String? = null
    var response: String? = null
    var result: Any? = null
    var time: Any? = null
    var comment: String? = null
    var visited: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for type, latency, questionId or visited throws, whereas response, result,
        // time and comment accept null.
        0 -> {
          type =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                  "@type", reader)
          mask = mask and 0x1.inv()
        }
        1 -> latency =  longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latency",
            "latency", reader)
        2 -> questionId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
                "questionId", reader)
        3 -> response = nullableStringAdapter.fromJson(reader)
        4 -> {
          result = objectAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          time = objectAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 ->
          visited =   booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visited",
              "visited", reader)
      }
    }
    reader.endObject()
    // Every property with a default value was read, so the primary constructor can be used.
    if (mask == -114) {
      // Reached only when all four mask bits were cleared: -1 with 0x71 cleared is -114. A clear
      // type bit means type was read as non-null, so the cast cannot fail.
      return QuestionAttemptBean(
          type = type as String,
          latency = latency ?: throw Util.missingProperty("latency", "latency",
              reader),
          questionId = questionId ?: throw Util.missingProperty("questionId",
              "questionId", reader),
          response = response,
          result = result,
          time = time,
          comment = comment,
          visited = visited ?: throw Util.missingProperty("visited", "visited",
              reader)
      )
    }
    // Some defaulted properties were absent: the synthetic constructor applies their defaults.
    val localConstructor: Constructor<QuestionAttemptBean> = this.constructorRef
        ?: QuestionAttemptBean::class.java.getDeclaredConstructor(
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Any::class.java,
            Any::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Example: if only comment is absent, mask is -1 with 0x31 cleared, which is -50, so bit 0x40
    // stays set and the constructor substitutes comment's default; the trailing null fills the
    // marker parameter. A missing latency, questionId or visited still throws here.
    return localConstructor.newInstance(
        type,
        latency ?: throw Util.missingProperty("latency", "latency", reader),
        questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
        response,
        result,
        time,
        comment,
        visited ?: throw Util.missingProperty("visited", "visited", reader),
        mask,
        null
    )
  }

  /**
   * A null value throws instead of writing null; names are written for null properties too, and
   * the writer's own null setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value_: QuestionAttemptBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("@type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("latency")
     longAdapter.toJson(writer, value_.latency)
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("response")
    nullableStringAdapter.toJson(writer, value_.response)
    writer.name("result")
    this.objectAdapter.toJson(writer, value_.result)
    writer.name("time")
    this.objectAdapter.toJson(writer, value_.time)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("visited")
    booleanAdapter.toJson(writer, value_.visited)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 41 equals the length of the resulting string
    // "GeneratedJsonAdapter(QuestionAttemptBean)".
    return StringBuilder(41)
        .append("GeneratedJsonAdapter(")
        .append("QuestionAttemptBean")
        .append(')')
        .toString()
  }
}
