/*
 * Turns a JSON response into a flat list of RecommendationBean. The body is decoded into
 * ResponseModel, whose Certification, Course and Curriculum arrays hold id and name entries. Those
 * entries are copied into one list, each tagged with its source: curriculum first, then course,
 * then certification. A decode error ends in an empty list, and only a failure outside the inner
 * try reaches the outer catch and returns null.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.data

import com.garrinix.screens.checkins.checkindetail.skillDetail.RecommendationBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class RecommendationParser: JsonParser<java.util.ArrayList<RecommendationBean>> {
    override fun parse(json: String): java.util.ArrayList<RecommendationBean>?{
        try{
            val moshi = MoshiProvider.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(json))
            // This catch takes every Exception, so a decode error leaves model null instead of
            // reaching the outer catch.
            val model: ResponseModel? = try {
                val type = ResponseModelTypeToken().type
                // Resolve the adapter, unwrapping wildcard type arguments to their upper bound
                val adapter: JsonAdapter<ResponseModel> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argument = type.actualTypeArguments.first()
                        if (argument is WildcardType) {
                            argument = argument.upperBounds.first()
                        }
                        moshi.adapter<ResponseModel>(Types.newParameterizedType(ResponseModel::class.java, argument))
                    } else {
                        var firstArgument = type.actualTypeArguments[0]
                        var secondArgument = type.actualTypeArguments[1]
                        if (firstArgument is WildcardType) {
                            firstArgument = firstArgument.upperBounds.first()
                        }
                        if (secondArgument is WildcardType) {
                            secondArgument = secondArgument.upperBounds.first()
                        }
                        moshi.adapter<ResponseModel>(
                            Types.newParameterizedType(ResponseModel::class.java, firstArgument, secondArgument)
                        )
                    }
                } else {
                    moshi.adapter(ResponseModel::class.java)
                }
                // A null result is reported as a data error
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            // Example: {"Course":[{"id":"c1","name":"Intro"}]} yields one bean (c1, Intro,
            // Course). A missing or null array adds nothing.
            val list = ArrayList<RecommendationBean>()
            // The output order is fixed by these three loops, not by the order of the keys in the
            // JSON.
            model?.curriculum?.forEach {
                // The entry's name becomes the bean's title.
                list.add(RecommendationBean(it.id, it.name, "Curriculum"))
            }
            model?.course?.forEach {
                list.add(RecommendationBean(it.id, it.name, "Course"))
            }
            model?.certification?.forEach {
                list.add(RecommendationBean(it.id, it.name, "Certification"))
            }

            return list
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returned only when the outer catch ran.
        return null
    }

    /**
     * All three lists are nullable, so an absent key decodes to null instead of failing.
     */
    @JsonClass(generateAdapter = true)
    data class ResponseModel(
        @Json(name = "Certification") val certification: List<LearningModel>?,
        @Json(name = "Course") val course: List<LearningModel>?,
        @Json(name = "Curriculum") val curriculum: List<LearningModel>?
    ){

        /**
         * Both fields are required, so a missing or null id or name in any entry fails the whole
         * response decode.
         */
        @JsonClass(generateAdapter = true)
        data class LearningModel(
            val id: String,
            val name: String
        )
    }

    class ResponseModelTypeToken: TypeToken<ResponseModel>()
}
