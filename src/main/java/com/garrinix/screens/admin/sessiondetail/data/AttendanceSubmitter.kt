/*
 * Sends one attendance POST for a batch of learners and exposes its outcome as
 * LiveData<Resource<Any>>. submitAttendance wraps the work in a ComputableLiveData built with the
 * given executors. Its compute step builds the endpoint from the first learner's classId, turns
 * the learners into a JSON body with buildAttendanceJson, and calls the inherited
 * SabaMobileRequest.sendRequest. The ApiCallback turns the reply into a success, empty or error
 * Resource, parsing it through the class's own parse. No state is kept between calls, and each
 * submit creates a new ComputableLiveData.
 */
package com.garrinix.screens.admin.sessiondetail.data

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.core.AppExecutors
import app.core.ApiCallback
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.json2.MoshiProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * AttendanceSubmitter - One-time POST operation for marking attendance
 * Lives in data layer, returns LiveData for reactive updates
 */
class AttendanceSubmitter(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<Any>
) : SabaMobileRequest(), JsonParser<Any> {

    /**
     * Submit attendance - returns LiveData for reactive updates
     */
    fun submitAttendance(
        sessionBean: SessionBean,
        selectedLearners: List<LearnerListApiModel.LearnerModel>,
        isPresent: Boolean
    ): LiveData<Resource<Any>> {
        // The value compute returns becomes this LiveData's value, and getLiveData hands that
        // LiveData to the caller.
        return object : ComputableLiveData<Resource<Any>>(appExecutors) {
            override fun compute(): Resource<Any>? {
                // Starts as an error Resource, so the caller sees a failure unless a callback
                // replaces it before sendRequest returns.
                var result: Resource<Any> = Resource.ResourceFactory.error(Throwable("errorMessage"))

                // The whole batch is posted under the first learner's classId, so selectedLearners
                // must not be empty or index 0 throws. A null classId becomes an empty path
                // segment.
                val tempClassId = selectedLearners[0].classId

                // Sent as a POST with the JSON body built below and an application/json content
                // type; the other positional arguments go to SabaMobileRequest as written.
                sendRequest(
                    buildEndpointPath(tempClassId ?: ""),
                    "POST",
                    buildAttendanceJson(sessionBean, selectedLearners, isPresent),
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // Goes through this class's parse, which is the injected parser; a
                            // null parse result yields an empty Resource instead of a success.
                            val tempObject = this@AttendanceSubmitter.parse(response)
                            result = tempObject?.let { Resource.ResourceFactory.success(it) }
                                ?: Resource.ResourceFactory.empty()
                        }

                        override fun onError(throwable: Throwable) {
                            // The throwable reported by sendRequest replaces the placeholder
                            // error.
                            result = Resource.ResourceFactory.error(throwable)
                        }
                    }
                )

                // Returns whichever Resource a callback last stored, or the placeholder error.
                return result
            }
        }.getLiveData()
    }

    /**
     * For classId "abc" this gives /Saba/api/learning/enrollments/abc/attendance.
     */
    private fun buildEndpointPath(classId: String): String {
        return "/Saba/api/learning/enrollments/$classId/attendance"
    }

    /**
     * Both branches build one AttendanceInfoModel per learner and differ only in the duration
     * value and the type token. The body is the two-element list ["list", <json>] rendered by
     * ArrayList.toString.
     */
    private fun buildAttendanceJson(
        sessionBean: SessionBean,
        selectedLearners: List<LearnerListApiModel.LearnerModel>,
        isPresent: Boolean
    ): String = if (isPresent) {
        var json = ""
        val requestList = ArrayList<AttendanceInfoModel>()
        selectedLearners.forEach {
            // The duration is a two-item list holding a Java class name and a number, so a session
            // duration of 45 gives ["java.math.BigDecimal", 45.0]. A null learner id is sent as an
            // empty string.
            requestList.add(
                AttendanceInfoModel(
                    it.classId,
                    it.classSessionId,
                    arrayListOf<Any>("java.math.BigDecimal", sessionBean.duration.toDouble()),
                    it.id.orEmpty(),
                    it.learnerId,
                    it.registrationId
                )
            )
        }
        val moshi = MoshiProvider.getMoshi()
        try {
            // The token's runtime Type decides which Moshi adapter is used; if the type is not
            // parameterized, a raw List adapter is used instead.
            val jsonParamsList: Type? = PresentAttendanceListType().type
            // Resolve the list's type arguments, unwrapping wildcards, before picking the adapter
            val jsonAdapter: JsonAdapter<List<*>> = if (jsonParamsList is ParameterizedType) {
                if (jsonParamsList.actualTypeArguments.size == 1) {
                    var elementType = jsonParamsList.actualTypeArguments.first()
                    if (elementType is WildcardType) {
                        // A wildcard such as ? extends AttendanceInfoModel is replaced by its
                        // upper bound, so the adapter is built for List<AttendanceInfoModel>.
                        elementType = elementType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(List::class.java, elementType))
                } else {
                    // Any argument count other than one lands here, and only the first two
                    // arguments are used.
                    var firstType = jsonParamsList.actualTypeArguments[0]
                    var secondType = jsonParamsList.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(List::class.java, firstType, secondType))
                }
            } else {
                moshi.adapter(List::class.java)
            }
            // nullSafe lets a null list serialise as null. Any exception from adapter lookup or
            // writing is caught, and json stays empty.
            json = jsonAdapter.nullSafe().toJson(requestList)
        } catch (e: Exception) {
            // Serialization failure leaves the list part empty
        }
        // ArrayList.toString joins the items with ", " inside brackets. Two learners give ["list",
        // [{...},{...}]], and a failed serialisation gives ["list", ].
        arrayListOf("\"list\"", json).toString()
    } else {
        // Follows the same steps as the present branch, but every learner gets a 0.0 duration and
        // the absent type token is used.
        var json = ""
        val requestList = ArrayList<AttendanceInfoModel>()
        selectedLearners.forEach {
            requestList.add(
                AttendanceInfoModel(
                    it.classId,
                    it.classSessionId,
                    arrayListOf<Any>("java.math.BigDecimal", 0.0),
                    it.id.orEmpty(),
                    it.learnerId,
                    it.registrationId
                )
            )
        }
        val moshi = MoshiProvider.getMoshi()
        try {
            val jsonParamsList: Type? = AbsentAttendanceListType().type
            // Resolve the list's type arguments, unwrapping wildcards, before picking the adapter
            val jsonAdapter: JsonAdapter<List<*>> = if (jsonParamsList is ParameterizedType) {
                if (jsonParamsList.actualTypeArguments.size == 1) {
                    var elementType = jsonParamsList.actualTypeArguments.first()
                    if (elementType is WildcardType) {
                        elementType = elementType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(List::class.java, elementType))
                } else {
                    var firstType = jsonParamsList.actualTypeArguments[0]
                    var secondType = jsonParamsList.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(List::class.java, firstType, secondType))
                }
            } else {
                moshi.adapter(List::class.java)
            }
            json = jsonAdapter.nullSafe().toJson(requestList)
        } catch (e: Exception) {
            // Serialization failure leaves the list part empty
        }
        arrayListOf("\"list\"", json).toString()
    }

    override fun parse(json: String): Any? = parser.parse(json)

}
