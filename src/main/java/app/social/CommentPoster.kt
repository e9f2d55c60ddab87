/*
 * Posts a JSON comment to a discussion object and exposes the outcome as a LiveData Resource.
 */
package app.social

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class CommentPoster(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun postComment(objId : String , postData: String): LiveData<Resource<String>> = object : ComputableLiveData<Resource<String>>(appExecutors) {
        override fun compute(): Resource<String> {
            // Starts as an error, so if neither callback has run by the time sendRequest returns,
            // compute still returns an error Resource.
            var result: Resource<String> = Resource.error(Throwable("errorMessage"))
            // objId is inserted as a path segment, so abc gives .../discussion/comment/abc.
            val query = String.format("/Saba/api/sabasocial/discussion/comment/%s",objId)


            sendRequest(query,"POST",postData,null, null, null, "application/json", true, null, null, false, true,
                object : ApiCallback{
                override fun onSuccess(response: String) {
                    result = Resource.success(response)
                }

                override fun onError(t: Throwable) {
                    result = Resource.error(t)
                }
            })
            return result
        }
    }.liveData

}
