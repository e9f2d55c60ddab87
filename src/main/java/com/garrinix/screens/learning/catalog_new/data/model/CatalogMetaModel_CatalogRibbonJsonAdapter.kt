/*
 * Converts a CatalogRibbon to and from a JSON object with Moshi, handing each property's value to
 * a per-type adapter built once in the constructor. fromJson reads keys in any order, matches them
 * against options by position and skips unknown keys. It records in a bit mask which of the last
 * three properties appeared. If all three appeared it calls the constructor directly; otherwise it
 * calls a defaults constructor found by reflection and cached in constructorRef. toJson writes all
 * seven properties in a fixed order.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.garrinix.screens.learning.catalog_new.adapter.CatalogRibbonAdapter.CellType
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel.CatalogRibbon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class CatalogMetaModel_CatalogRibbonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogRibbon>() {
  /**
   * selectName returns a position in this list, so the when branches 0..6 in fromJson depend on
   * this exact order; reordering names here without changing the branches would route values to
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endPointUrl",
      "sequenceNumber", "title", "type", "updatedEndPointUrl", "viewType", "data")

  /**
   * One String adapter serves endPointUrl, title, type and updatedEndPointUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "endPointUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sequenceNumber")

  private val viewTypeAdapter: JsonAdapter<CellType> =
      moshi.adapter(CellType::class.java, emptySet(), "viewType")

  /**
   * data is declared as a list of Any, so its elements carry no model type and come back as
   * whatever Moshi's untyped adapter produces.
   */
  private val dataAdapter: JsonAdapter<List<Any>> =
      moshi.adapter<List<Any>>(Types.newParameterizedType(List::class.java, Any::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<CatalogRibbon>? = null

  public override fun fromJson(reader: JsonReader): CatalogRibbon {
    var endPointUrl: String? = null
    var sequenceNumber: Int? = null
    var title: String? = null
    var type: String? = null
    var updatedEndPointUrl: String? = null
    var viewType: CellType? = null
    var data: List<Any>? = null
    // Starts with all bits set; updatedEndPointUrl clears 0x10, viewType clears 0x20 and data
    // clears 0x40. A bit still set at the end tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here for every property, including the three with
          // defaults; only a missing key falls back to a default.
          endPointUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endPointUrl",
              "endPointUrl", reader)
        }
        1 -> {
          sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber",
              "sequenceNumber", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        4 -> {
          updatedEndPointUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedEndPointUrl", "updatedEndPointUrl", reader)
          // Clear the default bit for this parameter
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          viewType = viewTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          // Clear the default bit for this parameter
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          // Clear the default bit for this parameter
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // With all three defaulted keys present, mask0 = 0xFFFFFFFF with 0x70 cleared = 0xFFFFFF8F, so
    // the direct call runs and the casts hold because each of those variables was assigned. If
    // only data is missing, mask0 = 0xFFFFFFCF and the reflective branch supplies data's default.
    if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CatalogRibbon(
        endPointUrl = endPointUrl ?: throw Util.missingProperty("endPointUrl", "endPointUrl", reader),
        sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber",
            "sequenceNumber", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        updatedEndPointUrl = updatedEndPointUrl as String,
        viewType = viewType as CellType,
        data = data as List<Any>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CatalogRibbon> = this.constructorRef ?:
          CatalogRibbon::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          CellType::class.java, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The arguments follow the constructor signature looked up above: the seven properties, then
      // mask0, then null for the DefaultConstructorMarker. Required properties still throw
      // missingProperty, and unset defaulted ones are passed as null and replaced according to
      // mask0.
      return localConstructor.newInstance(
          endPointUrl ?: throw Util.missingProperty("endPointUrl", "endPointUrl", reader),
          sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          updatedEndPointUrl,
          viewType,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null; callers that need null output wrap the
   * adapter with nullSafe(). Defaulted properties are always written, so the output has all seven
   * keys.
   */
  public override fun toJson(writer: JsonWriter, value_: CatalogRibbon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endPointUrl")
    stringAdapter.toJson(writer, value_.endPointUrl)
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("updatedEndPointUrl")
    stringAdapter.toJson(writer, value_.updatedEndPointUrl)
    writer.name("viewType")
    viewTypeAdapter.toJson(writer, value_.viewType)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 52 is the length of the resulting string, 21 for the prefix, 30 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CatalogMetaModel.CatalogRibbon").append(')') }
}
