/*
 * Loads a user's profile ACL as LiveData: ComputableLiveData runs compute on appExecutors. When
 * the device is online, compute sends a GET to the uiprofile URL, and ProfileAclCallback writes
 * into a shared Ref holder. When offline, and only for the logged-in user, compute decrypts the
 * locally cached response and parses it the same way, using ProfileAclCacheTypeToken. compute
 * returns whatever the holder contains once those steps finish, which is the preset error unless a
 * model was produced.
 */
package app.api3

import androidx.lifecycle.LiveData
import com.garrinix.screens.profile.data.ProfileACLMapper
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.json2.JsonParser
import kotlin.jvm.internal.Ref
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ProfileAclFetcher(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * %s is filled with the user id, e.g. "u1" gives "/Saba/api/people/u1/uiprofile".
     */
    private val urlTemplate: String = "/Saba/api/people/%s/uiprofile"

    fun getProfileAcl(userId: String): LiveData<Resource<ProfileACLModel?>?> {
        val model = object : ComputableLiveData<Resource<ProfileACLModel?>?>(appExecutors) {
            override fun compute(): Resource<ProfileACLModel?>? {
                val result = Ref.ObjectRef<Resource<ProfileACLModel?>?>()
                // This preset error is the result when offline for another user, and whenever
                // parsing yields no model.
                result.element = Resource.error(Throwable("errorMessage"))
                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    // A JSON GET with no body. The callback gets userId so it can decide whether
                    // to cache the response.
                    sendRequest(
                        String.format(urlTemplate, userId), "GET",
                        null, null,
                        null, null, "application/json",
                        true, null, null,
                        false, true,
                        ProfileAclCallback(userId, result)
                    )
                } else if (userId == SecurePrefs.getInstance().getString("userId")) {
                    //get local data of profile
                    val profileJsonString = EncryptedFileManager.decryptFileContent(AppshellConfiguration.getInstance().filesDirPath + "//LOGGED_IN_USER_PROFILE.json", SecurePrefs.getInstance().getString("userId"))
                    // Stays null unless the cached JSON parses to a non-null ProfileApiParser.
                    var apiParser: ProfileApiParser? = null
                    try {
                        val moshi = JsonParser.getMoshi()
                        // Any exception while reading or parsing the decrypted text is swallowed
                        // by the outer catch, leaving the preset error.
                        val reader = JsonReader.of(Buffer().writeUtf8(profileJsonString))

                        // A null parse result counts as a failure and yields no model
                        val parsed: Any? = try {
                            // The token's type decides which adapter is built below.
                            val type: Type = ProfileAclCacheTypeToken().type!!

                            // Build the adapter from the token's type arguments, if any
                            val adapter = if (type is ParameterizedType) {
                                if (type.actualTypeArguments.size == 1) {
                                    // A single type argument is unwrapped from a wildcard to its
                                    // first upper bound and applied to ProfileApiParser.
                                    var arg = type.actualTypeArguments.first()
                                    if (arg is WildcardType) {
                                        arg = arg.upperBounds.first()
                                    }
                                    moshi.adapter<Any?>(
                                        Types.newParameterizedType(
                                            ProfileApiParser::class.java, arg
                                        )
                                    )
                                } else {
                                    // Only the first two type arguments are used, each unwrapped
                                    // the same way.
                                    var arg0 = type.actualTypeArguments[0]
                                    var arg1 = type.actualTypeArguments[1]
                                    if (arg0 is WildcardType) {
                                        arg0 = arg0.upperBounds.first()
                                    }
                                    if (arg1 is WildcardType) {
                                        arg1 = arg1.upperBounds.first()
                                    }
                                    moshi.adapter<Any?>(
                                        Types.newParameterizedType(
                                            ProfileApiParser::class.java, arg0, arg1
                                        )
                                    )
                                }
                            } else {
                                // A non-parameterized type gets a plain ProfileApiParser adapter.
                                moshi.adapter(ProfileApiParser::class.java)
                            }

                            // Lenient mode accepts non-strict JSON. A JSON null is turned into
                            // JsonDataException so it is logged, while other exceptions are
                            // dropped silently; both give null.
                            adapter.lenient().fromJson(reader) ?: throw JsonDataException()
                        } catch (e: JsonDataException) {
                            // Unlike ProfileAclCallback, no exception here escapes, so a corrupt
                            // cache gives the preset error instead of throwing.
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            null
                        }
                        apiParser = parsed as ProfileApiParser?
                    } catch (ignored: Exception) {
                    }
                    // Only a successful parse replaces the preset error with Resource.success.
                    if (apiParser != null) {
                        val profileAcl = ProfileACLMapper.toProfileACLModel(apiParser)
                        result.element = Resource.success(profileAcl)
                    }
                }
                // Returns the holder's current value, set either by the callback or by the offline
                // branch.
                return result.element
            }
        }
        // Observers receive the value that compute returns.
        return model.getLiveData()
    }
}
