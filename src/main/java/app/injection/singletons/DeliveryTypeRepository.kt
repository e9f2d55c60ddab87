/*
 * Posts a flags-equals-1 search for delivery types and exposes the parsed list as a LiveData of
 * Resource. loadDeliveryTypes sends buildSearchBody's JSON to the search path. The success
 * callback runs parse, which delegates to the injected DeliveryTypeParser. A null list or any
 * request error becomes an error with the localized oops_went_wrong text. The value compute
 * returns is whatever a callback stored before sendRequest came back.
 */
package app.injection.singletons

import androidx.lifecycle.LiveData
import com.garrinix.R
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseDeliveryTypeBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.constants.SabaMobileRequest
import org.json.JSONObject

/** Fetches the delivery types. */
class DeliveryTypeRepository(
    private val appExecutors: AppExecutors,
    private val parser: DeliveryTypeParser
) : SabaMobileRequest(), JsonParser<List<AddCompletedCourseDeliveryTypeBean?>?> {

    /**
     * Only page 1 with a page size of 1000 is asked for; nothing here requests later pages.
     */
    private val deliveryTypesPath = "/Acme/api/platform/deliveryType/search?pageNum=1&pageSize=1000"

    /** Builds the JSON `FindCriteria` body for the delivery-type search call. */
    fun buildSearchBody(): String = JSONObject().apply {
        put("@type", "com.garrinix.rest.find.FindCriteria")
        // JSONObject.NULL keeps the key in the output with a null value, whereas putting a Kotlin
        // null would leave the key out.
        put("sortCriteria", JSONObject.NULL)
        put("findCondition", JSONObject().apply {
            put("@type", "com.garrinix.rest.find.FindCondition")
            // The value is sent as the string "1", not a number, so the body reads "value":"1".
            put("value", "1")
            put("attributeName", "flags")
            put("operator", "EQ")
            put("conditionList", JSONObject.NULL)
        })
    }.toString()

    override fun parse(json: String): List<AddCompletedCourseDeliveryTypeBean?>? = parser.parse(json)

    fun loadDeliveryTypes(): LiveData<Resource<List<AddCompletedCourseDeliveryTypeBean?>?>> =
        object : ComputableLiveData<Resource<List<AddCompletedCourseDeliveryTypeBean?>?>>(appExecutors) {
            override fun compute(): Resource<List<AddCompletedCourseDeliveryTypeBean?>?> {
                // Stays the "errorMessage" error if neither callback has run by the time
                // sendRequest returns.
                var resource: Resource<List<AddCompletedCourseDeliveryTypeBean?>?> =
                    Resource.error(Throwable("errorMessage"))
                sendRequest(
                    deliveryTypesPath, "POST", buildSearchBody(),
                    null, null, null, "application/json", true,
                    null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val list = parse(response)
                            resource = if (list != null) Resource.success(list)
                            else Resource.error(Throwable(AppContext.getContext().getString(R.string.oops_went_wrong)))
                        }

                        override fun onError(t: Throwable) {
                            resource = Resource.error(Throwable(AppContext.getContext().getString(R.string.oops_went_wrong)))
                        }
                    })
                LogUtil.logLong("result--------------", resource.toString())
                return resource
            }
        }.getLiveData()
}
