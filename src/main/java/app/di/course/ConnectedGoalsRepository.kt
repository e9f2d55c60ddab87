/*
 * Fetches the goals connected to a course for the current user and exposes them as a LiveData
 * Resource. compute() resolves the user id and, only when the network is connected, sends a GET.
 * ConnectedGoalsFetchCallback parses the reply through the injected parser and writes the Resource
 * back into compute's local result. Nothing is cached, so being offline always yields an empty
 * Resource.
 */
package app.di.course

import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import lanrovo.LanroVoBean

class ConnectedGoalsRepository(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<List<LanroVoBean>>
) : SabaMobileRequest(), JsonParser<List<LanroVoBean>> {

    val connectedGoalsPath =
        "/Saba/api/platform/mobile/dashboard/connectedGoals/%s/%s"

    fun getConnectedGoals(courseId: String): LiveData<Resource<List<LanroVoBean>>> =
        object : ComputableLiveData<Resource<List<LanroVoBean>>>(appExecutors) {
            override fun compute(): Resource<List<LanroVoBean>> {
                // Prefers the id held in AppshellConfiguration and falls back to the one saved in
                // SecurePrefs; the non-null assertion throws if the saved value is null.
                val userId =
                    if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().userId))
                        AppshellConfiguration.getInstance().userId!!
                    else
                        SecurePrefs.getInstance().getString("userId")!!
                // Stays an error if the callback has not set result before sendRequest returns.
                var result: Resource<List<LanroVoBean>> =
                    Resource.ResourceFactory.error(Throwable("errorMessage"))
                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    // The path takes the user id first and the course id second, so user u1 and
                    // course c9 give .../connectedGoals/u1/c9.
                    sendRequest(
                        String.format(connectedGoalsPath, userId, courseId),
                        "GET",
                        null, null, null, null,
                        "application/json",
                        true, null, null, false, true,
                        ConnectedGoalsFetchCallback(this@ConnectedGoalsRepository) {
                            result = it
                        }
                    )
                } else {
                    result = Resource.ResourceFactory.empty<List<LanroVoBean>>()
                }
                return result
            }
        }.getLiveData()

    override fun parse(json: String): List<LanroVoBean>? = parser.parse(json)

    class ConnectedGoalsFetchCallback(
        private val repository: ConnectedGoalsRepository,
        private val onResult: (Resource<List<LanroVoBean>>) -> Unit
    ) : ApiCallback {
        override fun onSuccess(response: String) {
            val parsed = repository.parse(response)
            val result = if (parsed != null)
                Resource.ResourceFactory.success<List<LanroVoBean>>(parsed)
            else
                Resource.ResourceFactory.empty<List<LanroVoBean>>()
            onResult(result)
        }

        override fun onError(t: Throwable) {
            onResult(Resource.ResourceFactory.error<List<LanroVoBean>>(t))
        }
    }
}
