/*
 * Converts OrderDetailRequestModel.CustomValue to and from a JSON object, passing each of its five
 * keys to a nested adapter taken from the Moshi instance. Reading collects values into locals and
 * then builds the object directly when "@type" was read, or through a cached reflective defaults
 * constructor and a bitmask when it was not. Writing emits all five keys in a fixed order. The
 * cached constructor is the only state kept between calls.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderDetailRequestModel_CustomValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDetailRequestModel.CustomValue>() {
  /**
   * The index of each name is the case it selects in fromJson, from 0 for datatype to 4 for value,
   * so reordering these names changes which local each key fills.
   */
  private val options: Options = Options.of("datatype",
      "displayName",
      "name",
      "@type",
      "value")


  private val datatypeAdapter: JsonAdapter<OrderDetailRequestModel.DataType>
      = moshi.adapter<OrderDetailRequestModel.DataType>(OrderDetailRequestModel.DataType::class.java,
      emptySet(), "datatype")

  private val stringAdapter: JsonAdapter<String>
      = moshi.adapter<String>(String::class.java, emptySet(), "displayName")

  private val typeAdapter: JsonAdapter<String>
      = moshi.adapter<String>(String::class.java, emptySet(), "type")

  private val anyAdapter: JsonAdapter<Any>
      = moshi.adapter<Any>(Any::class.java, emptySet(), "value")

  /**
   * Filled on the first use of the defaults path and volatile so other threads see it; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OrderDetailRequestModel.CustomValue>? = null

  override fun fromJson(reader: JsonReader): OrderDetailRequestModel.CustomValue {
    // Every bit starts set; only bit 3, the fourth parameter type, is ever cleared, and only when
    // "@type" is read.
    var mask0 = -1
    var datatype: OrderDetailRequestModel.DataType? = null
    var displayName: String? = null
    var name: String? = null
    var type: String? = null
    var value_: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> datatype = datatypeAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> {
            // A present but null "@type" throws instead of counting as absent.
            type = typeAdapter.fromJson(reader)
                ?: throw Util.missingProperty("type", "@type", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> value_ = anyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask matches only after bit 3 was cleared, meaning "@type" was read, so type!! cannot
    // fail here; the other keys never change the mask.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderDetailRequestModel.CustomValue(
          datatype = datatype,
          displayName = displayName,
          name = name,
          type = type!!,
          value = value_)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderDetailRequestModel.CustomValue> =
        this.constructorRef ?: OrderDetailRequestModel.CustomValue::class.java.getDeclaredConstructor(OrderDetailRequestModel.DataType::class.java,
            String::class.java, String::class.java, String::class.java, Any::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // When "@type" was absent the mask is still -1, so bit 3 stays set and the constructor uses
      // the declared default for type.
      return localConstructor.newInstance(
          datatype,
          displayName,
          name,
          type,
          value_,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderDetailRequestModel.CustomValue?) {
    // Null has to be handled by wrapping this adapter, not here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datatype")
    datatypeAdapter.toJson(writer, value_.datatype)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("@type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    anyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity 57 is the exact text length: 21 for the prefix, 35 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("OrderDetailRequestModel.CustomValue").append(')')
    }
}
