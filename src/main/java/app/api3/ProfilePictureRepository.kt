/*
 * Sends a user's profile picture through the inherited uploadImage call and reports the outcome as
 * LiveData of Resource<Boolean>. The compute method returns whatever the ApiCallback stored in a
 * local result.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class ProfilePictureRepository(
    private val appExecutors: AppExecutors
) : SabaMobileRequest() {

    /**
     * The %s is filled with the user id. The query flags are the same for every call.
     */
    private val pictureUrlFormat =
        "/Saba/api/businesscomponent/common/profile/%s/profilePicture" +
                "?supportUpScale=false&useFullImage=true"

    fun loadProfilePicture(userId: String, fileType: String): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {
                var result: Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                uploadImage(
                    String.format(pictureUrlFormat, userId),
                    fileType,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // The response body is ignored, and any success reports true.
                            result = Resource.success(true)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )
                // If no callback has run when uploadImage returns, the default error Resource is
                // returned.
                return result
            }
        }.liveData
    }
}
