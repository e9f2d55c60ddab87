/*
 * Holds a check-in impression whose toString renders the instance as JSON through the shared Moshi
 * instance instead of the usual data-class text. The adapter is resolved from ImpressionTypeToken
 * each time toString runs.
 */
package com.garrinix.screens.checkins.data

import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.LocalizedDate
import app.model2.MediaTrack
import com.garrinix.spc.bean.BadgesBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonClass
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

@JsonClass(generateAdapter = true)
data class CheckInImpressionBean(
    val impressionId: String,
    val impressionComment: String,
    val submittedBy: MediaTrack,
    val submittedOn: LocalizedDate,
    val badge: BadgesBean?,
    val impressionScope: String,
) {
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type = ImpressionTypeToken().type
            // If the token's type is parameterized, the adapter is built for the class with those
            // type arguments; otherwise the plain class adapter is used.
            val adapter: JsonAdapter<CheckInImpressionBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argType = type.actualTypeArguments.first()
                    if (argType is WildcardType) {
                        // A wildcard argument such as "? extends T" is replaced by its first upper
                        // bound, because the parameterized type needs a concrete argument.
                        argType = argType.upperBounds.first()
                    }
                    moshi.adapter<CheckInImpressionBean>(
                        Types.newParameterizedType(CheckInImpressionBean::class.java, argType)
                    )
                } else {
                    // With more than one type argument, only the first two are used.
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter<CheckInImpressionBean>(
                        Types.newParameterizedType(CheckInImpressionBean::class.java, firstType, secondType)
                    )
                }
            } else {
                moshi.adapter(CheckInImpressionBean::class.java)
            }
            // nullSafe() adds only a null check, and this is never null here, so the call writes
            // the object itself.
            json = adapter.nullSafe().toJson(this)
        } catch (e: Exception) {
            // Serialization failures fall back to an empty string.
        }
        return json
    }

    class ImpressionTypeToken: TypeToken<CheckInImpressionBean>()
}
