/*
 * Posts a JSON transcript body and exposes the outcome as LiveData computed on the app executors.
 * compute starts from a placeholder error, sends the request, and lets the success or error
 * callback overwrite it before returning. If neither callback has run by the time sendRequest
 * returns, observers get the placeholder. Successful bodies go through the injected
 * TranscriptParser, and failure messages are taken from a JSON errorMessage field when there is
 * one.
 */
package app.injection.singletons

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import org.json.JSONException
import org.json.JSONObject

class TranscriptRepository(private val appExecutors: AppExecutors, private val parser: TranscriptParser) : SabaMobileRequest(), JsonParser<JSONObject> {

    private val path = "/Saba/api/learning/transcript/"

    /**
     * Delegates to the injected parser; postTranscript treats a null result as a failure.
     */
    override fun parse(json: String): JSONObject? {
        return parser.parse(json)
    }

    fun postTranscript(postBody: String, header: HashMap<String, String>?): LiveData<Resource<JSONObject>> {

        return object : ComputableLiveData<Resource<JSONObject>>(appExecutors) {
            override fun compute(): Resource<JSONObject> {

                var result: Resource<JSONObject> = Resource.error(Throwable("errorMessage"))
                // Sends postBody to the transcript path as a JSON POST with the caller's headers.
                sendRequest(path, "POST", postBody, null, null, null, "application/json", true, null, header, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        val jsonObject = this@TranscriptRepository.parse(response)
                        result = if (jsonObject != null) {
                            Resource.success(jsonObject)
                        } else {
                            // The generic error message
                            Resource.error(Throwable(AppContext.getContext().getString(R.string.res_actionFailed)))
                        }
                    }

                    override fun onError(t: Throwable) {
                        // For example, a message of {"errorMessage":"Not allowed"} yields Not
                        // allowed. A plain message such as timeout throws JSONException and keeps
                        // the generic text, and so does a JSON object without that key.
                        var errorMessage: String? = AppContext.getContext().getString(R.string.res_actionFailed)
                        val message = t.message
                        if (message != null) {
                            try {
                                val errorModel = JSONObject(message)
                                errorMessage = errorModel.getString("errorMessage")
                            } catch (e: JSONException) {
                                // The generic message stays when the message is not such an object.
                            }
                        }
                        if (errorMessage == null) {
                            errorMessage = AppContext.getContext().getString(R.string.res_actionFailed)
                        }
                        result = Resource.error(Throwable(errorMessage))
                    }

                })
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }

}
