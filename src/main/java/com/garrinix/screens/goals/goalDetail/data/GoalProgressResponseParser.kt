/*
 * Turns a response string into a list of GoalProgress objects. It reads the second element of the
 * top-level "List" array and decodes each object in it with a Moshi adapter. Elements that fail to
 * decode are dropped, and the rest keep their original order. The result is published through
 * goalDetailCommentBeanList only after the whole loop finishes.
 */
package com.garrinix.screens.goals.goalDetail.data

import android.os.Handler
import app.handler.RemainingTimeFormatter
import app.json2.JsonParser
import app.json2.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.Buffer
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class GoalProgressResponseParser(handler: Handler.Callback): RemainingTimeFormatter(handler) {
    class GoalProgressTypeToken : TypeToken<GoalDetailResponse.GoalDetail.GoalProgress>()
    /**
     * Reading this before the first render call completes throws
     * UninitializedPropertyAccessException. If render throws partway through, the list from the
     * previous call stays in place.
     */
    lateinit var goalDetailCommentBeanList : ArrayList<GoalDetailResponse.GoalDetail.GoalProgress>
        private set
    override fun render(dataObject: Any?) {
        val response = dataObject as String
        val jsonObject = JSONObject(response)
        // The "List" value and its element at index 1 must both be JSON arrays. Otherwise
        // JSONException is thrown here, before the per-item try block, so it escapes render.
        val jsonArray = jsonObject.getJSONArray("List").getJSONArray(1)
        val tempProgressList = ArrayList<GoalDetailResponse.GoalDetail.GoalProgress>()
        for (i in 0 until jsonArray.length()){
            val moshi: Moshi = JsonParser.getMoshi()
            val json = jsonArray.getJSONObject(i).toString()
            // Each element is serialized back to text and wrapped in an okio Buffer so that
            // Moshi's JsonReader can stream it.
            val source = Buffer().writeUtf8(json)
            val reader = JsonReader.of(source)
            var obj: Any? = null
            try{
                val type = GoalProgressTypeToken().type
                // The adapter depends on the token's type. A parameterized type with one argument,
                // or with two or more where only the first two are used, is rebuilt around
                // GoalProgress, with wildcards replaced by their first upper bound. Any other type
                // uses the plain class adapter.
                val adapt : JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress> = if(type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var valueType: Type = type.actualTypeArguments.first()
                        if (valueType is WildcardType) valueType = valueType.upperBounds.first()
                        moshi.adapter<GoalDetailResponse.GoalDetail.GoalProgress>(Types.newParameterizedType(GoalDetailResponse.GoalDetail.GoalProgress::class.java, valueType))!!
                    } else {
                        var keyType: Type = type.actualTypeArguments[0]
                        var valueType: Type = type.actualTypeArguments[1]
                        if (keyType is WildcardType) keyType = keyType.upperBounds.first()
                        if (valueType is WildcardType) valueType = valueType.upperBounds.first()
                        moshi.adapter<GoalDetailResponse.GoalDetail.GoalProgress>(Types.newParameterizedType(GoalDetailResponse.GoalDetail.GoalProgress::class.java, keyType, valueType))!!
                    }
                }
                else {
                    moshi.adapter(GoalDetailResponse.GoalDetail.GoalProgress::class.java)!!
                }
                // Lenient reading accepts relaxed JSON syntax. A null result is turned into
                // JsonDataException, so the element counts as a failure.
                obj = adapt.lenient().fromJson(reader) ?: throw JsonDataException()
            }catch (e: JsonDataException){
                // Data errors print a stack trace, while any other exception is dropped silently.
                // In both cases obj stays null and the element is skipped.
                e.printStackTrace()
            }catch (e : Exception){
            }
            val progress = obj as GoalDetailResponse.GoalDetail.GoalProgress?
            if (progress != null) {
                tempProgressList.add(progress)
            }
        }

        // The field is replaced in one step, so it never shows a half-filled list.
        goalDetailCommentBeanList = tempProgressList
    }
}
