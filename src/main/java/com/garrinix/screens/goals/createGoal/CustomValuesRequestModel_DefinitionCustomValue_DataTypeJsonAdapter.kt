/*
 * Converts DataType to and from a JSON object with "@type" and "value" keys. The "@type" entry has
 * a default, so a one-bit mask tracks whether it was read. When it was, the constructor is called
 * directly. When it was not, a cached reflective defaults constructor supplies the default.
 * "value" is nullable, with no default and no required check.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomValuesRequestModel_DefinitionCustomValue_DataTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomValuesRequestModel.DefinitionCustomValue.DataType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("@type", "value")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Uses the boxed Integer type so that JSON null can be read and written as a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  /**
   * Cached on first use. Concurrent first calls at worst perform the lookup twice.
   */
  @Volatile
  private var constructorRef: Constructor<CustomValuesRequestModel.DefinitionCustomValue.DataType>?
      = null

  override fun fromJson(reader: JsonReader): CustomValuesRequestModel.DefinitionCustomValue.DataType {
    var type: String? = null
    var value: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "@type", reader)
          // Clears bit 0, the position of type, only after a non-null string is read. A JSON null
          // throws instead.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An absent or null "value" leaves this null, and no mask bit is involved.
        1 -> value = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All bits except bit 0 are set, which means "@type" was supplied.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CustomValuesRequestModel.DefinitionCustomValue.DataType(
          type = type as String,
          value = value
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<CustomValuesRequestModel.DefinitionCustomValue.DataType> =
        this.constructorRef ?: CustomValuesRequestModel.DefinitionCustomValue.DataType::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // For example, {"value": 3} leaves the mask at -1. Bit 0 is set, so type becomes
    // "CustomAttributeDatatype" and value becomes 3.
    return localConstructor.newInstance(
        type,
        value,
        mask0,
        null
    )
  }

  /**
   * Always writes both keys. A null value goes through the nullable Int adapter.
   */
  override fun toJson(writer: JsonWriter,
      value: CustomValuesRequestModel.DefinitionCustomValue.DataType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("@type")
    stringAdapter.toJson(writer, value.type)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(${"CustomValuesRequestModel.DefinitionCustomValue.DataType"})"
}
