/*
 * Converts between a JSON object and GoalBasic. The Kotlin property attributeMap is stored under
 * the JSON key "attributeList", next to "id" and "actions". fromJson gathers the three keys in any
 * order, skips others, and requires attributeList on both construction paths. Only the "actions"
 * key is tracked in the mask, so its presence alone decides between the plain constructor and a
 * cached reflective one. Nested values go through a map adapter for AttributeModel and a list
 * adapter for Action, both taken from the same Moshi instance, and toJson writes all three keys
 * under their JSON names.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse.GoalDetail.GoalBasic.Action
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalBasicJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalBasic>() {
  /**
   * Positions 0, 1 and 2 are the cases matched by the when in fromJson; index 0 feeds the
   * attributeMap property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributeList", "id", "actions")

  /**
   * Built from a parameterized Map<String, AttributeModel> type, so Moshi resolves an adapter for
   * the map values. The final argument names the property in error messages.
   */
  private val attributeMapAdapter: JsonAdapter<Map<String, AttributeModel>> =
      moshi.adapter<Map<String, AttributeModel>>(Types.newParameterizedType(Map::class.java, String::class.java,
      AttributeModel::class.java), emptySet(), "attributeMap")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * A parameterized List<Action> type lets Moshi supply the Action adapter for each element.
   */
  private val actionsAdapter: JsonAdapter<List<Action>> =
      moshi.adapter<List<Action>>(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(), "actions")

  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalBasic>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalBasic").append(')')
  }

  override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalBasic {
    reader.beginObject()
    var attributeList: Map<String, AttributeModel>? = null
    var id: String? = null
    var actions: List<Action>? = null
    // Only bit 2 is ever cleared, because neither attributeList nor id changes the mask.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for attributeList fails here through Util.v. An absent key instead
        // fails later through Util.n.
        0 -> attributeList = attributeMapAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("attributeMap",
                    "attributeList",
                    reader)
        1 -> {
          // No mask bit changes here, so a missing "id" simply leaves id null, and the path is
          // chosen by whether "actions" appeared.
          id = idAdapter.fromJson(reader)
        }
        2 -> {
          actions = actionsAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // -5 is -1 with bit 2 cleared, so this path runs only when "actions" was read. Example: an
    // object with attributeList and id but no actions keeps the mask at -1 and goes to the
    // reflective branch.
    return if (mask0 == -5) {
      GoalDetailResponse.GoalDetail.GoalBasic(
          attributeMap = attributeList ?: throw Util.missingProperty("attributeMap",
              "attributeList",
              reader),
          id = id,
          actions = actions)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults from the mask.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalBasic> =
          this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalBasic::class.java.getDeclaredConstructor(Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }!!
      // Arguments follow the looked-up signature (Map, String, List, int, marker), with null as
      // the marker. The same null check as the first branch runs here, so neither path builds a
      // GoalBasic without attributeMap.
      localConstructor.newInstance(attributeList ?: throw Util.missingProperty("attributeMap",
          "attributeList",
          reader), id, actions, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoalDetailResponse.GoalDetail.GoalBasic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The map is written under "attributeList", the same key fromJson reads, so a round trip keeps
    // the map in place.
    writer.name("attributeList")
    attributeMapAdapter.toJson(writer, value_.attributeMap)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
