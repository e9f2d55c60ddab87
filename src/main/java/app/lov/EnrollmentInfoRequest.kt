/*
 * Posts postData to the enrollment-info endpoint for one cart id and exposes the raw response
 * string as LiveData<Resource<String>>. The request runs in compute on the executors, and the
 * callback stores success or error in the shared ObjectRef.
 */
package app.lov

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref.ObjectRef

class EnrollmentInfoRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    val enrollmentInfoUrl = "/Saba/api/learning/order/cart/%s/enrollmentinfo"

    fun fetchEnrollmentInfo(id: String, postData: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                val result = ObjectRef<Resource<String>>()
                result.element = app.core.Resource.error(t = Throwable("errorMessage"))
                // The id fills the single placeholder as given, without encoding.
                val url = String.format(enrollmentInfoUrl, id)
                sendRequest(url, "POST", postData, null, null, null, "application/json", true, null, null, false, true, EnrollmentInfoCallback(result))

                // Returns the fixed-message error unless a callback replaced it.
                return result.element!!
            }
        }.liveData
    }

    private class EnrollmentInfoCallback constructor(private val result: ObjectRef<Resource<String>>) : ApiCallback {

        override fun onSuccess(response: String) {
            // The body is passed through unparsed.
            this.result.element = app.core.Resource.success(response)
        }

        override fun onError(throwable: Throwable) {
            this.result.element = app.core.Resource.error(throwable)
        }
    }

}
