/*
 * Posts an instructor, class and session to the learners bulk-attendance endpoint and publishes
 * the raw response text as LiveData of a Resource. The request body has the same shape as the
 * access-code request's. postAttendance follows the same pattern: a ComputableLiveData on the
 * given executors calls sendRequest, and its callback overwrites a local result that compute
 * returns afterwards.
 */
package app.attendance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class BulkAttendanceRequest(private val executors: AppExecutors): SabaMobileRequest() {

    companion object{
         fun buildBody (instructorId: String, classId: String, sessionId: String):String {
             return "{\"@type\": \"map\",\"offeringId\":\"$classId\",\"instructorId\":\"$instructorId\",\"sessionId\":\"$sessionId\"}"
         }
    }

    val url = "/Saba/api/learning/enrollments/learnersBulkAttendance"

    fun postAttendance(instructorId: String, classId: String, sessionId: String): LiveData<Resource<String>> {
        return object: ComputableLiveData<Resource<String>>(executors){
            override fun compute(): Resource<String> {
                // This error is returned unless a callback overwrites it before sendRequest
                // returns.
                var result: Resource<String> = Resource.error<String>(Throwable("errorMessage"))

                sendRequest(url,
                    "POST",
                    buildBody(instructorId, classId, sessionId),
                    null, null, null,
                    "application/json",
                    true, null,
                    null,
                    false,
                    true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // Nothing is parsed; the unmodified response body is the success
                            // payload.
                            result = Resource.success(response)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    })

                return result
            }

        }.getLiveData()
    }

}
