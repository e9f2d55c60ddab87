/*
 * Turns a certification cart order into the JSON text of a typed cart request, with the nested
 * data classes forming the tree it reads: order, cart items, event, paths, learning modules,
 * learning interventions, plus custom attribute values. toJson walks that tree depth first and
 * builds org.json objects level by level. Each list is written as a two-element array: a type tag
 * ("java.util.ArrayList" or "list") followed by the array of items. The class defines its own
 * equals, hashCode and toString over the same eight properties, so they must be kept in step when
 * a property is added.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the top-level order fields. Any nullable one left null is left out of the JSON, because
 * org.json's put drops the key when given a null value.
 */
class OrderDetailRequestModel(
    val billToContactOrg: Boolean?,
    val cartItems: List<CartItem?>?,
    val currencyId: String?,
    val customValues: List<CustomValue?>?,
    val doValidateOnly: Boolean?,
    val orderContact: String?,
    val tryTuPayment: Boolean?,
    val type: String = "com.garrinix.learning.services.order.CartRequest"
) {

    /**
     * Builds the whole request in one pass and returns it as a compact string. The default
     * argument serializes this instance, but any other instance can be passed in. It reads the
     * model and changes nothing.
     */
    fun toJson(model: OrderDetailRequestModel = this): String {

        val json = JSONObject()
        // The "@type" key always comes from type, so with the default value every request is
        // tagged as a cart request.
        json.put("@type", model.type)
        json.put("doValidateOnly", model.doValidateOnly)
        json.put("orderContact", model.orderContact)
        json.put("billToContactOrg", model.billToContactOrg)
        json.put("billToContactOrg", model.billToContactOrg)
        json.put("tryTuPayment", model.tryTuPayment)
        json.put("currencyId", model.currencyId)

        // cartItems is always written, even when the model's list is null. In that case the value
        // becomes ["java.util.ArrayList", []].
        val cartItemArray = JSONArray()
        cartItemArray.put("java.util.ArrayList")
        val cartItemList = JSONArray()

        // A null entry still adds an object to the list. It ends up with only an "event" holding
        // an empty paths wrapper, because every field read through the null becomes null and is
        // dropped.
        model.cartItems?.forEach {
            val cartItem = JSONObject()
            cartItem.put("@type", it?.type)
            cartItem.put("learnerId", it?.learnerId)
            cartItem.put("isGroup", it?.isGroup)

            // A non-empty set is written as ["list", ["A", "B"]]. A null or empty set writes an
            // explicit JSON null, so the key is kept rather than dropped.
            cartItem.put(
                "warningsToIgnore",
                if (it?.warningsToIgnore != null && it.warningsToIgnore.isNotEmpty()) JSONArray().apply {
                    this.put("list")
                    val warningsToIgnore = JSONArray()
                    it.warningsToIgnore.forEach { warning ->
                        warningsToIgnore.put(warning)
                    }
                    this.put(warningsToIgnore)
                } else JSONObject.NULL
            )

            // The event object is always attached to the cart item, even when the item has no
            // event.
            val event = JSONObject()
            event.put("@type", it?.event?.type)
            event.put("id", it?.event?.id)

            // The same wrapper pattern repeats three levels deep: paths, then learningModules
            // inside each path, then learningInterventions inside each module. Each inner array is
            // finished before it is placed in its parent.
            val pathArrayList = JSONArray()
            pathArrayList.put("java.util.ArrayList")
            val pathJSONArray = JSONArray()

            it?.event?.paths?.forEach { path ->
                val pathObject = JSONObject()
                pathObject.put("@type", path?.type)
                pathObject.put("id", path?.id)
                pathObject.put("selected", path?.selected)

                val lmArrayList = JSONArray()
                lmArrayList.put("java.util.ArrayList")
                val lmJSONArray = JSONArray()

                path?.learningModules?.forEach { lm ->
                    val lmObject = JSONObject()
                    lmObject.put("@type", lm?.type)
                    lmObject.put("id", lm?.id)
                    lmObject.put("selected", lm?.selected)

                    val liArrayList = JSONArray()
                    liArrayList.put("java.util.ArrayList")
                    val liJSONArray = JSONArray()

                    lm?.learningInterventions?.forEach { li ->
                        val liObject = JSONObject()
                        liObject.put("@type", li?.type)
                        liObject.put("addToOrder", li?.addToOrder)
                        liObject.put("id", li?.id)
                        liObject.put("selectedLearningItem", li?.selectedLearningItem)
                        liObject.put("selected", li?.selected)
                        liJSONArray.put(liObject)
                    }
                    liArrayList.put(liJSONArray)
                    lmObject.put("learningInterventions", liArrayList)
                    lmJSONArray.put(lmObject)
                }
                lmArrayList.put(lmJSONArray)
                pathObject.put("learningModules", lmArrayList)
                pathJSONArray.put(pathObject)
            }

            // The path array goes into its wrapper only after every path has been built, so the
            // wrapper always has exactly two elements.
            pathArrayList.put(pathJSONArray)
            event.put("paths", pathArrayList)
            cartItem.put("event", event)

            cartItemList.put(cartItem)
        }
        // This happens after the loop, so an empty or null cart still gives a two-element wrapper.
        cartItemArray.put(cartItemList)
        json.put("cartItems", cartItemArray)

        // Unlike cartItems, customValues is left out entirely when the list is null. A non-null
        // list is written as ["list", [...]].
        model.customValues?.let { customValues ->
            val customValueArray = JSONArray()
            customValueArray.put("list")
            val customValueList = JSONArray()

            customValues.forEach {
                val customValue = JSONObject()
                // The type tags here are the literal strings, not CustomValue.type or
                // DataType.type, so changing those defaults does not change the output.
                customValue.put("@type", "CustomAttributeValueDetail")
                customValue.put("name", it?.name)

                val dataType = JSONObject()
                dataType.put("@type", "CustomAttributeDatatype")
                dataType.put("value", it?.datatype?.value)
                customValue.put("datatype", dataType)

                // How the value is written depends on its runtime type. Any case that matches no
                // branch, including null, writes no "value" key.
                when (val value = it?.value) {
                    is ArrayList<*> -> {
                        // Only elements 0 and 1 are written. A list like [5, 9, 12] becomes [5,
                        // 9], so the list must hold at least two elements.
                        val valueObject = JSONArray()
                        valueObject.put(value[0])
                        valueObject.put(value[1])
                        customValue.put("value", valueObject)
                    }

                    is String, is Boolean, is Double, is Long, is Int -> {
                        customValue.put("value", it?.value)
                    }

                    is Map<*, *> -> {
                        // A map is taken as a typed time value. It is written as {"@type": ...,
                        // "time": ...} only when both keys are present and non-null; otherwise
                        // "value" is omitted.
                        val serverTime = value as Map<String, Any?>
                        val type = serverTime.getOrDefault("@type", null)
                        val time = serverTime.getOrDefault("time", null)
                        if (type != null && time != null) {
                            val valueObject = JSONObject()
                            valueObject.put("@type", type)
                            valueObject.put("time", time)
                            customValue.put("value", valueObject)
                        }
                    }
                }

                // displayName is added last, after the value branch. When it is null the key is
                // dropped.
                customValue.put("displayName", it?.displayName)
                customValueList.put(customValue)
            }
            customValueArray.put(customValueList)
            json.put("customValues", customValueArray)
        }

        return json.toString()
    }

    /**
     * Moshi generates an adapter for this class. Here value is typed Any?, so its shape after
     * decoding decides which branch toJson takes.
     */
    @JsonClass(generateAdapter = true)
    data class CustomValue(
        @Json(name = "datatype")
        val datatype: DataType?,
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "@type")
        val type: String = "CustomAttributeValueDetail",
        @Json(name = "value")
        val value: Any?
    )

    /**
     * value is the numeric datatype code that toJson copies under "value".
     */
    @JsonClass(generateAdapter = true)
    data class DataType(
        @Json(name = "@type")
        val type: String = "CustomAttributeDatatype",
        @Json(name = "value")
        val value: Int?
    )


    /**
     * warningsToIgnore is a Set, so duplicate warnings are collapsed before serialization.
     */
    data class CartItem(
        val event: Event?,
        val isGroup: Boolean?,
        val learnerId: String?,
        val type: String = "com.garrinix.learning.services.order.CartItem",
        val warningsToIgnore: Set<String>? = null
    )


    data class Event(
        val id: String?,
        val paths: List<Path?>?,
        val type: String = "com.garrinix.learning.services.learningevent.LearningEventDetail"
    )

    data class Path(
        val id: String?,
        val learningModules: List<LearningModule?>?,
        val selected: Boolean?,
        val type: String = "com.garrinix.certification.PathDetail"
    )

    data class LearningModule(
        val id: String?,
        val learningInterventions: List<LearningIntervention?>?,
        val selected: Boolean?,
        val type: String = "com.garrinix.certification.LearningModuleDetail"
    )

    data class LearningIntervention(
        val addToOrder: Boolean?,
        val id: String?,
        val selected: Boolean?,
        val selectedLearningItem: String?,
        val type: String = "com.garrinix.certification.LearningInterventionDetail"
    )


    /**
     * Compares the same eight properties that toString prints. cartItems and customValues hold
     * data classes, so two lists are equal when their contents match, not only when they are the
     * same list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailRequestModel) return false

        if (billToContactOrg != other.billToContactOrg) return false
        if (cartItems != other.cartItems) return false
        if (currencyId != other.currencyId) return false
        if (customValues != other.customValues) return false
        if (doValidateOnly != other.doValidateOnly) return false
        if (orderContact != other.orderContact) return false
        if (tryTuPayment != other.tryTuPayment) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so the mix of ?: 0 and direct calls gives
        // the same result for null fields.
        var result = billToContactOrg.hashCode()
        result = 31 * result + (cartItems?.hashCode() ?: 0)
        result = 31 * result + currencyId.hashCode()
        result = 31 * result + (customValues?.hashCode() ?: 0)
        result = 31 * result + doValidateOnly.hashCode()
        result = 31 * result + orderContact.hashCode()
        result = 31 * result + tryTuPayment.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Lists the properties in the same order as equals and hashCode.
     */
    override fun toString(): String {
        return "OrderDetailRequestModel(billToContactOrg=$billToContactOrg, cartItems=$cartItems, currencyId=$currencyId, customValues=$customValues, doValidateOnly=$doValidateOnly, orderContact=$orderContact, tryTuPayment=$tryTuPayment, type=$type)"
    }
}
