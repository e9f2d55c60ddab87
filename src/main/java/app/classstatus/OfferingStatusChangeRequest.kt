/*
 * Sends a PUT that changes an offering's status with marklearners=true, running on the executors
 * through ComputableLiveData. The resulting Resource never carries data: an accepted call gives
 * empty, and a failure gives an error. Both the success body and the error message are checked for
 * an errorMessage field, which then becomes the error text.
 */
package app.classstatus

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONException
import org.json.JSONObject

class OfferingStatusChangeRequest(private val executors: AppExecutors) : SabaMobileRequest() {

    val urlTemplate = "/Saba/api/learning/offering/%s/changestatus?marklearners=true"

    fun changeStatus(classId: String): LiveData<Resource<Any>> {
        return object : ComputableLiveData<Resource<Any>>(executors) {
            override fun compute(): Resource<Any> {
                // This preset error is returned if neither callback sets result before sendRequest
                // returns.
                var result: Resource<Any> = Resource.ResourceFactory.error(Throwable("errorMessage"))
                sendRequest(String.format(urlTemplate, classId), "PUT", null, null, null, null,
                        "application/json", true, null, null, false, true,

                        object : ApiCallback {
                            override fun onSuccess(body: String) {
                                try {
                                    val json = JSONObject(body)
                                    // A success body that still names an errorMessage is reported
                                    // as an error carrying that text.
                                    if(!json.isNull("errorMessage")) {
                                        val errorMsg = json.getString("errorMessage")
                                        result = Resource.ResourceFactory.error(Throwable(errorMsg))
                                    }else
                                      result = Resource.ResourceFactory.empty()

                                } catch (e: JSONException) {
                                    // A body that is not a JSON object is treated as success and
                                    // gives empty.
                                    result = Resource.ResourceFactory.empty()
                                    e.printStackTrace()
                                }
                            }

                            override fun onError(throwable: Throwable) {
                                try {
                                    // The throwable's message is parsed as JSON. If it holds
                                    // errorMessage, that text replaces the original throwable.
                                    // Otherwise, or when the message is not JSON, the original
                                    // throwable is kept.
                                    val jsonError = JSONObject(throwable.message)
                                    if (!jsonError.isNull("errorMessage")) {
                                        val errorMsg = jsonError.getString("errorMessage")
                                        result = Resource.ResourceFactory.error(Throwable(errorMsg))
                                    } else
                                        result = Resource.ResourceFactory.error(throwable)

                                } catch (e: JSONException) {
                                    result = Resource.ResourceFactory.error(throwable)
                                    e.printStackTrace()
                                }
                            }
                        })
                return result
            }

        }.liveData
    }
}
