/*
 * Converts a single playlist item to and from JSON. A boxed double adapter handles the rating, and
 * one shared string adapter handles the five text fields, including isFollowed, which stays a
 * string. fromJson fills locals as keys arrive in any order and builds the item when the object
 * closes. toJson writes all six keys in the order of the options list.
 */
package com.garrinix.screens.playlist.data.model

import com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlaylistResponse_PlayItemJsonAdapter(moshi: Moshi) : JsonAdapter<PlayItem>() {
  /**
   * selectName returns the position in this order, so inserting a key means renumbering the when
   * branches; for example, "isFollowed" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("averageRating", "description",
      "id", "imageUrl", "isFollowed", "title")

  /**
   * Boxed so that a missing or null rating stays null; formatRating later shows that as "0.0".
   */
  private val averageRatingAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "averageRating")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  public override fun fromJson(reader: JsonReader): PlayItem {
    reader.beginObject()
    var averageRating: Double? = null
    var description: String? = null
    var id: String? = null
    var imageUrl: String? = null
    var isFollowed: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> averageRating = averageRatingAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        3 -> imageUrl = stringAdapter.fromJson(reader)
        // Read through the string adapter, so the flag is expected as text such as "true", not as
        // a JSON boolean.
        4 -> isFollowed = stringAdapter.fromJson(reader)
        5 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlayItem(
        averageRating = averageRating,
        description = description,
        id = id,
        imageUrl = imageUrl,
        isFollowed = isFollowed,
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter, value: PlayItem?) {
    if (value == null) {
      throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("averageRating")
    averageRatingAdapter.toJson(writer, value.averageRating)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("isFollowed")
    stringAdapter.toJson(writer, value.isFollowed)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * 47 = 21 prefix characters + 25 for the class path + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PlaylistResponse.PlayItem").append(')')
  }
}
