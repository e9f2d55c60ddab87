/*
 * Converts the rating-comment detail object to and from JSON with Moshi's streaming reader and
 * writer. The Moshi instance supplies one shared string adapter plus nested adapters for the
 * creation date and the person. fromJson gathers recognised keys into locals and builds the object
 * once the JSON object closes. toJson writes all six keys in a fixed order. No key is required, so
 * an absent key leaves a null.
 */
package com.garrinix.screens.playlist.data.model

import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails
import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails.CreatedOn
import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails.Person
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlaylistCommentResponse_CommentDetailResponse_RatingCommentsDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RatingCommentsDetails>() {
  /**
   * selectName returns the position of the key in this list, so the order here must match the when
   * branches in fromJson; "rating" is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "createdOn", "id",
      "person", "profileImage", "rating")

  /**
   * One string adapter serves comment, id, profileImage and rating alike, so the rating is kept as
   * text, not a number.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  private val createdOnAdapter: JsonAdapter<CreatedOn?> = moshi.adapter(CreatedOn::class.java,
      emptySet(), "createdOn")

  private val personAdapter: JsonAdapter<Person?> = moshi.adapter(Person::class.java, emptySet(),
      "person")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  public override fun fromJson(reader: JsonReader): RatingCommentsDetails {
    reader.beginObject()
    var comment: String? = null
    var createdOn: CreatedOn? = null
    var id: String? = null
    var person: Person? = null
    var profileImage: String? = null
    var rating: String? = null
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> comment = stringAdapter.fromJson(reader)
        1 -> createdOn = createdOnAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        3 -> person = personAdapter.fromJson(reader)
        4 -> profileImage = stringAdapter.fromJson(reader)
        5 -> rating = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatingCommentsDetails(
        comment = comment,
        createdOn = createdOn,
        id = id,
        person = person,
        profileImage = profileImage,
        rating = rating
    )
  }

  public override fun toJson(writer: JsonWriter, value: RatingCommentsDetails?) {
    if (value == null) {
      throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether null pairs reach the output
    // depends on the writer's settings.
    writer.beginObject()
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("createdOn")
    createdOnAdapter.toJson(writer, value.createdOn)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("person")
    personAdapter.toJson(writer, value.person)
    writer.name("profileImage")
    stringAdapter.toJson(writer, value.profileImage)
    writer.name("rating")
    stringAdapter.toJson(writer, value.rating)
    writer.endObject()
  }

  /**
   * The capacity 89 is the exact length of the result: 21 prefix characters, 67 for the class path
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(89) {
      append("GeneratedJsonAdapter(").append("PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails").append(')')
  }
}
