/*
 * Posts check-in data for a user as JSON, running sendRequest inside compute() of a
 * ComputableLiveData on appExecutors. compute returns whatever CheckInPostCallback left in the
 * ObjectRef once sendRequest returns. If no callback fires, the preset error is what gets
 * delivered.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import kotlin.jvm.internal.Ref

class CheckInPostRequest(private val appExecutors: AppExecutors) : SabaMobileRequest() {
    /**
     * String.format fills %s with userId.
     */
    val url = "/Saba/api/performance/conversation/checkinFromConversation/%s"

    fun checkInFromConversation(userId: String, postData: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // Filled in by the callback while the request runs
                val ec = Ref.ObjectRef<Resource<String>>()
                ec.element = Resource.error(Throwable("errorMessage"))
                this@CheckInPostRequest.sendRequest(String.format(url, userId),"POST",postData,null,null,null,"application/json",true,null,null,false,true,CheckInPostCallback(ec))
                return ec.element
            }
        }.liveData
    }
}
