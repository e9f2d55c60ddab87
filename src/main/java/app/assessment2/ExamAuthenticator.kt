/*
 * Asks the server whether an exam may be taken, running one GET inside a ComputableLiveData on the
 * given executors and returning the answer as Resource<Boolean>.
 */
package app.assessment2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.LogUtil

/**
 * Authenticate an exam and return whether it's allowed.
 */
class ExamAuthenticator(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    fun authenticate(contextId: String, subscriptionId: String): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(executors) {
            override fun compute(): Resource<Boolean> {
                var result: Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                // The template takes the subscription first: subscription s1 and context c1 give
                // /Saba/api/content/exams/s1/c1/authenticate.
                val url = String.format(urlTemplate, subscriptionId, contextId)
                sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        // Kotlin's toBoolean is true only for the text true in any letter case. So
                        // "TRUE" gives true, while "1", "yes" or a quoted JSON string give false.
                        result = Resource.success(response.toBoolean())
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }
                })
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }

    private val urlTemplate = "/Saba/api/content/exams/%s/%s/authenticate"

}
