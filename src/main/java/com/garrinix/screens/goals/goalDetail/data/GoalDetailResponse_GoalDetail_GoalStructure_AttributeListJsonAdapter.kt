/*
 * Converts a GoalDetailResponse.GoalDetail.GoalStructure.AttributeList to and from a JSON object
 * whose "id" and "title" values are themselves objects. Their conversion is delegated to Id and
 * Title adapters resolved from the Moshi instance. fromJson clears one mask bit per name it reads.
 * The final mask decides whether the primary constructor is called directly, or a reflected
 * constructor that defaults the missing properties. toJson writes id before title through the same
 * adapters.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoalDetailResponse_GoalDetail_GoalStructure_AttributeListJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.AttributeList>() {
  /**
   * selectName returns 0 for "id" and 1 for "title". Any other name returns -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  /**
   * The nested id value is converted wholly by Moshi's adapter for Id, so this class never looks
   * inside it.
   */
  private val idAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.Id?> =
      moshi.adapter<GoalDetailResponse.GoalDetail.GoalStructure.Id?>(
      GoalDetailResponse.GoalDetail.GoalStructure.Id::class.java, emptySet(), "id")

  /**
   * The title adapter is a separate delegate with the same role for the Title type.
   */
  private val titleAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.Title?> =
      moshi.adapter<GoalDetailResponse.GoalDetail.GoalStructure.Title?>(
      GoalDetailResponse.GoalDetail.GoalStructure.Title::class.java, emptySet(), "title")

  /**
   * Left null until a read without both names needs it, then reused by later incomplete reads.
   */
  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.AttributeList>? = null

  /**
   * 79 = 21 prefix characters + 57 characters of type name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalStructure.AttributeList").append(')') }

  public override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalStructure.AttributeList {
    var id: GoalDetailResponse.GoalDetail.GoalStructure.Id? = null
    var title: GoalDetailResponse.GoalDetail.GoalStructure.Title? = null
    // All bits set at the start. A bit still set after the loop means its field's name never
    // appeared in the object.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.idAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = this.titleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        else -> {
          // Other indexes are ignored.
        }
      }
    }
    reader.endObject()
    // Example: {"id": {...}} clears only bit 0, giving -2 rather than -4, so title is defaulted
    // through the else branch.
    if (mask0 == 3.inv()) {
      return GoalDetailResponse.GoalDetail.GoalStructure.AttributeList(
          id = id,
          title = title)
    } else {
      // The lookup lists Id, Title, primitive int and the marker type. Renaming or retyping a
      // property of AttributeList requires the same change here.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalStructure.AttributeList> =
          this.constructorRef ?: GoalDetailResponse.GoalDetail.GoalStructure.AttributeList::class.java.getDeclaredConstructor(GoalDetailResponse.GoalDetail.GoalStructure.Id::class.java, GoalDetailResponse.GoalDetail.GoalStructure.Title::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed so the constructor substitutes defaults exactly for the bits still set.
      return localConstructor.newInstance(id, title, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalStructure.AttributeList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Each property is written by the same delegate adapter that read it, which keeps the nested
    // object shapes symmetric.
    this.idAdapter.toJson(writer, value_.id)
    writer.name("title")
    this.titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
