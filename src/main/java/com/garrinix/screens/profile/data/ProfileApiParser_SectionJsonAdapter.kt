/*
 * Converts ProfileApiParser.Section to and from JSON with eight keys, one of which, sectionValue,
 * is free-form. fromJson uses an inverted bit mask to track whether sectionValue appeared. If it
 * did, Section is built directly. If not, Kotlin's default-arguments constructor is found by
 * reflection, cached and used, so the declared default for sectionValue applies. toJson writes all
 * eight keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Section
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ProfileApiParser_SectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Section>() {
  /**
   * The when branches in fromJson rely on these positions; sectionValue is position 7, which
   * matches bit 7 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "canEditSection",
      "canViewSection", "isMultiValued", "sectionDisplaySequence", "sectionName", "sectionTitle",
      "sectionValue")

  private val attributesAdapter: JsonAdapter<List<Section.Attribute>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section.Attribute::class.java),
      emptySet(), "attributes")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canEditSection")

  /**
   * The Int type is boxed so the value can be null. A fractional or out-of-range number fails with
   * a JsonDataException.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sectionDisplaySequence")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sectionName")

  /**
   * sectionValue can hold any JSON value. It comes back in Moshi's untyped form: maps, lists,
   * strings, doubles, booleans or null.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "sectionValue")

  @Volatile
  private var constructorRef: Constructor<Section>? = null

  public override fun fromJson(reader: JsonReader): Section {
    var sectionValue: Any? = null
    var attributes: List<Section.Attribute>? = null
    var canEditSection: Boolean? = null
    var canViewSection: Boolean? = null
    var isMultiValued: Boolean? = null
    var sectionDisplaySequence: Int? = null
    var sectionName: String? = null
    var sectionTitle: String? = null
    // All 32 bits start set, and a set bit tells the default-arguments constructor to use that
    // parameter's declared default. Only bit 7 (0x80), for sectionValue, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attributes = attributesAdapter.fromJson(reader)
        1 -> canEditSection = booleanAdapter.fromJson(reader)
        2 -> canViewSection = booleanAdapter.fromJson(reader)
        3 -> isMultiValued = booleanAdapter.fromJson(reader)
        4 -> sectionDisplaySequence = integerAdapter.fromJson(reader)
        5 -> sectionName = stringAdapter.fromJson(reader)
        6 -> sectionTitle = stringAdapter.fromJson(reader)
        // An explicit JSON null still counts as present. For example, {"sectionValue":null} yields
        // null rather than the declared default.
        7 -> {
          sectionValue = anyAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xFFFFFF7F only when sectionValue was read, and then the plain constructor is
    // enough. For example, {"sectionName":"A"} keeps mask0 at -1 and falls through to the
    // reflective path.
    if (mask0 == 0xFFFFFF7F.toInt()) {
      return Section(
          attributes = attributes,
          canEditSection = canEditSection,
          canViewSection = canViewSection,
          isMultiValued = isMultiValued,
          sectionDisplaySequence = sectionDisplaySequence,
          sectionName = sectionName,
          sectionTitle = sectionTitle,
          sectionValue = sectionValue
      )
    }
    // The lookup signature is the eight property types followed by the Int mask and the marker
    // class that identifies the default-arguments constructor. The first successful lookup is
    // reused on later calls.
    val localConstructor = this.constructorRef ?:
        Section::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, String::class.java, Any::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }

    // mask0 is passed after the eight values, and null fills the marker slot. The constructor
    // substitutes the declared default wherever a mask bit is set.
    return localConstructor.newInstance(
        attributes,
        canEditSection,
        canViewSection,
        isMultiValued,
        sectionDisplaySequence,
        sectionName,
        sectionTitle,
        sectionValue,
        mask0,
        null
    )
  }

  /**
   * A null value throws; nullSafe() is needed for writing JSON null. Null properties are written
   * or dropped according to the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: Section?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)

    writer.name("canEditSection")
    booleanAdapter.toJson(writer, value.canEditSection)

    writer.name("canViewSection")
    booleanAdapter.toJson(writer, value.canViewSection)

    writer.name("isMultiValued")
    booleanAdapter.toJson(writer, value.isMultiValued)

    writer.name("sectionDisplaySequence")
    integerAdapter.toJson(writer, value.sectionDisplaySequence)

    writer.name("sectionName")
    stringAdapter.toJson(writer, value.sectionName)

    writer.name("sectionTitle")
    stringAdapter.toJson(writer, value.sectionTitle)

    writer.name("sectionValue")
    anyAdapter.toJson(writer, value.sectionValue)

    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ProfileApiParser.Section").append(')')
  }
}
