/*
 * Reads and writes ProfileActions as a two-key JSON object in which both flags are required.
 * Values are first collected into nullable locals so that their presence can be checked once the
 * object is closed. toJson always writes both keys.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileActionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileActions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("canChangeProfilePicture",
      "showQRCode")

  /**
   * This is a primitive boolean adapter. A JSON null or a non-boolean value for either key fails
   * with a JsonDataException instead of falling back to a default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canChangeProfilePicture")

  public override fun fromJson(reader: JsonReader): ProfileActions {
    var canChangeProfilePicture: Boolean? = null
    var showQRCode: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> canChangeProfilePicture = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("canChangeProfilePicture", "canChangeProfilePicture", reader)
        1 -> showQRCode = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("showQRCode", "showQRCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing key is only detected here, after the whole object has been consumed. For example,
    // {"showQRCode":true} throws missingProperty for canChangeProfilePicture, while a repeated key
    // simply keeps its last value.
    reader.endObject()
    return ProfileActions(
        canChangeProfilePicture = canChangeProfilePicture ?: throw
            Util.missingProperty("canChangeProfilePicture", "canChangeProfilePicture", reader),
        showQRCode = showQRCode ?: throw Util.missingProperty("showQRCode", "showQRCode",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProfileActions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canChangeProfilePicture")
    booleanAdapter.toJson(writer, value.canChangeProfilePicture)
    writer.name("showQRCode")
    booleanAdapter.toJson(writer, value.showQRCode)
    writer.endObject()
  }

  /**
   * The capacity of 36 matches the output: 21 prefix characters, 14 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProfileActions").append(')') }
}
