/*
 * Loads the Registrations component metadata as LiveData. fetchMeta wraps a GET in a
 * ComputableLiveData; its callback parses the body through the injected parser and stores a
 * success, or an error when parsing yields null or the request fails. compute returns whatever the
 * callback stored once sendRequest returns, falling back to the initial error when no callback has
 * run.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.core.Resource.ResourceFactory
import attachments.SabaMessage

class RegistrationMetaRequest(private val appExecutors: AppExecutors, private val parser: JsonParser<SabaMessage>) :
    SabaMobileRequest(), JsonParser<SabaMessage> {

        /**
         * A fixed path with no parameters, so every call fetches the same metadata.
         */
        private val endpoint = "/Saba/api/component/Registrations/meta"
    fun fetchMeta(): LiveData<Resource<SabaMessage>> {

        return object : ComputableLiveData<Resource<SabaMessage>>(appExecutors) {
            override fun compute(): Resource<SabaMessage> {
                var responseRes: Resource<SabaMessage> =
                    ResourceFactory.error(Throwable("errorMessage"))

                sendRequest(
                    this@RegistrationMetaRequest.endpoint,
                    "GET",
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
                        override fun onSuccess(value: String) {
                            val message = parse(value)
                            // An unparseable body gives an error.
                            responseRes = when(message != null) {
                                true -> ResourceFactory.success(message)
                                false -> ResourceFactory.error(Throwable("errorMessage"))
                            }
                        }
                        override fun onError(t: Throwable) {
                            // Unlike the other requests here, the throwable is passed on as is
                            // rather than wrapped.
                            responseRes = ResourceFactory.error(t)
                        }

                    }
                )

                return responseRes
            }

        }.liveData
    }

    /**
     * Only delegates; a null result is what onSuccess treats as a parse failure.
     */
    override fun parse(json: String): SabaMessage? {
        return parser.parse(json)
    }

}
