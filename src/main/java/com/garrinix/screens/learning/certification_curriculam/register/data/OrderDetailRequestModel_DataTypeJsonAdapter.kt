/*
 * Converts OrderDetailRequestModel.DataType to and from a JSON object with the keys "@type" and
 * "value". Unknown keys are skipped while reading. The object is built directly when "@type" was
 * present, or through a cached reflective defaults constructor with a bitmask when it was absent.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderDetailRequestModel_DataTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDetailRequestModel.DataType>() {
  private val options: Options = Options.of("@type", "value")


  private val typeAdapter: JsonAdapter<String>
      = moshi.adapter<String>(String::class.java, emptySet(), "type")

  /**
   * The boxed Int type lets a JSON null or a missing key leave value null instead of 0.
   */
  private val valueAdapter: JsonAdapter<Int?>
      = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<OrderDetailRequestModel.DataType>? = null

  override fun fromJson(reader: JsonReader): OrderDetailRequestModel.DataType {
    // Bit 0 stands for the first parameter, type, and is the only bit this method clears.
    var mask0 = -1
    var type: String? = null
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = typeAdapter.fromJson(reader)
                ?: throw Util.missingProperty("type", "@type", reader)
            // Clearing bit 0 turns -1 into 0xfffffffe, the value checked after the loop.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> value_ = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A match means "@type" was read and non-null, so the type!! below holds.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderDetailRequestModel.DataType(
          type = type!!,
          value = value_)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderDetailRequestModel.DataType> =
        this.constructorRef ?: OrderDetailRequestModel.DataType::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // With "@type" absent the mask stays -1, leaving bit 0 set so the declared default for type
      // is used.
      return localConstructor.newInstance(
          type,
          value_,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderDetailRequestModel.DataType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("@type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity 54 is the text length: 21 for the prefix, 32 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("OrderDetailRequestModel.DataType").append(')')
    }
}
