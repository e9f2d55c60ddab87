/*
 * Loads one workspace's details as LiveData of a Resource, using a GET on urlTemplate with fixed
 * paging of the first 50 entries. Success responses go through the injected parser, and a null
 * result becomes an empty Resource. Failures are reworded from the server's error JSON where
 * possible. The final result is logged before it is returned.
 */
package app.social

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.mapping.WorkspaceDetailParser
import com.garrinix.screens.workspace.data.WorkspaceDetailBean
import com.garrinix.util.LogUtil
import org.json.JSONObject

class WorkspaceDetailLoader(private val executors: AppExecutors, private val parser: WorkspaceDetailParser) : SabaMobileRequest(),JsonParser<WorkspaceDetailBean> {
    val urlTemplate = "/Saba/api/sabasocial/workspace/%s?expand=ALL&preferences=beginIndex:0,limit:50"


    fun getWorkspaceDetail(workspaceId: String): LiveData<Resource<WorkspaceDetailBean>> = object : ComputableLiveData<Resource<WorkspaceDetailBean>>(executors) {
        override fun compute(): Resource<WorkspaceDetailBean> {
            // Kept as an error if neither callback has run when sendRequest returns.
            var result: Resource<WorkspaceDetailBean> = Resource.error(Throwable("errorMessage"))
            val query = String.format(urlTemplate,workspaceId)
            sendRequest(query, "GET", null, null, null, null, "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val data = parse(response)
                            result = if (data != null) Resource.success(data) else Resource.empty()
                        }

                        override fun onError(t: Throwable) {
                            // Prefer the server's error message when the body is a SabaException JSON
                            try {
                                // For a message like {"SabaException":{"errorMessage":"Not
                                // found"}} the Resource carries Throwable("Not found"); a null
                                // message keeps t.
                                val message = t.message
                                result = if(message != null){
                                    val jsonRemoteErrorMessage = JSONObject(message)
                                    val remoteMsg = jsonRemoteErrorMessage.getJSONObject("SabaException").getString("errorMessage")
                                    Resource.error(Throwable(remoteMsg))
                                }else {
                                    Resource.error(t)
                                }
                            } catch (e: Exception) {
                                // Non-JSON messages, or a missing SabaException or errorMessage
                                // key, throw JSONException above, so the original throwable is
                                // kept.
                                result = Resource.error(t)
                            }
                        }
                    })
            LogUtil.logLong("result--------------", result.toString())
            return result
        }
    }.liveData

    /**
     * Delegates to the injected parser so the success callback can parse through this class.
     */
    override fun parse(json: String): WorkspaceDetailBean? {
        return parser.parse(json)

    }

}
