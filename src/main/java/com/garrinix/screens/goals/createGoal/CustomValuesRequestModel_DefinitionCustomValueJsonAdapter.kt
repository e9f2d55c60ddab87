/*
 * Converts DefinitionCustomValue to and from JSON using five keys. While reading, a bit mask
 * records which defaulted parameters were actually present. If both "displayName" and "@type" were
 * read, the constructor is called directly. Otherwise the defaults constructor is found
 * reflectively, cached, and given the mask so it can fill in the missing values. "name" must be
 * present and non-null.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomValuesRequestModel_DefinitionCustomValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomValuesRequestModel.DefinitionCustomValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("datatype", "displayName", "name",
      "@type", "value")

  private val dataTypeAdapter: JsonAdapter<CustomValuesRequestModel.DefinitionCustomValue.DataType?> =
      moshi.adapter(CustomValuesRequestModel.DefinitionCustomValue.DataType::class.java, emptySet(),
      "dataType")

  private val displayNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")


  private val valueAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<CustomValuesRequestModel.DefinitionCustomValue>? = null

  override fun fromJson(reader: JsonReader): CustomValuesRequestModel.DefinitionCustomValue {
    var dataType: CustomValuesRequestModel.DefinitionCustomValue.DataType? = null
    var displayName: String? = null
    var name: String? = null
    var type: String? = null
    var value: Any? = null
    // Starts with every bit set. A set bit tells the defaults constructor to use the default for
    // that parameter position.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dataType = dataTypeAdapter.fromJson(reader)
        1 -> {
          displayName = displayNameAdapter.fromJson(reader)
          // Clears bit 1, which marks displayName (parameter position 1) as supplied, even when
          // the supplied value is null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // An explicit null throws here. A missing key is reported later by missingProperty.
        2 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> {
          type = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "@type", reader)
          // Clears bit 3, which marks type (parameter position 3) as supplied. This happens only
          // after a non-null read.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals the value with bits 1 and 3 cleared. For example, JSON with "@type" but no
    // "displayName" leaves the mask at 0xfffffff7, takes the reflective path, and displayName
    // defaults to null.
    if (mask0 == 0xfffffff5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CustomValuesRequestModel.DefinitionCustomValue(
          dataType = dataType,
          displayName = displayName,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          type = type as String,
          value = value
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<CustomValuesRequestModel.DefinitionCustomValue> =
        this.constructorRef ?: CustomValuesRequestModel.DefinitionCustomValue::class.java.getDeclaredConstructor(CustomValuesRequestModel.DefinitionCustomValue.DataType::class.java, String::class.java, String::class.java, String::class.java, Any::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing arguments are the mask and a null marker, matching the lookup's parameter list.
    // Set bits 1 or 3 make the constructor ignore the passed-in null and use the default.
    return localConstructor.newInstance(
        dataType,
        displayName,
        name ?: throw Util.missingProperty("name", "name", reader),
        type,
        value,
        mask0,
        null
    )
  }

  /**
   * Writes all five keys every time. dataType and value are passed to their adapters even when
   * null.
   */
  override fun toJson(writer: JsonWriter, value: CustomValuesRequestModel.DefinitionCustomValue?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datatype")
    dataTypeAdapter.toJson(writer, value.dataType)
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value.displayName)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("@type")
    stringAdapter.toJson(writer, value.type)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(${"CustomValuesRequestModel.DefinitionCustomValue"})"
}
