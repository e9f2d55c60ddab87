/*
 * Models one instructor class read from a JSON object whose keys differ from the Kotlin names,
 * such as id, offeringNumber and statusNumValue. Its toString turns the bean back into JSON
 * through the shared moshi instance instead of producing the usual data-class text. The adapter is
 * chosen from the type captured by InstructorClassBeanTypeToken, and any failure yields an empty
 * result.
 */
package com.garrinix.screens.admin.instructor.instructorClassList.data

import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import app.json2.JsonParser.moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

@JsonClass(
    generateAdapter = true
)
/**
 * classId is the only property that must be present and non-null; every other field may be absent
 * or null.
 */
data class InstructorClassBean(
    @Json(name = "id")
    val classId: String,
    @Json(name= "startDate")
    val startDate: SabaDateMoshi?,
    @Json(name= "endDate")
    val endDate: SabaDateMoshi?,
    @Json(name="offeringNumber")
    val classNo: String?,
    @Json(name="name")
    val name: String?,
    @Json(name= "status")
    val status:String?,
    @Json(name= "statusNumValue")
    val statusKey:Int?,
    @Json(name= "location")
    val location: SuggestedOfferingModel.Location?,
    ) {

    /**
     * A JSON string is returned so that logging or printing the bean shows its wire form.
     */
    override fun toString(): String {
        val json = try {
            val adapter: JsonAdapter<InstructorClassBean>
            val type = InstructorClassBeanTypeToken().type
            if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    // Only one type argument is expected on this path, and it is unwrapped the
                    // same way as in the two-argument branch below.
                    var typeArgument = type.actualTypeArguments.first()
                    if (typeArgument is WildcardType) {
                        // A wildcard argument is replaced by its first upper bound, so a type such
                        // as out T becomes T before the parameterized type is built.
                        typeArgument = typeArgument.upperBounds.first()
                    }
                    adapter = moshi.adapter(
                        Types.newParameterizedType(
                            InstructorClassBean::class.java, typeArgument
                        )
                    )
                } else {
                    // This branch reads exactly the first two arguments, so any further arguments
                    // are not passed on.
                    var firstTypeArgument = type.actualTypeArguments[0]
                    var secondTypeArgument = type.actualTypeArguments[1]
                    if (firstTypeArgument is WildcardType) {
                        firstTypeArgument = firstTypeArgument.upperBounds.first()
                    }
                    if (secondTypeArgument is WildcardType) {
                        secondTypeArgument = secondTypeArgument.upperBounds.first()
                    }
                    adapter = moshi.adapter(
                        Types.newParameterizedType(
                            InstructorClassBean::class.java,
                            firstTypeArgument,
                            secondTypeArgument
                        )
                    )
                }
            } else {
                // This is the path used when the captured type has no type arguments at all.
                adapter = moshi.adapter(InstructorClassBean::class.java)
            }
            // nullSafe lets the adapter accept a null value. Any exception from the adapter lookup
            // or from writing lands in the catch below.
            adapter.nullSafe().toJson(this)
        } catch (exception: Exception) {
            ""
        }
        return json
    }
}
