/*
 * Deletes one element from a named section of a person's UI profile via HTTP DELETE, exposing the
 * outcome as LiveData of a Boolean Resource. deleteUiProfileElement wraps a ComputableLiveData.
 * Its compute formats the URL, sends the request through the inherited sendRequest and converts
 * the callback into a Resource.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class UiProfileRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val urlTemplate = "/Acme/api/people/%s/uiprofile/%s/ids:%s"

    fun deleteUiProfileElement(userId : String, sectionName: String, elementId: String) : LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {

            override fun compute(): Resource<Boolean> {
                var result : Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                // Arguments fill the three %s slots in order, so (u1, skills, 9) yields
                // people/u1/uiprofile/skills/ids:9; passing them in another order targets a
                // different path.
                val url = String.format(urlTemplate, userId, sectionName, elementId)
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
