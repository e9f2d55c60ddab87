/*
 * Converts a core profile item between JSON and ProfileMetaDataApiModel.CoreProfileItem, where
 * name is required and canEdit may be left out to take the class's default of true. fromJson
 * records in an int mask which defaultable arguments it read. When all of them were read, it calls
 * the ordinary constructor. Otherwise it calls, by reflection, the Kotlin constructor variant that
 * takes the mask and fills in defaults. That reflected constructor is looked up once and cached in
 * a volatile field.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileMetaDataApiModel_CoreProfileItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileMetaDataApiModel.CoreProfileItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "canEdit")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

  private val canEditAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
		emptySet(), "canEdit")

  /**
   * Volatile so that a constructor stored by one thread is seen by others; two racing threads may
   * each look it up, and one store replaces the other with an equal value.
   */
  @Volatile
  private var constructorRef:
      Constructor<ProfileMetaDataApiModel.CoreProfileItem>? = null

  override fun fromJson(reader: JsonReader): ProfileMetaDataApiModel.CoreProfileItem {
    var name: String? = null
    // False here is only a placeholder: when canEdit is absent, its mask bit stays set and the
    // constructor uses its own default.
    var canEdit: Boolean = false
    // Bit 1 is cleared once canEdit has been read; a set bit makes the constructor use its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for name throws here; a missing name is reported later through
          // missingProperty.
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          val _canEdit = canEditAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEdit",
              "canEdit", reader)

          canEdit = _canEdit
          // Starting from -1 (all bits set), clearing bit 1 (value 2) with 0xfffffffd gives -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means every defaultable parameter came from JSON, so the value read is passed
    // directly with no reflection.
    if (mask0 == 0xfffffffd.toInt()) {
      return ProfileMetaDataApiModel.CoreProfileItem(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          canEdit = canEdit)
    } else {
      // Example: {"name":"x"} leaves mask0 at -1, so this path runs and the result gets canEdit
      // true, not the placeholder false.
      val localConstructor: Constructor<ProfileMetaDataApiModel.CoreProfileItem> =
          this.constructorRef ?:
          ProfileMetaDataApiModel.CoreProfileItem::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the two properties, the mask, then null for the
      // marker parameter.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          canEdit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProfileMetaDataApiModel.CoreProfileItem?) {
    if (value_ == null) {
      // Null input throws; a nullable item must be written through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("canEdit")
    canEditAdapter.toJson(writer, value_.canEdit)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 61 is 21 for "GeneratedJsonAdapter(", 39 for the type name and 1 for the closing
    // parenthesis.
    return buildString(61) {
        append("GeneratedJsonAdapter(").append("ProfileMetaDataApiModel.CoreProfileItem").
			append(')') }
  }
}
