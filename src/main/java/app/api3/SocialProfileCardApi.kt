/*
 * Fetches a person's social profile card and decodes it with Moshi into ProfileActions, delivered
 * as LiveData of Resource<ProfileActions>. getSocialProfileCard formats the user id into the path
 * and runs one GET inside a ComputableLiveData built with the given AppExecutors. On success, the
 * callback picks a Moshi adapter from the type reported by a TypeToken and decodes the body
 * through a JsonReader. It then writes either success or the parse error into the local result,
 * which compute returns after sendRequest. Request failures arrive through onError instead.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.json2.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.profile.data.ProfileActions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import org.json.JSONException
import com.squareup.moshi.JsonDataException
import okio.Buffer

class SocialProfileCardApi(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * The user id fills %s, so "u42" gives .../getPersonSocialProfileCard/u42.
     */
    private val path = "/Acme/api/people/getPersonSocialProfileCard/%s"

    fun getSocialProfileCard(userId: String): LiveData<Resource<ProfileActions>> {
        return object : ComputableLiveData<Resource<ProfileActions>>(appExecutors) {
            override fun compute(): Resource<ProfileActions> {
                // Stays an error when a callback never runs, when parsing fails or when the body
                // is JSON null. onError and a failed parse replace it with the real cause.
                var result: Resource<ProfileActions> =
                    Resource.ResourceFactory.error<ProfileActions>(Throwable("errorMessage"))
                sendRequest(
                    String.format(path, userId),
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

                        override fun onSuccess(response: String) {
                            try {
                                var profileActions: ProfileActions? = null
                                val moshi = JsonParser.getMoshi()
                                // The body is written as UTF-8 into an okio Buffer so that Moshi's
                                // JsonReader can stream it, and one fromJson call below consumes
                                // the reader.
                                val reader = JsonReader.of(Buffer().writeUtf8(response))
                                var parsed: Any? = null
                                try {
                                    // The type is read from an anonymous TypeToken subclass, and
                                    // its runtime kind decides which adapter branch below runs.
                                    val type = object : TypeToken<ProfileActions>() {}.type
                                    // Generic tokens get an adapter built from their (upper-bounded) type arguments
                                    val adapter: JsonAdapter<ProfileActions> = if (type is ParameterizedType) {
                                        // With exactly one type argument, a wildcard is replaced
                                        // by its first upper bound: "? extends Foo" gives Foo, and
                                        // a bare "?" gives Object.
                                        if (type.actualTypeArguments.size == 1) {
                                            var argument = type.actualTypeArguments.first()
                                            if (argument is WildcardType) {
                                                argument = argument.upperBounds.first()
                                            }
                                            moshi.adapter<ProfileActions>(
                                                Types.newParameterizedType(ProfileActions::class.java, argument)
                                            )
                                        } else {
                                            // Any argument count other than one lands here, and
                                            // only indexes 0 and 1 are read. With three arguments
                                            // the third is dropped. With zero, index 0 throws
                                            // ArrayIndexOutOfBoundsException, which the Exception
                                            // catch below turns into an error result.
                                            var firstArgument = type.actualTypeArguments[0]
                                            var secondArgument = type.actualTypeArguments[1]
                                            if (firstArgument is WildcardType) {
                                                firstArgument = firstArgument.upperBounds.first()
                                            }
                                            if (secondArgument is WildcardType) {
                                                secondArgument = secondArgument.upperBounds.first()
                                            }
                                            moshi.adapter<ProfileActions>(
                                                Types.newParameterizedType(
                                                    ProfileActions::class.java,
                                                    firstArgument,
                                                    secondArgument
                                                )
                                            )
                                        }
                                    } else {
                                        // A type that is not parameterized, such as a plain class,
                                        // uses the adapter for ProfileActions directly.
                                        moshi.adapter(ProfileActions::class.java)
                                    }
                                    // nonNull() makes the adapter throw JsonDataException when the
                                    // body is JSON null, and the elvis throw covers any other null
                                    // return. So parsed is non-null whenever this line completes.
                                    parsed = adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
                                } catch (e: JsonDataException) {
                                    // This logs and keeps the cause. parsed stays null, so this
                                    // error is returned.
                                    e.printStackTrace()
                                    result = Resource.ResourceFactory.error(e)
                                } catch (e: Exception) {
                                    // Any other parse failure is returned as the error result
                                    result = Resource.ResourceFactory.error(e)
                                }
                                if (parsed != null) {
                                    // The cast matches the adapter's declared type, so it holds
                                    // for any value that reached parsed.
                                    profileActions = parsed as ProfileActions
                                }
                                // Success is set only when parsing produced a value. A failed
                                // parse does not call onError; the catches above record its cause.
                                profileActions?.apply {
                                    result = Resource.ResourceFactory.success(this)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(t: Throwable) {
                            // Failures reported by sendRequest replace the default error with
                            // their own Throwable.
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )
                return result
            }
        }.liveData
    }
}
