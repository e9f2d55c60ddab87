/*
 * Sends a PUT that applies a named action to an assignment and exposes the outcome as LiveData.
 * The work runs inside ComputableLiveData's compute, which builds the URL and sends postData as
 * JSON. The callback records success or error in a local variable, and compute returns that value.
 * On error, a nested server message in the failure text replaces the original throwable when one
 * can be found.
 */
package app.learning

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONObject

class AssignmentActionRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val urlFormat = "/Saba/api/learning/enrollments/assignments/action/%s?action=%s"

    fun updateAction(
        regModuleId: String,
        postData: String,
        actionKey: String
    ): LiveData<Resource<String>> = object : ComputableLiveData<Resource<String>>(appExecutors) {

        override fun compute(): Resource<String> {

            // This default is returned if sendRequest returns without calling either callback.
            var resource: Resource<String> = Resource.error(Exception("errorMessage"))

            // The id and action fill the URL in order, so ("42", "complete") gives
            // ".../action/42?action=complete".
            sendRequest(String.format(urlFormat, regModuleId, actionKey), "PUT", postData, null, null, null,
                "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        resource = Resource.success(response)
                    }

                    override fun onError(throwable: Throwable) {
                        var thrw: Throwable?
                        try {
                            val message = throwable.message
                            val jsonObject = if (message != null) {
                                // The message is read as a JSON object, and its nested exception
                                // object's errorMessage becomes the new throwable's message.
                                JSONObject(message).getJSONObject("SabaRuntimeException")
                            } else {
                                null
                            }
                            thrw = jsonObject?.let { Throwable(it.getString("errorMessage")) } ?: throwable

                        } catch (e: Exception) {
                            // Non-JSON text or missing keys keep the original throwable. A null
                            // message keeps it too.
                            thrw = throwable
                        }
                        resource = Resource.error(thrw as Throwable)
                    }
                })
            return resource
        }
    }.getLiveData()
}
