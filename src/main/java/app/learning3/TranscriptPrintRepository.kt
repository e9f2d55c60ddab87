/*
 * Requests a printable transcript for one transcript entry, learner and certificate template. The
 * raw response text is delivered unparsed as a string Resource through LiveData computed on
 * appExecutors. No parsing step exists here, so any body counts as success.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.constants.SabaMobileRequest

/**
 * Repository for transcript print
 */
internal class TranscriptPrintRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun printTranscript(offeringActionId: String, learnerId: String, certificateTemplateId: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                var resource: Resource<String> = Resource.error(Throwable("errorMessage"))

                sendRequest(
                        "/Acme/api/learning/transcript/" + offeringActionId + "/print?certTempId=" + certificateTemplateId + "&learnerId=" + learnerId,
                        "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        // Every body, including an empty string, is delivered as success.
                        resource = Resource.success(response)
                    }

                    override fun onError(t: Throwable) {
                        // The original throwable becomes the cause, and the new message is
                        // t.toString().
                        resource = Resource.error(Throwable(t))
                    }
                })

                return resource
            }
        }.liveData
    }
}
