/*
 * Loads one person's profile and exposes it as LiveData of a Resource that is either success or
 * error. When the device is online, it sends a GET for the user's profile path and parses the JSON
 * body with Moshi into BizProfileApiModel. It then reduces that model to a BizProfileModel built
 * from the first listed person. If the requested user is the logged-in user stored in SecurePrefs,
 * the raw response is also written encrypted to a file, and the picture URL is saved. When
 * offline, only that logged-in user's profile can be produced, by decrypting that file and parsing
 * it the same way.
 */
package com.garrinix.screens.profile.data

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.json2.JsonParser
import app.json2.TypeToken
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import com.squareup.moshi.JsonDataException
import okio.Buffer

class BizProfileRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * The %s is filled with the user id, so "u1" gives "/Saba/api/people/u1/profile:Team".
     */
    private val profilePathTemplate = "/Saba/api/people/%s/profile:Team"

    /**
     * Returns a [LiveData] which loads the profile for the given userId.
     * @param userId the user whose profile should be loaded.
     */
    fun loadProfile(userId: String): LiveData<Resource<BizProfileModel>> {
        return object : ComputableLiveData<Resource<BizProfileModel>>(appExecutors) {
            override fun compute(): Resource<BizProfileModel> {
                // The result defaults to an error. It stays an error unless a callback assigns
                // something else before sendRequest returns, because compute() returns whatever
                // is in profileResource at that point.
                var profileResource: Resource<BizProfileModel> = Resource.error(Throwable("errorMessage"))
                // This check alone decides between the network branch and the cached-file branch,
                // and it is read again on each compute.
                if (AppshellConfiguration.instance.isNetworkConnectedWithContext) {
                    val behaviour = String.format(profilePathTemplate, userId)
                    // The GET call, the JSON content type and the positional flags are passed
                    // straight to sendRequest. The callbacks below write into profileResource,
                    // which this compute() returns.
                    sendRequest(behaviour, "GET", null, null, null,
                            null, "application/json", true,
                            null, null, false, true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            try {
                                val moshi = JsonParser.getMoshi()
                                // The response string is wrapped in an okio Buffer as UTF-8 so
                                // that Moshi's streaming reader can consume it.
                                val reader = JsonReader.of(Buffer().writeUtf8(response))
                                // A null fromJson result or any parse exception turns into a null
                                // adapter. The exception is passed to onError, which sets
                                // profileResource to an error carrying that cause.
                                val adapter = try {
                                    // When the token's type is parameterized, each wildcard
                                    // argument is replaced by its first upper bound before the
                                    // adapter is requested. One argument and two arguments are
                                    // handled, and any argument past the second is not read. When
                                    // the type is not parameterized, the adapter is requested for
                                    // the plain class.
                                    val type = object : TypeToken<BizProfileApiModel>() {}.type
                                    val jsonAdapter = if (type is ParameterizedType) {
                                        (if (type.actualTypeArguments.size == 1) {
                                            var argumentType: Type = type.actualTypeArguments.first()
                                            if (argumentType is WildcardType) {
                                                argumentType = argumentType.upperBounds.first()
                                            }
                                            moshi.adapter<BizProfileApiModel>(Types.newParameterizedType(BizProfileApiModel::class.java, argumentType))
                                        } else {
                                            var firstType: Type = type.actualTypeArguments[0]
                                            var secondType: Type = type.actualTypeArguments[1]
                                            if (firstType is WildcardType) {
                                                firstType = firstType.upperBounds.first()
                                            }
                                            if (secondType is WildcardType) {
                                                secondType = secondType.upperBounds.first()
                                            }
                                            moshi.adapter<BizProfileApiModel>(Types.newParameterizedType(BizProfileApiModel::class.java, firstType, secondType))
                                        })!!
                                    } else {
                                        moshi.adapter(BizProfileApiModel::class.java)!!
                                    }
                                    // Turning a null body into JsonDataException sends the JSON
                                    // literal null down the same failure path as malformed JSON.
                                    jsonAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                                } catch (e: JsonDataException) {
                                    e.printStackTrace()
                                    onError(e)
                                    null
                                } catch (e: Exception) {
                                    onError(e)
                                    null
                                }
                                // Despite its name, this value is the parsed BizProfileApiModel,
                                // or null after a failure that onError has already reported.
                                if (adapter != null) {
                                    val profileModel = toProfileModel(adapter)
                                    try {
                                        // Cache the logged-in user's profile for offline use
                                        if (userId == SecurePrefs.getInstance().getString("userId")) {
                                            val profileJsonPath = AppshellConfiguration.instance.filesDirPath + "/" + "LOGGED_IN_USER_PROFILE.json"
                                            // The raw response is stored rather than the converted
                                            // model, so the offline branch can parse it again with
                                            // the same Moshi logic.
                                            EncryptedFileManager.encryptFileContent(profileJsonPath, response, SecurePrefs.getInstance().getString("userId"))
                                            // The first person's pictureUrl is stored, with
                                            // fullPictureUrl as the fallback. The value is null
                                            // when both are missing or when any link in the chain
                                            // is null.
                                            SecurePrefs.getInstance().putString("profileImg", adapter.profile?.elements?.personList?.get(0)?.pictureUrl
                                                    ?: adapter.profile?.elements?.personList?.get(0)?.fullPictureUrl)
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // This is set after the caching attempt, and any exception
                                    // thrown by caching is swallowed above, so a cache failure
                                    // still yields success.
                                    profileResource = Resource.success(profileModel)
                                }
                            } catch (e: Exception) {
                                // This catch covers failures outside the inner parse, such as an
                                // exception from toProfileModel, and routes them to the error
                                // result as well.
                                onError(e)
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            profileResource = Resource.error(throwable)
                        }
                    })

                } else {
                    // Offline: only the cached profile of the logged-in user is available
                    if (userId == SecurePrefs.getInstance().getString("userId")) {
                        val profileJsonPath = AppshellConfiguration.instance.filesDirPath + "//" + "LOGGED_IN_USER_PROFILE.json"
                        val profileJson = EncryptedFileManager.decryptFileContent(profileJsonPath,
                                SecurePrefs.getInstance().getString("userId"))

                        // Parsing here mirrors the online branch, but failures call no callback.
                        // They just give null, so profileResource keeps its default error.
                        val adapter = try {
                            val moshi = JsonParser.getMoshi()
                            val reader = JsonReader.of(Buffer().writeUtf8(profileJson))
                            try {
                                val type = object : TypeToken<BizProfileApiModel>() {}.type
                                val jsonAdapter = if (type is ParameterizedType) {
                                    (if (type.actualTypeArguments.size == 1) {
                                        var argumentType: Type = type.actualTypeArguments.first()
                                        if (argumentType is WildcardType) {
                                            argumentType = argumentType.upperBounds.first()
                                        }
                                        moshi.adapter<BizProfileApiModel>(Types.newParameterizedType(BizProfileApiModel::class.java, argumentType))
                                    } else {
                                        var firstType: Type = type.actualTypeArguments[0]
                                        var secondType: Type = type.actualTypeArguments[1]
                                        if (firstType is WildcardType) {
                                            firstType = firstType.upperBounds.first()
                                        }
                                        if (secondType is WildcardType) {
                                            secondType = secondType.upperBounds.first()
                                        }
                                        moshi.adapter<BizProfileApiModel>(Types.newParameterizedType(BizProfileApiModel::class.java, firstType, secondType))
                                    })!!
                                } else {
                                    moshi.adapter(BizProfileApiModel::class.java)!!
                                }
                                jsonAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                            } catch (e: JsonDataException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                null
                            }
                        } catch (e: Exception) {
                            null
                        }
                        // A missing or unreadable cache, or a request for any other user while
                        // offline, leaves the default error in place.
                        if (adapter != null) {
                            profileResource = Resource.success(toProfileModel(adapter))
                        }
                    }
                }
                // The network branch sets this value only through the callbacks, so it reflects
                // whatever they assigned before sendRequest returned.
                return profileResource
            }

        }.getLiveData()


    }

    /**
     * Only index 0 of personList is used. A null or empty list, or a null first entry, returns
     * null. The manager and the org are reduced to their displayName.
     */
    private fun extractPerson(profileApiModel: BizProfileApiModel): BizProfileModel.Person? {
        var person: BizProfileModel.Person? = null
        if (!profileApiModel.profile?.elements?.personList.isNullOrEmpty()) {
            profileApiModel.profile?.elements?.personList?.get(0)?.let {
                val parsedPerson = BizProfileModel.Person(it.employeeId, it.fullName,
                        it.title, it.directManager?.displayName,
                        it.email, it.workPhone,
                        it.pictureUrl,
                        it.org?.displayName)
                person = parsedPerson
            }

        }

        return person
    }

    /**
     * The person can be null, so an empty personList gives BizProfileModel(null) rather than an
     * error.
     */
    fun toProfileModel(profileApiModel: BizProfileApiModel): BizProfileModel {
        val person = extractPerson(profileApiModel)
        return BizProfileModel(person)
    }
}
