/*
 * Fetches a profile field's list-of-values model as LiveData. ComputableLiveData runs compute on
 * appExecutors, compute sends a GET to the given endpoint, and ProfileFieldLovCallback writes into
 * a shared Ref holder that compute then returns. The fetcher also implements JsonParser by
 * delegating to the injected parser, so the callback parses through it, and the same class can
 * serve single or collection parsers.
 */
package app.api3

import androidx.lifecycle.LiveData
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import kotlin.jvm.internal.Ref

class ProfileFieldLovFetcher(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<ProfileFieldLovModel>
) : SabaMobileRequest(), JsonParser<ProfileFieldLovModel> {

    fun getFieldLov(urlEndpoint: String): LiveData<Resource<ProfileFieldLovModel?>?> {
        val model = object : ComputableLiveData<Resource<ProfileFieldLovModel?>?>(appExecutors) {
            override fun compute(): Resource<ProfileFieldLovModel?>? {
                val result = Ref.ObjectRef<Resource<ProfileFieldLovModel?>?>()
                // Returned unchanged if the callback never sets a value.
                result.element = Resource.error(Throwable("errorMessage"))
                sendRequest(
                    urlEndpoint, "GET",
                    null, null,
                    null, null, "application/json",
                    true, null, null,
                    false,
                    true,
                    ProfileFieldLovCallback(
                        this@ProfileFieldLovFetcher,
                        result
                    )
                )
                // Returns whichever of success, empty or error the callback set, or else the
                // preset error.
                return result.element
            }
        }
        return model.getLiveData()
    }

    /**
     * Pure delegation: the format handled depends on which parser was injected.
     */
    override fun parse(json: String): ProfileFieldLovModel? {
        return parser.parse(json)
    }
}
