/*
 * Asks the server to clean up a transcript entry and reports only whether the call succeeded.
 * cleanUp builds a GET path from the offering action id and passes the certificate template and
 * learner ids as query parameters; compute returns the value set by the callback once sendRequest
 * returns, or the initial error if none ran.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.core.Resource.ResourceFactory

class TranscriptCleanUpRequest(private val appExecutors: AppExecutors): SabaMobileRequest() {

    fun cleanUp(
        offeringActionId: String,
        learnerId: String,
        certificateTemplateId: String
    ): LiveData<Resource<Boolean>> {

        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {
                var responseRes: Resource<Boolean> = ResourceFactory.error(Throwable("errorMessage"))

                sendRequest(
                    "/Saba/api/learning/transcript/$offeringActionId/cleanUp?certTempId=$certificateTemplateId&learnerId=$learnerId",
                    "GET",
                    null,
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
                        override fun onSuccess(value: String) {
                            // The response body is ignored: any successful response yields true,
                            // so false is never produced.
                            responseRes = ResourceFactory.success(true)
                        }

                        override fun onError(t: Throwable) {
                            // t becomes the cause of a new Throwable.
                            responseRes = ResourceFactory.error(Throwable(t))
                        }
                    }
                )

                return responseRes
            }
        }.liveData
    }
}
