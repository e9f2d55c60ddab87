/*
 * Sends the offering ids behind a map of learning interventions to a custom-value endpoint and
 * reports a Boolean outcome as LiveData of Resource. postCustomValues builds the body with
 * buildCustomValuesJson and posts it from compute. The callback then replaces a preset error with
 * either a success or the thrown error. The success flag itself comes from parseBooleanResponse.
 */
package app.certification

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.spc.bean.LearningInterventions
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class CourseRegCustomValRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val path = "/Saba/api/learning/course/getcourseregcustomval"

    /**
     * Produces a two-element array: the marker "list", then an array with one id per map entry in
     * the map's iteration order. Each id is the suggested offering's offeringId when one exists
     * and the map key otherwise, so {"A" with no suggestion, "B" suggesting offering O1} gives
     * ["list",["A","O1"]].
     */
    private fun buildCustomValuesJson(data: Map<String, LearningInterventions>): String {
        val jsonArr = JSONArray()
        jsonArr.put("list")
        val jsonOfferingIds = JSONArray()
        for (key in data.keys) {
            if (data[key]?.suggestedOffering != null) {
                jsonOfferingIds.put(data[key]?.suggestedOffering?.offeringId)
            } else {
                jsonOfferingIds.put(key)
            }
        }
        jsonArr.put(jsonOfferingIds)
        return jsonArr.toString()
    }

    /**
     * Any occurrence of the text true counts, so {"ok":true} yields true and a body without it
     * yields false. A successful call therefore gives a success resource, never an error.
     */
    private fun parseBooleanResponse(response: String): Boolean =
        response.contains("true")

    fun postCustomValues(data: Map<String, LearningInterventions>): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {

            private inner class CourseRegCustomValCallback(
                private val result: Ref.ObjectRef<Resource<Boolean>>
            ) : ApiCallback {
                override fun onSuccess(response: String) {
                    val success = parseBooleanResponse(response)
                    result.element = Resource.ResourceFactory.success(success)
                }

                override fun onError(t: Throwable) {
                    result.element = Resource.ResourceFactory.error(t)
                }
            }

            override fun compute(): Resource<Boolean> {
                val result: Ref.ObjectRef<Resource<Boolean>> = Ref.ObjectRef()
                result.element = Resource.ResourceFactory.error(Throwable("errorMessage"))
                sendRequest(
                    path,
                    "POST",
                    buildCustomValuesJson(data),
                    null, null, null,
                    "application/json",
                    true, null, null, false, true,
                    CourseRegCustomValCallback(result)
                )
                return result.element!!
            }
        }.liveData
    }
}
