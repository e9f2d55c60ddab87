/*
 * Holds one check-in goal's ids, dates, counts and flags, with a Moshi-generated adapter, and
 * overrides toString to render the bean as JSON. toString asks the Moshi from JsonParser for an
 * adapter matching the type captured by a TypeToken, then writes this object with it.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.LocalizedDate
import com.squareup.moshi.JsonClass
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

@JsonClass(generateAdapter = true)
data class CheckInGoalBean(
    val goalId: String,
    val goalName: String,
    val dueDate: LocalizedDate,
    val startDate: LocalizedDate,
    val hasNote: Boolean,
    val noteCount: Int,
    val skillCount: Int,
    val learningCount: Int,
    val daysDueIn: Int,
    val complete: Boolean,
    val mandatory: Boolean
) {
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type = object : TypeToken<CheckInGoalBean>() {}.type
            // Wildcard type arguments are replaced by their first upper bound
            val adapter: JsonAdapter<CheckInGoalBean> = if (type is ParameterizedType) {
                // One type argument, or two read by index, is rebuilt into a parameterized type
                // over CheckInGoalBean; a type that is not parameterized falls through to the
                // plain class adapter.
                if (type.actualTypeArguments.size == 1) {
                    var argType: Type = type.actualTypeArguments.first()
                    if (argType is WildcardType) {
                        argType = argType.upperBounds.first()
                    }
                    moshi.adapter<CheckInGoalBean>(Types.newParameterizedType(CheckInGoalBean::class.java, argType))
                } else {
                    var firstType: Type = type.actualTypeArguments[0]
                    var secondType: Type = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter<CheckInGoalBean>(Types.newParameterizedType(CheckInGoalBean::class.java, firstType, secondType))
                }
            } else {
                moshi.adapter(CheckInGoalBean::class.java)
            }
            // nullSafe would write JSON null for a null value, but here the value is always this
            // bean.
            json = adapter.nullSafe().toJson(this)
        } catch (e: Exception) {
        }
        // Any exception from the adapter lookup or from writing is swallowed, so the result is
        // then json as first initialised rather than an error.
        return json
    }
}
