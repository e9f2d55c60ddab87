/*
 * Converts a playlist page to and from JSON, with a nullable boolean and a nullable list. Each
 * list element goes to the item adapter that Moshi resolves for the parameterized list type.
 * Missing keys leave nulls, and unknown keys are skipped.
 */
package com.garrinix.screens.playlist.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PlaylistResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasMoreResults", "results")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so a JSON null yields null instead of
   * failing as a primitive would.
   */
  private val hasMoreResultsAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMoreResults")

  private val playItemsAdapter: JsonAdapter<List<PlaylistResponse.PlayItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaylistResponse.PlayItem::class.java), emptySet(), "playItems")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  public override fun fromJson(reader: JsonReader): PlaylistResponse {
    reader.beginObject()
    var hasMoreResults: Boolean? = null
    var playItems: List<PlaylistResponse.PlayItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasMoreResults = hasMoreResultsAdapter.fromJson(reader)
        // The JSON key "results" fills the playItems property, so the JSON name and the Kotlin
        // name differ here and in toJson.
        1 -> playItems = playItemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaylistResponse(
        hasMoreResults = hasMoreResults,
        playItems = playItems
    )
  }

  public override fun toJson(writer: JsonWriter, value: PlaylistResponse?) {
    if (value == null) {
      throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMoreResults")
    hasMoreResultsAdapter.toJson(writer, value.hasMoreResults)
    writer.name("results")
    playItemsAdapter.toJson(writer, value.playItems)
    writer.endObject()
  }

  /**
   * 38 = 21 prefix characters + 16 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PlaylistResponse").append(')')
  }
}
