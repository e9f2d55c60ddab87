/*
 * Deletes a user's profile picture by sending an HTTP DELETE to a profile URL formatted from the
 * user id, and reports the outcome as LiveData of a Boolean Resource. Each deleteProfilePic call
 * creates its own ComputableLiveData. Its compute formats the URL, calls the inherited
 * sendRequest, and maps onSuccess to success(true) and onError to error(t).
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class ProfilePicRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val urlTemplate = "/Acme/api/businesscomponent/common/profile/%s/profilePic"

    fun deleteProfilePic(userId: String) : LiveData<Resource<Boolean>>{
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {

            override fun compute(): Resource<Boolean> {
                var result : Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                // The single %s takes the user id, so userId 15 gives profile/15/profilePic; the
                // id is inserted as is, without encoding.
                val url = String.format(urlTemplate, userId)
                sendRequest(url,
                        "DELETE",
                        null,
                        null,
                        null,
                        null,
                        "application/json",
                        true,
                        null,
                        null,
                        false,
                        true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                result = Resource.success(true)
                            }

                            override fun onError(t: Throwable) {
                                result = Resource.error(t)
                            }
                        }
                )

                return result
            }
        }.liveData
    }
}
