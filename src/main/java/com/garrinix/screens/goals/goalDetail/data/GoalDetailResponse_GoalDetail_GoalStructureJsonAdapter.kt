/*
 * Converts a GoalDetailResponse.GoalDetail.GoalStructure to and from a JSON object with a nested
 * "parent" object and a "children" array. Decoding of those values is delegated to a Parent
 * adapter and a List-of-Child adapter, both taken from the Moshi instance. fromJson notes the
 * names it sees in a bit mask. It then uses the primary constructor when both were present, or a
 * reflected default-argument constructor when either was missing. toJson writes parent then
 * children by calling the same two adapters.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoalDetailResponse_GoalDetail_GoalStructureJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure>() {
  /**
   * Index 0 is "parent" and index 1 is "children", the values selectName yields for the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parent", "children")

  /**
   * The nested parent object is read and written entirely by the Parent adapter that Moshi
   * provides, so its fields are handled outside this class.
   */
  private val parentAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalStructure.Parent?> =
      moshi.adapter<GoalDetailResponse.GoalDetail.GoalStructure.Parent?>(
      GoalDetailResponse.GoalDetail.GoalStructure.Parent::class.java, emptySet(), "parent")

  /**
   * Types.newParameterizedType builds the List<Child> type, so each array element is decoded by
   * Child's adapter and not as a raw map.
   */
  private val childrenAdapter:
      JsonAdapter<List<GoalDetailResponse.GoalDetail.GoalStructure.Child>> =
      moshi.adapter<List<GoalDetailResponse.GoalDetail.GoalStructure.Child>>(Types.newParameterizedType(List::class.java,
      GoalDetailResponse.GoalDetail.GoalStructure.Child::class.java), emptySet(), "children")

  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalStructure>? = null

  /**
   * 21 prefix characters, 43 type-name characters and 1 parenthesis give the capacity of 65.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalStructure").append(')') }

  public override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalStructure {
    var parent: GoalDetailResponse.GoalDetail.GoalStructure.Parent? = null
    var children: List<GoalDetailResponse.GoalDetail.GoalStructure.Child>? = null
    // Starts at -1. Reading "parent" clears bit 0 and reading "children" clears bit 1.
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
          parent = this.parentAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          children = this.childrenAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        else -> {
          // Other indexes are ignored.
        }
      }
    }
    reader.endObject()
    // Equal to -4 only when both names were read. Example: a JSON object with only "children"
    // leaves -2, so parent takes its default through the reflected constructor.
    if (mask0 == 3.inv()) {
      return GoalDetailResponse.GoalDetail.GoalStructure(
          parent = parent,
          children = children)
    } else {
      // List::class.java is used because reflection sees only the erased List type, not
      // List<Child>. Parent must match the declared parameter type exactly.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalStructure> = this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalStructure::class.java.getDeclaredConstructor(GoalDetailResponse.GoalDetail.GoalStructure.Parent::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null fills the constructor's marker parameter, and mask0 marks which of parent and
      // children to default.
      return localConstructor.newInstance(parent, children, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GoalDetailResponse.GoalDetail.GoalStructure?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parent")
    this.parentAdapter.toJson(writer, value_.parent)
    writer.name("children")
    // Children go through the same parameterized list adapter used for reading, so each element is
    // written by Child's adapter.
    this.childrenAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
