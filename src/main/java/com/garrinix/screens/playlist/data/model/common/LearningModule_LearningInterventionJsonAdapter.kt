/*
 * Converts a LearningIntervention to and from JSON, with one delegate adapter per field type and a
 * single string adapter shared by duration, id, imageURL and name. fromJson records in a bit mask
 * which defaulted parameters were supplied, then picks a constructor: the ordinary one when
 * classCount was read, otherwise the Kotlin defaults constructor, found by reflection and cached.
 * isLaunch has no key in options and no line in toJson, so it is never read from or written to
 * JSON.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LearningModule_LearningInterventionJsonAdapter(moshi: Moshi) : JsonAdapter<LearningModule.LearningIntervention>() {
  @Volatile
  private var constructorRef: Constructor<LearningModule.LearningIntervention>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("averageRating", "classCount", "duration", "id",
      "imageURL", "learningInterventionElement", "name", "learningInterventionInfo", "sequence", "actionList")

  private val averageRatingAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "averageRating")

  /**
   * Adapter for primitive int, unlike sequenceAdapter, which uses the boxed type because sequence
   * is nullable.
   */
  private val classCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "classCount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "duration")

  private val learningInterventionElementAdapter: JsonAdapter<LearningInterventionElement?> = moshi.adapter(LearningInterventionElement::class.java, emptySet(), "learningInterventionElement")

  private val learningInterventionInfoAdapter: JsonAdapter<LearningInterventionInfo?> = moshi.adapter(LearningInterventionInfo::class.java, emptySet(), "learningInterventionInfo")

  private val sequenceAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sequence")

  private val actionListAdapter: JsonAdapter<List<Action>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(), "actionList")

  override fun fromJson(reader: JsonReader): LearningModule.LearningIntervention {
    var averageRating: Double? = null
    // This 0 is not what sets classCount when the key is missing: that path passes mask bit 1 set,
    // so the constructor applies the declared default instead.
    var classCount: Int? = 0
    var duration: String? = null
    var id: String? = null
    var imageURL: String? = null
    var learningInterventionElement: LearningInterventionElement? = null
    var name: String? = null
    var learningInterventionInfo: LearningInterventionInfo? = null
    var sequence: Int? = null
    var actionList: List<Action>? = null
    // Bit mask of parameters that still use their default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> averageRating = averageRatingAdapter.fromJson(reader)
        1 -> {
          classCount = classCountAdapter.fromJson(reader)
          // A JSON null is rejected through Util.unexpectedNull, which names the field, because
          // the property is non-null.
          if (classCount == null) {
            throw Util.unexpectedNull("classCount", "classCount", reader)
          }

          // Bit 1 (0x2) stands for parameter index 1, classCount; clearing it marks the value as
          // supplied, so -1 becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> duration = stringAdapter.fromJson(reader)
        3 -> id = stringAdapter.fromJson(reader)
        4 -> imageURL = stringAdapter.fromJson(reader)
        5 -> learningInterventionElement = learningInterventionElementAdapter.fromJson(reader)
        6 -> name = stringAdapter.fromJson(reader)
        7 -> learningInterventionInfo = learningInterventionInfoAdapter.fromJson(reader)
        8 -> sequence = sequenceAdapter.fromJson(reader)
        9 -> actionList = actionListAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only classCount can clear a bit, so the mask is either -1 or 0xfffffffd. For example,
    // {classCount: 3} yields 0xfffffffd and the direct constructor, where isLaunch takes its
    // default, while {id: a} keeps -1 and goes to the reflective branch.
    return if (mask0 == 0xfffffffd.toInt()) {
      LearningModule.LearningIntervention(
          averageRating,
          classCount!!,
          duration,
          id,
          imageURL,
          learningInterventionElement,
          name,
          learningInterventionInfo,
          sequence,
          actionList,
      )
    } else {
      // Use the synthetic defaults constructor so missing values get their defaults
      val localConstructor: Constructor<LearningModule.LearningIntervention> = this.constructorRef ?: 
          LearningModule.LearningIntervention::class.java.getDeclaredConstructor(Double::class.javaObjectType,
              Int::class.java, String::class.java, String::class.java, String::class.java,
              LearningInterventionElement::class.java, String::class.java,
              LearningInterventionInfo::class.java, Int::class.javaObjectType,
              List::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and the marker slot. With
      // every bit of -1 set, classCount and isLaunch both take their declared defaults, 0 and
      // false, instead of the values passed here.
      localConstructor.newInstance(
          averageRating,
          classCount,
          duration,
          id,
          imageURL,
          learningInterventionElement,
          name,
          learningInterventionInfo,
          sequence,
          actionList,
          false,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LearningModule.LearningIntervention?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()

      // Fields are written in declaration order, each through the same adapter used to read it.
      writer.name("averageRating")
      averageRatingAdapter.toJson(writer, value_.averageRating)

      writer.name("classCount")
      classCountAdapter.toJson(writer, value_.classCount)

      writer.name("duration")
      stringAdapter.toJson(writer, value_.duration)

      writer.name("id")
      stringAdapter.toJson(writer, value_.id)

      writer.name("imageURL")
      stringAdapter.toJson(writer, value_.imageURL)

      writer.name("learningInterventionElement")
      learningInterventionElementAdapter.toJson(writer, value_.learningInterventionElement)

      writer.name("name")
      stringAdapter.toJson(writer, value_.name)

      writer.name("learningInterventionInfo")
      learningInterventionInfoAdapter.toJson(writer, value_.learningInterventionInfo)

      writer.name("sequence")
      sequenceAdapter.toJson(writer, value_.sequence)

      writer.name("actionList")
      actionListAdapter.toJson(writer, value_.actionList)

      writer.endObject()

  }

  /**
   * Capacity 57 is the full length: 21 for the prefix, 35 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(")
      append("LearningModule.LearningIntervention")
      append(')')
  }
}
