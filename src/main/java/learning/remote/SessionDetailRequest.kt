/*
 * Loads the sessions of a class offering and parses them into a SessionDetailResponseModel.
 * fetchSession returns a ComputableLiveData whose compute sends a GET. It turns the callback
 * outcome into success, into empty when parsing yields null, or into error. Parsing is delegated
 * to the injected SessionDetailParser, which must therefore implement
 * JsonParser<SessionDetailResponseModel>.
 */
package learning.remote

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.learning.certification_curriculam.register.data.SessionDetailResponseModel
import quarovia.SessionDetailParser

class SessionDetailRequest constructor(private val appExecutors: AppExecutors,
                                       private val sessionDetailParser: SessionDetailParser):
    SabaMobileRequest(),
    JsonParser<SessionDetailResponseModel> by sessionDetailParser {

    /**
     * This format is public, so callers can read it. For example, classId "o5" becomes
     * "/Portal/api/learning/offering/o5/session".
     */
    val urlFormat: String="/Portal/api/learning/offering/%s/session"

    fun fetchSession(classId: String): LiveData<Resource<SessionDetailResponseModel>> {
        return object :
            ComputableLiveData<Resource<SessionDetailResponseModel>>(appExecutors) {
            override fun compute(): Resource<SessionDetailResponseModel> {
                // Stays an error unless a callback assigns status before sendRequest returns.
                var status: Resource<SessionDetailResponseModel> =
                    Resource.error(Throwable("errorMessage"))

                var formattedUrl = String.format(urlFormat, classId)
                sendRequest(formattedUrl,
                    "GET", null, null, null, null, "application/json", true, null,
                    null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // parse resolves to sessionDetailParser through the by-delegation on
                            // the class header.
                            val session: SessionDetailResponseModel? = parse(response)

                            status =
                                if (session != null) {
                                    Resource.success(session)
                                } else {
                                    Resource.empty()
                                }
                        }

                        override fun onError(t: Throwable) {
                            status = Resource.error(t)
                        }
                    })
                return status
            }
        }.liveData
    }
}
