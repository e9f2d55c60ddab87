package app.classstatus

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONObject

/**
 * API request to fetch the current status of the learner results
 * calculation process for a specific class.
 */
class LearnerResultsStatusRequest(private val executors: AppExecutors): SabaMobileRequest() {
    val urlTemplate = "/Saba/api/learning/enrollments/%s/learnerresultsstatus"

    /**
     * Make an API request to fetch the results status.
     *
     * @return LiveData instance which is observed & gets updated with the result of the call
     */
    fun fetchResultsStatus(classId: String): LiveData<Resource<Boolean>> =
        object : ComputableLiveData<Resource<Boolean>>(executors) {
            override fun compute(): Resource<Boolean> {
                // This error stays in place when the call fails to set anything. That covers an
                // unlisted status value.
                var resource: Resource<Boolean> = Resource.ResourceFactory
                        .error(Throwable("errorMessage"))

                // Make an API request and update the resource when the status of learner results
                // calculation is Running, Not Running or Never Run
                val urlWithClassId = String.format(urlTemplate, classId)
                sendRequest(urlWithClassId, "GET", null, null, null, null, "application/json", true,
                        null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                try {
                                    val root = JSONObject(response)
                                    if (root.isNull("errorMessage")) {
                                        // processingStatus is an array, and the status string is
                                        // read from its second element (index 1).
                                        val currentIndex = 1
                                        val processStatus = root.getJSONArray("processingStatus").getString(currentIndex)

                                        // The result is true only for RUNNING. NEVER_RUN and
                                        // NOT_RUNNING both give false, and any other value leaves
                                        // the default error.
                                        when (processStatus) {
                                            "NEVER_RUN", "NOT_RUNNING" -> resource = Resource.ResourceFactory.success(false)
                                            "RUNNING" -> resource = Resource.ResourceFactory.success(true)
                                        }
                                    } else {
                                        // A present errorMessage turns a successful HTTP response
                                        // into an error resource carrying that text.
                                        val errorMsg = root.getString("errorMessage")
                                        resource = Resource.ResourceFactory.error(Throwable(errorMsg))
                                    }
                                } catch (t: Throwable) {
                                    resource = Resource.ResourceFactory.error(t)
                                }
                            }

                            override fun onError(throwable: Throwable) {
                                resource = Resource.ResourceFactory.error(throwable)
                            }
                        })

                // The value returned is whatever the callbacks assigned before sendRequest
                // returned.
                return resource
            }
        }.liveData
}
