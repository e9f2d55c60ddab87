/*
 * Fetches one activity stream resource by object id and exposes it as LiveData. fetchResource
 * builds a ComputableLiveData on the given executors. Its compute sends a GET through the
 * inherited sendRequest, and the callback turns the response into a Resource using parse, which
 * hands the text to the injected parser.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.JobFolder

class ActivityStreamResourceRequest internal constructor(private val appExecutors: AppExecutors, private val jsonParser: JsonParser<JobFolder>) : SabaMobileRequest(), JsonParser<JobFolder> {

    fun fetchResource(objectId: String): LiveData<Resource<JobFolder>> {
        return object : ComputableLiveData<Resource<JobFolder>>(appExecutors) {
            override fun compute(): Resource<JobFolder>? {
                // Starts as an error, so the result is still an error when neither callback has
                // assigned a value by the time sendRequest returns.
                var data: Resource<JobFolder>? = Resource.error(Throwable("errorMessage"))
                sendRequest(
                    String.format(
                        URL_RESOURCE_REQUEST, objectId
                    ), "GET", null, null, null, null, "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val jobFolder = parse(response)
                            data = if (jobFolder != null) {
                                Resource.success(jobFolder)
                            } else {
                                // A body the parser cannot turn into a JobFolder yields loading,
                                // not error.
                                Resource.loading()
                            }
                        }

                        override fun onError(t: Throwable) {
                            data = Resource.error(t)
                        }
                    })
                return data
            }
        }.liveData
    }

    override fun parse(json: String): JobFolder? {
        return jsonParser.parse(json)
    }

    companion object {
        private const val URL_RESOURCE_REQUEST =
            "/Saba/api/activitystream/resource/%s?preferences=commentslimit:-50,restorewithsecurity:true"
    }
}
