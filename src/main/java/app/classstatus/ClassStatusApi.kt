/*
 * Posts a status change for one class offering and exposes the outcome as LiveData.
 * changeClassStatus builds a ComputableLiveData whose compute runs on the given executors and
 * calls sendRequest with the body and headers. The callback overwrites a shared result, and
 * compute returns it once sendRequest returns.
 */
package app.classstatus

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.ErrorParser

class ClassStatusApi(private val executors: AppExecutors) : SabaMobileRequest() {
    private val urlTemplate: String = "/Portal/api/learning/offering/%s/changeClassStatus"

    fun getUrl(): String {
        return urlTemplate
    }

    fun changeClassStatus(
        statusType: String,
        classId: String,
        postData: String,
        headers: HashMap<String, String>?
    ): LiveData<Resource<Int>> {
        return object : ComputableLiveData<Resource<Int>>(executors) {
            override fun compute(): Resource<Int> {
                // The result stays this generic error if neither callback runs before sendRequest
                // returns.
                var result: Resource<Int> = Resource.ResourceFactory.error(Throwable("errorMessage"))
                // The classId fills the %s in the template, so class 42 gives
                // /Portal/api/learning/offering/42/changeClassStatus.
                val requestUrl = String.format(getUrl(), classId)
                sendRequest(
                    requestUrl, "POST",
                    postData, null, null, null, "application/json",
                    true, null, headers, false, true, object : ApiCallback {
                        public override fun onSuccess(response: String) {
                            // The requested status name becomes a code: kDeliveredStatus gives 1,
                            // kCancelledStatus gives 3 and any other name gives 0.
                            val statuscode = when (statusType) {
                                "kDeliveredStatus" -> {
                                    1
                                }
                                "kCancelledStatus" -> {
                                    3
                                }
                                else -> {
                                    0
                                }
                            }
                            result = Resource.ResourceFactory.success(statuscode)
                        }

                        public override fun onError(t: Throwable) {
                            val errorMessage = ErrorParser.getErrorMessage(t.message)
                            // The message from ErrorParser is used first, and the raw throwable
                            // message is the fallback when it returns null.
                            result = Resource.ResourceFactory.error(Throwable(errorMessage?:t.message))
                        }
                    })
                return result
            }
        }.liveData
    }
}
