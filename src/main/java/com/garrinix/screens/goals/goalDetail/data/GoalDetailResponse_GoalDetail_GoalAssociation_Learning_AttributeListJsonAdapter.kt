/*
 * Converts an AttributeList to and from a JSON object of seven keys, each holding a nested value
 * with its own adapter taken from the Moshi instance. fromJson reads keys in any order, skips
 * unknown ones and clears one bit of mask0 for each known key. If all seven were seen it calls the
 * constructor directly; otherwise it passes the mask to a defaults constructor that is looked up
 * by reflection when first needed and cached in constructorRef. toJson writes all seven keys in
 * the order of options.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_Learning_AttributeListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList>() {
  /**
   * The index selectName returns for each name is its position here, 0 for "statusId" through 6
   * for "statusCode", and each when branch and mask bit uses that same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusId", "name", "statusName",
      "id", "type", "dueDate", "statusCode")

  private val statusIdAdapter:
      JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId::class.java,
      emptySet(), "statusId")

  private val nameAdapter:
      JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name::class.java,
      emptySet(), "name")

  private val statusNameAdapter:
      JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName::class.java,
      emptySet(), "statusName")

  private val idAdapter:
      JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id::class.java,
      emptySet(), "id")

  private val typeAdapter:
      JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type::class.java,
      emptySet(), "type")

  private val dueDateAdapter:
      JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate::class.java,
      emptySet(), "dueDate")

  private val statusCodeAdapter:
      JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode::class.java,
      emptySet(), "statusCode")

  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList>? =
      null

  override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList {
    var statusId:
        GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId? = null
    var name:
        GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name? = null
    var statusName:
        GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName? = null
    var id:
        GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id? = null
    var type:
        GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type? = null
    var dueDate:
        GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate? = null
    var statusCode:
        GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode? = null
    // Bit i stays set until key i is read, and a null result still clears it. If only "statusId"
    // and "dueDate" arrive, the mask is -1 and 0xfffffffe and 0xffffffdf, giving 0xffffffde, so
    // the other five properties take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised key is consumed along with its value so the loop can move on to the
          // next name.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A repeated key is read again and overwrites the earlier value; its bit is already
          // clear.
          statusId = statusIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          statusName = statusNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          dueDate = dueDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          statusCode = statusCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, one per key, so this holds only when every
    // key was read at least once.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList(
          statusId = statusId,
          name = name,
          statusName = statusName,
          id = id,
          type = type,
          dueDate = dueDate,
          statusCode = statusCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor = constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList::class.java.getDeclaredConstructor(
              GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId::class.java,
              GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name::class.java,
              GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName::class.java,
              GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id::class.java,
              GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type::class.java,
              GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate::class.java,
              GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The arguments follow the lookup's parameter order: the seven values, then the mask whose
      // set bits select defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          statusId,
          name,
          statusName,
          id,
          type,
          dueDate,
          statusCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList?) {
    // A null AttributeList is rejected rather than written as JSON null; callers that need null
    // output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its property is null, so the output always has all seven
    // names; what a null property becomes is left to that property's adapter.
    writer.beginObject()
    writer.name("statusId")
    statusIdAdapter.toJson(writer, value_.statusId)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("statusName")
    statusNameAdapter.toJson(writer, value_.statusName)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("dueDate")
    dueDateAdapter.toJson(writer, value_.dueDate)
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  /**
   * The 68-character type name plus the 21-character prefix and the closing parenthesis gives 90.
   */
  override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList").append(')') }
}
