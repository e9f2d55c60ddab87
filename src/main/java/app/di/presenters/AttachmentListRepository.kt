/*
 * Fetches the attachments of one task with a GET request and exposes them as LiveData.
 * getAttachments fills the path from the task id and calls the inherited sendRequest. On success
 * it passes the body to parse, which hands it to the injected AttachmentListParser. Callers
 * receive Resource.success with the list, Resource.empty when the parser returns null, or
 * Resource.error with the thrown error.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.LearningActivity
import app.constants.SabaMobileRequest

class AttachmentListRepository(
    private val appExecutors: AppExecutors,
    private val parser: AttachmentListParser) : SabaMobileRequest(), JsonParser<ArrayList<LearningActivity>?> {

    override fun parse(json: String): ArrayList<LearningActivity>? {
        return parser.parse(json)
    }

    val urlTemplate = "/Saba/api/performance/brilalor/%s/getAttachments"

    fun getAttachments(taskid: String): LiveData<Resource<ArrayList<LearningActivity>>> {
        return object : ComputableLiveData<Resource<ArrayList<LearningActivity>>>(appExecutors) {
            override fun compute(): Resource<ArrayList<LearningActivity>> {
                // The result stays this preset error unless a callback replaces it before compute
                // returns.
                var result: Resource<ArrayList<LearningActivity>> = Resource.error(Throwable("errorMessage"))
                val requestURL = String.format(urlTemplate, taskid)
                sendRequest(requestURL, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        val list = parse(response)
                        if (list != null) {
                            result = Resource.success(list)
                        } else {
                            // The parser returns null on any JSON error, so a malformed body shows
                            // up as empty, not as an error.
                            result = Resource.empty()
                        }
                    }
                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }
                })
                return result
            }
        }.liveData
    }
}
