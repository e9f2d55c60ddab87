/*
 * Holds one assessment attempt's progress (page, time spent, per-question answers and click flags)
 * and renders itself as JSON in toString. Serialization resolves a Moshi adapter from
 * AttemptDetailTypeToken, writes with nulls kept, then rewrites every array into a tagged form
 * through tagArrays. Reading goes through the generated AttemptDetailJsonAdapter, which falls back
 * on the defaults declared here when keys are absent.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import app.json2.JsonParser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttemptDetail(

    // ID of this attempt
    @Json(name = "attemptId")
    var attemptId: String,

    @Json(name = "currentPage")
    var currentPage: Int,

    @Json(name = "exitBtnClicked")
    var exitBtnClicked: Boolean = false,

    @Json(name = "finishBtnClicked")
    var finishBtnClicked: Boolean = false,

    @Json(name = "nextBtnClicked")
    var nextBtnClicked: Boolean = false,

    @Json(name = "previousBtnClicked")
    var previousBtnClicked: Boolean = false,

    @Json(name = "startBtnClicked")
    var startBtnClicked: Boolean = false,

    @Json(name = "timeSpent")
    var timeSpent: Long,

    @Json(name = "questions")
    var questions: List<QuestionAttemptBean>,

    @Json(name = "handleDisconnect")
    val handleDisconnect: Boolean = true,

    @Json(name = "questionTimeoutHandle")
    val questionTimeoutHandle: Boolean = false,

    @Json(name = "examStartTime")
    val examStartTime: Any? = null,

    @Json(name = "status")
    val status: String = "ACTIVE",

    @Json(name = "autoSaveClicked")
    val autoSaveClicked: Boolean = false,

    @Json(name = "@type")
    val type: String = "com.garrinix.assessment.tracking.AttemptDetailWrapper",

    @Json(name = "unansQuesBtnClicked")
    var unansQuesBtnClicked: Boolean = false
) {
    /**
     * Any exception during adapter lookup or writing yields an empty string, which tagArrays
     * passes through unchanged.
     */
    override fun toString(): String {
        val moshi = JsonParser.moshi
        val serialized = try {
            val tokenType = AttemptDetailTypeToken().type
            // For a parameterized token, wildcard arguments are replaced by their first upper
            // bound; one argument and two or more arguments take separate branches, and the latter
            // uses only the first two.
            val adapter: JsonAdapter<AttemptDetail> = if (tokenType is ParameterizedType) {
                if (tokenType.actualTypeArguments.size == 1) {
                    var argument = tokenType.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<AttemptDetail>(Types.newParameterizedType(AttemptDetail::class.java, argument))
                } else {
                    var first = tokenType.actualTypeArguments[0]
                    var second = tokenType.actualTypeArguments[1]
                    if (first is WildcardType) {
                        first = first.upperBounds.first()
                    }
                    if (second is WildcardType) {
                        second = second.upperBounds.first()
                    }
                    moshi.adapter<AttemptDetail>(
                        Types.newParameterizedType(AttemptDetail::class.java, first, second)
                    )
                }
            } else {
                moshi.adapter(AttemptDetail::class.java)
            }
            // serializeNulls keeps null-valued keys, so a null examStartTime is written as
            // "examStartTime":null instead of being dropped.
            adapter.nullSafe().serializeNulls().toJson(this)
        } catch (ex: Exception) {
            ""
        }
        // Turn every JSON array into ["list",[...]]
        return tagArrays(serialized)
    }

    /**
     * Wraps each JSON array while leaving brackets inside string literals alone, so
     * {"q":[1,[2]],"s":"[x]"} becomes {"q":["list",[1,["list",[2]]]],"s":"[x]"}.
     */
    private fun tagArrays(json: String): String {
        val out = StringBuilder()
        var inString = false
        var escaped = false
        for (c in json) {
            when {
                inString -> {
                    out.append(c)
                    // A backslash sets escaped, so the next character, such as an escaped quote,
                    // is copied without ending the string.
                    if (escaped) escaped = false
                    else if (c == '\\') escaped = true
                    else if (c == '"') inString = false
                }
                c == '"' -> {
                    inString = true
                    out.append(c)
                }
                c == '[' -> out.append("[\"list\",[")
                c == ']' -> out.append("]]")
                else -> out.append(c)
            }
        }
        return out.toString()
    }
}
