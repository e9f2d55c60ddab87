/*
 * Holds the details of one instructor class as a data class with a generated Moshi adapter.
 * toString is overridden to return the bean as JSON instead of the data-class form. It takes the
 * type captured by the nested TypeToken subclass and builds an adapter from the shared
 * JsonParser.moshi. When that type is parameterized, any wildcard arguments are replaced by their
 * first upper bound. Any exception during serialization gives an empty string.
 */
package com.garrinix.screens.admin.instructor.instructorClassDetail.data

import app.json2.JsonParser
import app.json2.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import app.model2.LocalizedDate
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

@JsonClass(generateAdapter = true)
data class InstructorClassDetailBean(
    val classId: String?,
    val startDate: LocalizedDate,
    val endDate: LocalizedDate,
    val classNo: String,
    val name: String,
    val location: String,
    val facility: String?,
    val status: String,
    val statusKey: Int,
    val maxBook: Int,
    val deliveryType: String,
    val language: String,
    val price: Int,
    val priceText: String?,
    val showGrantCreditAndMarkDelivered: Boolean,
    var sessionList: List<SessionBean>,
    val cancelActionAffectedLearnerCout: Int,
    val deliveredActionAffectedLearnerCount: Int
){

    /**
     * Subclassing TypeToken captures the bean type for toString to read back through type.
     */
    class InstructorClassDetailBeanType: TypeToken<InstructorClassDetailBean>()

    /**
     * Replaces the data-class toString with JSON from the shared JsonParser.moshi, so printing the
     * bean serializes every field, including sessionList.
     */
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.moshi
        try {
            val type = InstructorClassDetailBeanType().type
            // A plain class type uses the class adapter directly; a parameterized one is rebuilt
            // over InstructorClassDetailBean with its resolved arguments.
            val adapter: JsonAdapter<InstructorClassDetailBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(InstructorClassDetailBean::class.java, argument))
                } else {
                    // This branch reads exactly the first two type arguments.
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(InstructorClassDetailBean::class.java,
                        firstArgument, secondArgument))
                }
            } else {
                moshi.adapter(InstructorClassDetailBean::class.java)
            }
            // nullSafe passes through because this is never null here.
            json = adapter.nullSafe().toJson(this)
        } catch (e: Exception) {
            // Serialization failures fall back to an empty string.
        }
        return json
    }
}
