/*
 * Fetches one learning event for a learner, with children populated, and parses the JSON into an
 * android.os.Message through the injected parser. compute issues a GET and maps the callback
 * outcome to success, to empty for a null parse, or to error. Callers receive the result through
 * the returned LiveData.
 */
package learning.remote

import android.os.Message
import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class LearningEventRequest constructor(private val appExecutors: AppExecutors,
                                       private val parser: JsonParser<Message>) :
        SabaMobileRequest(),
        JsonParser<Message> by parser {

    private val urlFormat: String = "/Portal/api/learning/learningevents/%s/?learnerId=%s&populateChildren=true"

    fun fetchLearningEvent(certId: String, empId: String): LiveData<Resource<Message>> {

        return object : ComputableLiveData<Resource<Message>>(appExecutors) {
            override fun compute(): Resource<Message> {

                // This default error is returned when neither callback sets a value before
                // sendRequest returns.
                var deviceInfoDecouple: Resource<Message> = Resource.error(Throwable("errorMessage"))

                // certId fills the learningevents path and empId the learnerId query. For example,
                // certId "c9" and empId "e1" give
                // ".../learningevents/c9/?learnerId=e1&populateChildren=true".
                val formattedUrl = String.format(urlFormat, certId, empId)
                sendRequest(
                    formattedUrl, "GET", null, null, null, null,
                    "application/json", true, null, null, false, true, object : ApiCallback {

                        override fun onSuccess(data: String) {

                            val messageData: Message? = parse(data)
                            deviceInfoDecouple = if (messageData != null) {
                                Resource.success(messageData)

                            } else {
                                Resource.empty()
                            }
                        }

                        override fun onError(error: Throwable) {
                            deviceInfoDecouple = Resource.error(error)
                        }
                    }
                )


                return deviceInfoDecouple
            }

        }.liveData
    }
}
