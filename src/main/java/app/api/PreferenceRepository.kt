/*
 * Saves an employee's landing page preference with a POST request and hands the outcome back as
 * LiveData of a Resource. setPreference wraps the work in a ComputableLiveData run on the given
 * executors. Its compute fills the URL template, calls the inherited sendRequest, and returns
 * whatever result the ApiCallback has stored in a local variable.
 */
package app.api

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class PreferenceRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    // The %s placeholders are replaced with the employee id and the landing page id
    private val urlTemplate = "/Saba/api/people/setPreference/%s/prefr000000000001041/%s"

    // Posts the landing page preference of the given employee
    fun setPreference(
        empId: String,
        landingPageId: String
    ): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // Starts as an error, so compute returns a failure Resource unless onSuccess or
                // onError sets it before sendRequest returns.
                var responseString: Resource<String> = Resource.error(Throwable("errorMessage"))
                val finalUrl = String.format(urlTemplate, empId, landingPageId)

                sendRequest(
                    finalUrl, "POST", null, null, null,
                    null, "application/json", true,
                    null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(result: String) {
                            responseString = Resource.success(result)
                        }

                        override fun onError(error: Throwable) {
                            responseString = Resource.error(error)
                        }
                    },
                )
                return responseString
            }
        }.liveData
    }
}
