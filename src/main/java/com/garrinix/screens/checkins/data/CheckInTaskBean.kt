/*
 * Holds a task with its ID and subject, the name and ID of its silo and an owner of type
 * MediaTrack. Its toString turns it into JSON the same way the skill bean does: the adapter is
 * chosen from the type read off a TaskBeanTypeToken and comes from the shared Moshi instance in
 * JsonParser.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.MediaTrack
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInTaskBean(
    val taskId: String,
    val taskSubject: String,
    val siloName: String,
    val siloId: String,
    val owner: MediaTrack
) {

    /**
     * An empty subclass; toString builds a new one on each call only to read its type.
     */
    class TaskBeanTypeToken : TypeToken<CheckInTaskBean>()

    // Serializes this bean to JSON; any failure yields an empty string
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type = TaskBeanTypeToken().type
            // A parameterized type has its arguments reapplied to CheckInTaskBean, with a wildcard
            // replaced by its first upper bound: one argument when there is exactly one, otherwise
            // the first two. Any other type uses the class adapter.
            val adapter: JsonAdapter<CheckInTaskBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument: Type = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(CheckInTaskBean::class.java, argument))
                } else {
                    var firstArgument: Type = type.actualTypeArguments[0]
                    var secondArgument: Type = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(
                        Types.newParameterizedType(CheckInTaskBean::class.java, firstArgument, secondArgument)
                    )
                }
            } else {
                moshi.adapter(CheckInTaskBean::class.java)
            }
            json = adapter.nullSafe().toJson(
                this
            )
        } catch (e: Exception) {
        }
        return json
    }
}
