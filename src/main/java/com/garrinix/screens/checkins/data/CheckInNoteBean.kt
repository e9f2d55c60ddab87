/*
 * Holds a check-in note whose toString renders the instance as JSON through the shared Moshi
 * instance instead of the default data-class format. The adapter is chosen from NoteTypeToken's
 * type on each call.
 */
package com.garrinix.screens.checkins.data

import app.json2.JsonParser
import app.json2.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonClass
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

@JsonClass(generateAdapter = true)
data class CheckInNoteBean(
    val noteId: String,
    val title: String,
    val description: String?,
    val canEdit: Boolean,
) {
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type = NoteTypeToken().type
            // A parameterized token type leads to an adapter for the class with those arguments;
            // any other type uses the plain class adapter.
            val adapter: JsonAdapter<CheckInNoteBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argType = type.actualTypeArguments.first()
                    if (argType is WildcardType) {
                        // A wildcard argument is narrowed to its first upper bound so that the
                        // parameterized type gets a concrete argument.
                        argType = argType.upperBounds.first()
                    }
                    moshi.adapter<CheckInNoteBean>(
                        Types.newParameterizedType(CheckInNoteBean::class.java, argType)
                    )
                } else {
                    var firstType = type.actualTypeArguments[0]
                    // This branch reads only the first two type arguments and ignores any beyond
                    // them.
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter<CheckInNoteBean>(
                        Types.newParameterizedType(CheckInNoteBean::class.java, firstType, secondType)
                    )
                }
            } else {
                moshi.adapter(CheckInNoteBean::class.java)
            }
            // nullSafe() only guards against a null input, and this is never null, so the wrapper
            // writes the note's fields unchanged.
            json = adapter.nullSafe().toJson(this)
        } catch (e: Exception) {
            // Serialization failures fall back to an empty string.
        }
        return json
    }
    class NoteTypeToken: TypeToken<CheckInNoteBean>()
}
