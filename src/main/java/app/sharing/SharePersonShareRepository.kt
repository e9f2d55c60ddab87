package app.sharing

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

// The SharePersonShareRepository class extends SabaMobileRequest, which is a utility class for making API requests.
class SharePersonShareRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * The [shareData] method takes the JSON body string for the share API request as a parameter.
     * It uses the [ComputableLiveData] class to perform the request.
     * The result is a LiveData object that wraps a Resource object in the success or error state.
     */
    fun shareData(data:String): LiveData<Resource<String>> {
        // Create a new instance of ComputableLiveData.
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // Initialize the result to an error state with a placeholder message.
                // This will be replaced with the actual result once the network operation completes.
                var errorMessage: Throwable = Throwable("errorMessage")
                var result: Resource<String> = Resource.error(errorMessage)
                // Send the API request.
                sendRequest("/Saba/api/sabasocial/share", "POST", data, null, null, null, "application/json", true,
                        null, null, false, true,
                        object : ApiCallback {
                            // The response text is passed through unparsed.
                            override fun onSuccess(response: String) {
                                // If the request is successful, update the result to a success state with the response.
                                result = Resource.success(response)
                            }

                            override fun onError(errorThrowable: Throwable) {
                                // If the request fails, update the result to an error state with the error.
                                result = Resource.error(errorThrowable)
                            }
                        })

                // If no callback has run by now, the placeholder error is what callers observe.
                return result
            }
        }.getLiveData() // Get the LiveData object from the ComputableLiveData object.
    }

}
