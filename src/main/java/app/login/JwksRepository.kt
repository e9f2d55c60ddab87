/*
 * Fetches the JWKS document for mobile auth with a GET on a background executor and returns the
 * raw JSON text as a LiveData Resource, without parsing the keys.
 */
package app.login

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class JwksRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun fetchJwks(): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                //initialized with generic error.
                var responseData: Resource<String> = Resource.error(Throwable("errorMessage"))

                // Sends no body and no extra headers; the result is whichever Resource a callback
                // set before sendRequest returns, or the initial error if none did.
                sendRequest(jwks, "GET", null, null, null, null, "application/json", true, null,
                        null,
                        true,
                        true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                responseData = Resource.success(response)
                            }

                            override fun onError(t: Throwable) {
                                responseData = Resource.error(t)
                            }
                        }
                )

                return responseData
            }
        }.liveData
    }

    /**
     * The path is built lazily on first access, which happens inside compute on the executor
     * thread.
     */
    private val jwks: String by lazy {
        "/Saba/api/jwk/mobile_auth/.well-known/jwks.json"
    }
}
