/*
 * Handles the server's reply to a profile ACL request. It parses the JSON body into
 * ProfileApiParser with Moshi, maps it to ProfileACLModel, and writes the outcome into the shared
 * Ref holder that ProfileAclFetcher returns from compute. When the requested user is the logged-in
 * user, it also encrypts the raw response into a file, which the fetcher's offline branch
 * decrypts, and saves the picture URL. Any failure outside the parse-error catch ends in onError,
 * which replaces the holder's value with Resource.error.
 */
package app.api3

import com.garrinix.screens.profile.data.ProfileACLMapper
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.ApiCallback
import app.core.Resource
import app.json2.JsonParser
import kotlin.jvm.internal.Ref
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * result is owned by the caller. onSuccess sets its element only on a successful parse, so a null
 * parse leaves the caller's preset value in place.
 */
class ProfileAclCallback(private val userId: String?, private val result: Ref.ObjectRef<Resource<ProfileACLModel?>?>) :
    ApiCallback {

    override fun onSuccess(response: String) {
        try {
            val moshi = JsonParser.getMoshi()

            // The response string is wrapped in an okio Buffer so Moshi can stream it.
            val reader = JsonReader.of(Buffer().writeUtf8(response))

            // A null parse result counts as a failure and yields no model
            val parsed: Any? = try {
                val type: Type = ProfileAclNetTypeToken().type!!
                val adapter = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        // With one type argument, a wildcard is replaced by its first upper bound,
                        // for example ? extends X becomes X, before ProfileApiParser is
                        // parameterized with it.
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
                        // Two or more arguments: only the first two are used, each unwrapped from
                        // a wildcard the same way.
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
                    // A plain, non-parameterized type gets a direct ProfileApiParser adapter.
                    moshi.adapter(ProfileApiParser::class.java)
                }

                // A JSON null is logged and gives null; any other parse error reaches onError.
                adapter.lenient().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                // The JsonDataException thrown for a JSON null ends here too, so a body of null
                // gives no model rather than an error.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                // Every other parse exception is rethrown so the outer catch passes it to onError.
                throw e
            }
            val apiParser = parsed as ProfileApiParser?
            if (apiParser != null) {
                val model = ProfileACLMapper.toProfileACLModel(apiParser)
                // Caching failures are swallowed so the parsed model is still delivered.
                try {
                    // Cache the logged-in user's profile for offline use
                    if (userId == SecurePrefs.getInstance().getString("userId")) {
                        // The raw response text is stored, not the mapped model, so a later read
                        // must parse it again.
                        EncryptedFileManager.encryptFileContent(
                            AppshellConfiguration.getInstance().filesDirPath + "/LOGGED_IN_USER_PROFILE.json",
                            response,
                            SecurePrefs.getInstance().getString("userId")
                        )
                        // The profile picture URL is stored under the profileImg key.
                        SecurePrefs.getInstance().putString(
                            "profileImg",
                            apiParser.pictureURL
                        )
                    }
                } catch (ignored: Exception) {
                }
                val profileAcl =model
                result.element = Resource.success(profileAcl)
            }
        } catch (e: Exception) {
            // Covers rethrown parse errors and exceptions from the mapper.
            onError(e)
        }
    }

    override fun onError(t: Throwable) {
        result.element = Resource.error(t)
    }
}
