/*
 * Sends a PUT of caller-supplied JSON to a held learning event and reports only whether it
 * succeeded, as a LiveData of Resource<String>.
 */
package learning.remote

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class ProgressUpdateRequest constructor(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val urlFormat: String = "/Portal/api/learning/heldlearningevent/%s"

    /**
     * The response body is ignored. Any success yields the fixed value "success", so callers
     * cannot read server data from it.
     */
    fun updateProgress(heldCurriculumDetailId: String, postData: String): LiveData<Resource<String>> {

        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // This error default stays in place if no callback runs before sendRequest
                // returns.
                var status: Resource<String> = Resource.error(Exception("errorMessage"))

                var formattedUrl: String = String.format(urlFormat, heldCurriculumDetailId)
                // postData is passed through unchanged as the third argument, alongside the PUT
                // method.
                sendRequest(
                    formattedUrl, "PUT", postData, null, null, null,
                    "application/json", true, null, null, false, true, object : ApiCallback {

                        override fun onSuccess(data: String) {
                            status = Resource.success("success")
                        }

                        override fun onError(error: Throwable) {

                            status = Resource.error(error)
                        }
                    }
                )
                return status

            }

        }.liveData
    }

}
