/*
 * Maps the attribute list of a goal progress entry to and from JSON with Moshi; the list holds six
 * nested objects for actor, percent completed, comment date, picture URL, comment and comment
 * time. Each nested value goes to its own adapter from the shared Moshi instance, so reading an
 * actor or a comment date runs that type's adapter inside this loop. fromJson tracks which keys
 * appeared in one Int bitmask. It uses the direct constructor when all six were seen and the
 * cached reflective defaults constructor otherwise. toJson writes all six keys in options order.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class GoalDetailResponse_GoalDetail_GoalProgress_AttributeListJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList>() {
  /**
   * A key's position in this list is both the index selectName returns and the mask bit that key
   * clears: actor is bit 0, percentCompleted bit 1, up to commentTime at bit 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("actor", "percentCompleted", "commentDate", "pictureURL", "comment",
      "commentTime")

  private val actorAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor?> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor::class.java,
      emptySet(), "actor")

  private val percentCompletedAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted?> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted::class.java,
      emptySet(), "percentCompleted")

  private val commentDateAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate?> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate::class.java,
      emptySet(), "commentDate")

  private val pictureURLAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL?> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL::class.java,
      emptySet(), "pictureURL")

  private val commentAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment?> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment::class.java,
      emptySet(), "comment")

  private val commentTimeAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime?> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime::class.java,
      emptySet(), "commentTime")

  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList>? =
      null

  public override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalProgress.AttributeList {
    var actor: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor? = null
    var percentCompleted: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted?
        = null
    var commentDate: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate? = null
    var pictureURL: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL? = null
    var comment: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment? = null
    var commentTime: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime? = null
    // Six properties fit in the low six bits of one Int, so a single mask covers the whole object.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The -1 branch comes first here, but selectName yields exactly one index per name, so
      // branch order does not change behaviour.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          actor = actorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          percentCompleted = percentCompletedAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          commentDate = commentDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pictureURL = pictureURLAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          comment = commentAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          commentTime = commentTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 to 5 cleared, so the direct call needs all six keys. Example:
    // an object with only actor and comment leaves mask0 at 0xffffffee. Bits 1, 2, 3 and 5 are
    // still set, so percentCompleted, commentDate, pictureURL and commentTime come from their
    // declared defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      return GoalDetailResponse.GoalDetail.GoalProgress.AttributeList(
          actor = actor,
          percentCompleted = percentCompleted,
          commentDate = commentDate,
          pictureURL = pictureURL,
          comment = comment,
          commentTime = commentTime
      )
    } else {
      // Fields missing from the JSON fall back to the constructor's default values.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList> =
          this.constructorRef ?: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList::class.java.getDeclaredConstructor(
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor::class.java,
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted::class.java,
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate::class.java,
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL::class.java,
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment::class.java,
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Argument order must match the getDeclaredConstructor parameter list above: the six
      // properties, then the mask, then null for the DefaultConstructorMarker slot. Adding a
      // property means extending options, the mask constants, the parameter list and this call
      // together.
      return localConstructor.newInstance(
          actor,
          percentCompleted,
          commentDate,
          pictureURL,
          comment,
          commentTime,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. How a null value appears in the output
    // depends on that key's adapter and the writer's settings.
    writer.beginObject()
    writer.name("actor")
    actorAdapter.toJson(writer, value_.actor)
    writer.name("percentCompleted")
    percentCompletedAdapter.toJson(writer, value_.percentCompleted)
    writer.name("commentDate")
    commentDateAdapter.toJson(writer, value_.commentDate)
    writer.name("pictureURL")
    pictureURLAdapter.toJson(writer, value_.pictureURL)
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.name("commentTime")
    commentTimeAdapter.toJson(writer, value_.commentTime)
    writer.endObject()
  }

  /**
   * 78 is the exact result length: 21 prefix characters, 56 for the type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalProgress.AttributeList").append(')') }
}
