/*
 * Posts a drop for one enrollment and reports the outcome as LiveData. drop wraps the call in a
 * ComputableLiveData whose compute sends the request and returns whatever the callback last
 * stored; if neither callback runs before sendRequest returns, the initial value is returned. An
 * empty success body counts as a completed drop and also removes the enrollment from the shared
 * AppshellConfiguration, while a JSON body may carry a server message that is returned as the
 * success value.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.core.Resource.ResourceFactory
import app.model2.JsonUtils
import com.garrinix.util.AppshellConfiguration
import org.json.JSONException
import org.json.JSONObject

class EnrollmentDropRequest(private val appExecutors: AppExecutors): SabaMobileRequest() {

    /**
     * String.format fills in the enrollment id, so id 42 gives
     * /Saba/api/learning/enrollments/42/drop.
     */
    private val endpoint = "/Saba/api/learning/enrollments/%s/drop"
    fun drop(id: String, postBody: String, formPayloadMap: HashMap<String, String>?): LiveData<Resource<String>> {
        return object: ComputableLiveData<Resource<String>>(appExecutors) {

            override fun compute(): Resource<String> {
                var responseRes: Resource<String> = ResourceFactory.success("errorMessage")

                sendRequest(
                    String.format(this@EnrollmentDropRequest.endpoint, id),
                    "POST",
                    postBody,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    formPayloadMap,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(value: String) {
                            if (value != "") {
                                // A non-empty body that is not a JSON object is reported as
                                // an error.
                                val jsonObject = try { JSONObject(value) } catch (e: JSONException) {
                                    responseRes = ResourceFactory.error(e)
                                    // This return leaves only onSuccess, so the error set just
                                    // above stays the result.
                                    return
                                }
                                // A JSON object without a non-null errorMessage leaves responseRes
                                // at its initial value.
                                if (!jsonObject.isNull("errorMessage")) {
                                    val errorMsg = JsonUtils.getString2("errorMessage", jsonObject)
                                    responseRes = ResourceFactory.success(errorMsg)
                                }
                            } else {
                                val appConfig = AppshellConfiguration.getInstance()
                                // Removal runs only on an empty body; JSON bodies, even those
                                // without an error message, leave the configuration untouched.
                                appConfig.removeEnrollment(id)
                                appConfig.removeFromCache(id)
                                responseRes = ResourceFactory.success("success")
                            }
                        }

                        override fun onError(t: Throwable) {
                            responseRes = ResourceFactory.error(t)
                        }

                    },
                )

                return responseRes
            }
        }.liveData
    }
}
