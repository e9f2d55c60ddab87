/*
 * Converts a JSON object to and from TimRibbonModel. id and title are required, and items defaults
 * to null. fromJson clears bit 2 of mask0 when an items key appears, even one whose value is null.
 * When that bit is cleared it calls the plain constructor; when it is still set it calls the
 * reflective default-arguments constructor, which is cached in constructorRef. A missing required
 * field throws missingProperty after the loop, and an explicit null throws unexpectedNull while
 * the field is being read.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class TimRibbonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimRibbonModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items")

  /**
   * Despite its name, this is a primitive Int adapter; the null check on its result is still done
   * at each use.
   */
  private val anyAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "title")

  /**
   * Building the parameterized List type makes Moshi decode each element with the
   * TimRecommendationItem adapter and not as a raw map.
   */
  private val nullableListOfTimRecommendationItemAdapter: JsonAdapter<List<TimRecommendationItem>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, TimRecommendationItem::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<TimRibbonModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TimRibbonModel").append(')')
  }

  override fun fromJson(reader: JsonReader): TimRibbonModel {
    // Each bit cleared here marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    var id: Int? = null
    var title: String? = null
    var items: List<TimRecommendationItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          items = nullableListOfTimRecommendationItemAdapter.fromJson(reader)
          // Bit 2 is the position of items among the constructor parameters, so -1 becomes -5
          // here.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 means items was present, so every value is known and no default is needed; if items was
    // absent, mask0 stays -1.
    return if (mask0 == -5) {
      TimRibbonModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          items = items
      )
    } else {
      // The items value is missing, so use the synthetic default-arguments constructor.
      val localConstructor = constructorRef ?: TimRibbonModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The parameter types in the lookup above must match the default-arguments constructor
      // exactly: int, String, List, the int mask and the marker, which is passed as null.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          items,
          mask0,
          null
      )
    }
  }

  /**
   * The fields are written in declaration order, and items is passed to the list adapter even when
   * it is null.
   */
  override fun toJson(writer: JsonWriter, value_: TimRibbonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    anyAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    nullableListOfTimRecommendationItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
