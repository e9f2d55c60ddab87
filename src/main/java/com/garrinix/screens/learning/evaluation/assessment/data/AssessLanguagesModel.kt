/*
 * Holds the assessment language settings read from JSON: whether the learner may choose a
 * language, whether an attempt is in progress, a default language and the available choices. The
 * @JsonClass annotations ask Moshi for generated adapters, and toString uses Moshi again to render
 * the model as JSON text.
 */
package com.garrinix.screens.learning.evaluation.assessment.data

import app.json2.JsonParser
import app.json2.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * The two Boolean flags are required. defaultLanguage and languageChoices may be null.
 */
@JsonClass(generateAdapter = true)
data class AssessLanguagesModel(
    @Json(name = "allowLanguageChoice")
    val allowLanguageChoice: Boolean,
    @Json(name = "attemptInProgress")
    val attemptInProgress: Boolean,
    @Json(name = "defaultLanguage")
    val defaultLanguage: DefaultLanguage?,
    @Json(name = "languageChoices")
    val languageChoices: List<LanguageChoice>?
){
    /**
     * Has the same fields as LanguageChoice but is a separate type, so each is read by its own
     * adapter.
     */
    @JsonClass(generateAdapter = true)
    data class DefaultLanguage(
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "source")
        val source: Boolean
    )

    @JsonClass(generateAdapter = true)
    data class LanguageChoice(
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "source")
        val source: Boolean
    )



    /**
     * Returns the model as JSON text, or an empty string if getting the adapter or writing fails.
     */
    override fun toString(): String {
        var log = ""
        val moshi = JsonParser.getMoshi()

        try {
            // If the token's type is parameterized, a parameterized adapter type is built from its
            // arguments, with any wildcard replaced by its first upper bound. Otherwise the plain
            // class adapter is used.
            val local = AssessLanguagesTypeToken().type
            val adapter = if (local is ParameterizedType) {
                val argument =
                    if (local.actualTypeArguments.size == 1) {
                        val arg = local.actualTypeArguments.first().let {
                            if (it is WildcardType) it.upperBounds.first() else it
                        }
                        Types.newParameterizedType(AssessLanguagesModel::class.java, arg)
                    } else {
                        val keyType =
                            local.actualTypeArguments[0].let { if (it is WildcardType) it.upperBounds.first() else it }
                        val valueType =
                            local.actualTypeArguments[1].let { if (it is WildcardType) it.upperBounds.first() else it }
                        Types.newParameterizedType(AssessLanguagesModel::class.java, keyType, valueType)
                    }
                moshi.adapter<AssessLanguagesModel>(argument)
            } else moshi.adapter(AssessLanguagesModel::class.java)
            // nullSafe lets the adapter accept a null value, although this is never null here.
            log = adapter.nullSafe().toJson(this)
        } catch (ignored: Exception) {
        }
        return log
    }


    /* ------ internal helper ------ */
    private class AssessLanguagesTypeToken : TypeToken<AssessLanguagesModel>()

}
