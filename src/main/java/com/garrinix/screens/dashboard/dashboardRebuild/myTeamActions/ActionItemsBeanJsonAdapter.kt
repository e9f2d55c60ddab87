/*
 * Converts ActionItemsBean to and from a JSON object using Moshi's streaming reader and writer.
 * Sub-adapters are fetched from Moshi once, when the adapter is built, and are reused on every
 * call. fromJson accepts keys in any order and collects them into nullable locals by their index
 * in the Options table. It then builds the bean and fails if a required field never arrived.
 * toJson writes all twelve keys in one fixed order and hands each value, null included, to its
 * sub-adapter.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionItemsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionItemsBean>() {
  /**
   * The position of each name here is the branch index in fromJson, from "itemId" at 0 to
   * "additionalInfo" at 11. Reordering this list without changing the when branches would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId",
      "itemName", "itemDesc", "itemType", "dueDate", "todoDefinitionId", "assigneeId",
      "overdue", "pendingApproval", "itemDisplayStatus", "todoCategory", "additionalInfo")

  /**
   * One String adapter is shared by all seven string keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "itemId")

  private val dueDateAdapter: JsonAdapter<ActionItemsBean.DueDate?> =
      moshi.adapter(ActionItemsBean.DueDate::class.java, setOf(), "dueDate")

  /**
   * Primitive boolean adapter, used for overdue and pendingApproval.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "overdue")

  private val todoCategoryBeanAdapter: JsonAdapter<ActionItemsBean.TodoCategoryBean> =
      moshi.adapter(ActionItemsBean.TodoCategoryBean::class.java, setOf(), "todoCategory")

  private val additionalInfoBeanAdapter: JsonAdapter<ActionItemsBean.AdditionalInfoBean?> =
      moshi.adapter(ActionItemsBean.AdditionalInfoBean::class.java, setOf(), "additionalInfo")

  /**
   * A required field can fail in two ways: an explicit null throws while reading, and an absent
   * key throws only when the bean is built after endObject.
   */
  override fun fromJson(reader: JsonReader): ActionItemsBean {
    // Every local starts as null so that "key never seen" can be detected for the required fields.
    var itemId: String? = null
    var itemName: String? = null
    var itemDesc: String? = null
    var itemType: String? = null
    var dueDate: ActionItemsBean.DueDate? = null
    var todoDefinitionId: String? = null
    var assigneeId: String? = null
    var overdue: Boolean? = null
    var pendingApproval: Boolean? = null
    var itemDisplayStatus: String? = null
    var todoCategory: ActionItemsBean.TodoCategoryBean? = null
    var additionalInfo: ActionItemsBean.AdditionalInfoBean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> itemId = stringAdapter.fromJson(reader)
        1 -> itemName = stringAdapter.fromJson(reader)
        2 -> itemDesc = stringAdapter.fromJson(reader)
        3 -> itemType = stringAdapter.fromJson(reader)
        4 -> dueDate = dueDateAdapter.fromJson(reader)
        5 -> todoDefinitionId = stringAdapter.fromJson(reader)
        6 -> assigneeId = stringAdapter.fromJson(reader)
        // An explicit null is rejected at once, before the rest of the object is read.
        7 -> overdue = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("overdue", "overdue", reader)
        8 -> pendingApproval = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pendingApproval", "pendingApproval", reader)
        9 -> itemDisplayStatus = stringAdapter.fromJson(reader)
        10 -> todoCategory = todoCategoryBeanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("todoCategory", "todoCategory", reader)
        // dueDate and additionalInfo may be null or absent; either way they stay null.
        11 -> additionalInfo = additionalInfoBeanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // The reader must be at the object's end here, otherwise the caller's read position would be
    // wrong.
    reader.endObject()
    return ActionItemsBean(
        itemId = itemId,
        itemName = itemName,
        itemDescription = itemDesc,
        itemType = itemType,
        dueDate = dueDate,
        todoDefinitionId = todoDefinitionId,
        assigneeId = assigneeId,
        overdue = overdue ?: throw Util.missingProperty("overdue", "overdue", reader),
        pendingApproval = pendingApproval ?: throw Util.missingProperty("pendingApproval",
            "pendingApproval", reader),
        itemDisplayStatus = itemDisplayStatus,
        todoCategory = todoCategory ?: throw Util.missingProperty("todoCategory", "todoCategory",
            reader),
        additionalInfo = additionalInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActionItemsBean?) {
    // Rejects a null bean; callers that need null output must wrap the adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // itemDescription is written back under "itemDesc", so a round trip keeps the key names
    // fromJson expects.
    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("itemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("itemDesc")
    stringAdapter.toJson(writer, value_.itemDescription)
    writer.name("itemType")
    stringAdapter.toJson(writer, value_.itemType)
    writer.name("dueDate")
    dueDateAdapter.toJson(writer, value_.dueDate)
    writer.name("todoDefinitionId")
    stringAdapter.toJson(writer, value_.todoDefinitionId)
    writer.name("assigneeId")
    stringAdapter.toJson(writer, value_.assigneeId)
    writer.name("overdue")
    booleanAdapter.toJson(writer, value_.overdue)
    writer.name("pendingApproval")
    booleanAdapter.toJson(writer, value_.pendingApproval)
    writer.name("itemDisplayStatus")
    stringAdapter.toJson(writer, value_.itemDisplayStatus)
    writer.name("todoCategory")
    todoCategoryBeanAdapter.toJson(writer, value_.todoCategory)
    writer.name("additionalInfo")
    additionalInfoBeanAdapter.toJson(writer, value_.additionalInfo)
    writer.endObject()
  }

  /**
   * A capacity of 37 fits "GeneratedJsonAdapter(" (21 chars), "ActionItemsBean" (15) and ")" (1)
   * exactly.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ActionItemsBean").append(')')
  }
}
