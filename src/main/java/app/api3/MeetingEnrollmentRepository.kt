/*
 * Enrolls in a meeting by POSTing a caller-supplied JSON body to an enrollment URL built from the
 * meeting id, exposing the result as LiveData of a Boolean Resource. The response body is ignored:
 * any onSuccess becomes success(true) and any onError carries its Throwable. If neither runs
 * before sendRequest returns, the preset error is delivered.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class MeetingEnrollmentRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val baseUrl = "/Acme/api/platform/mobile/events/"

    fun enrollInMeeting(meetingId: String, postData: String): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {

            override fun compute(): Resource<Boolean> {
                var result : Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                // For meetingId m7 the path becomes events/m7/enrollment under the mobile events
                // base; postData is sent unchanged and must already be valid JSON text.
                sendRequest(baseUrl + meetingId + "/enrollment",
                        "POST",
                        postData,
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
                            override fun onSuccess(response: String) {
                                result = Resource.success(true)
                            }

                            override fun onError(t: Throwable) {
                                result = Resource.error(t)
                            }
                        }
                )

                return result
            }
        }.liveData
    }
}
