/*
 * Sends profile updates to the server and keeps an encrypted local copy of the logged-in user's
 * profile in step with the reply. updateProfile posts the request from inside a ComputableLiveData
 * that runs on the given executors. ProfileUpdateCallback parses the server's ProfileApiParser
 * reply and merges only the named sections into the cached file through mergeIntoCache. It then
 * maps the reply to a ProfileACLModel for the LiveData. The same section list chooses both the
 * groups named in the URL and the fields copied into the cache.
 */
package com.garrinix.screens.profile.data

import androidx.lifecycle.LiveData
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.json2.JsonParser
import app.json2.TypeToken
import app.constants.SabaMobileRequest
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * Repository for profile data operations.
 */
class ProfileRepository(
    private val appExecutors: AppExecutors
) : SabaMobileRequest() {

    /**
     * With userId "u1" and groups ["Bio","JobInfo"], the path ends in
     * /people/u1/uiprofile:(Bio,JobInfo). An empty list leaves off the :( ) suffix entirely.
     */
    private fun buildProfileUrl(userId: String, dynamicGroups: List<String>): String {
        val sb = StringBuilder("/Saba/api/people/" + userId + "/uiprofile")
        if (dynamicGroups.isNotEmpty()) {
            sb.append(":(")
            sb.append(dynamicGroups.joinToString(","))
            sb.append(")")
        }
        return sb.toString()
    }

    /**
     * Serializes the whole request with the shared Moshi instance from JsonParser.
     */
    private fun toJsonBody(request: ProfileUpdateRequestModel): String {
        return JsonParser.getMoshi().adapter(ProfileUpdateRequestModel::class.java).toJson(request)
    }

    /**
     * Merges the given sections of the updated profile into the encrypted cached profile file.
     */
    private fun mergeIntoCache(updatedProfile: ProfileApiParser, sections: List<String>) {
        // The cache file sits in the configured files directory. It is decrypted with the userId
        // stored in SecurePrefs, not with the userId passed to updateProfile.
        val filePath = AppshellConfiguration.getInstance().filesDirPath + "//LOGGED_IN_USER_PROFILE.json"
        val userId = SecurePrefs.getInstance().getString("userId")
        val cached = EncryptedFileManager.decryptFileContent(filePath, userId)
        val cachedParser = try {
            val moshi = JsonParser.getMoshi()
            val buffer = Buffer().writeUtf8(cached)
            val reader = JsonReader.of(buffer)
            val type = ProfileLoadTypeToken().type
            // Resolve the adapter from the token's type, unwrapping wildcard arguments
            val adapter: JsonAdapter<ProfileApiParser> = if (type is ParameterizedType) {
                // The adapter is resolved the same way as in ProfileFieldLovConverter.parse: one
                // argument is unwrapped from a wildcard, otherwise the first two arguments are
                // used, otherwise the plain class adapter.
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(ProfileApiParser::class.java, argument))
                } else {
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(ProfileApiParser::class.java, firstArgument, secondArgument))
                }
            } else {
                moshi.adapter(ProfileApiParser::class.java)
            }
            // A bare JSON null is logged via JsonDataException; any other parse error returns null
            // silently.
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // Only JsonDataException is printed, including the one thrown for a bare null. Both
            // catches leave cachedParser null.
            e.printStackTrace()
            null
        } catch (e: Exception) { null }
        // If the cached profile can't be read, nothing is merged and nothing is written back.
        if (cachedParser == null) return

        // Copy each updated section into the cached profile values
        val newProfileApi = sections.fold<String, ProfileApiParser>(cachedParser) { parser, key ->
            val old = parser.values
            // Each known key copies that one field from the server reply into the cached values,
            // replacing it even when the reply's field is null. Unknown keys leave the profile
            // unchanged, and duplicate keys just repeat the same copy. If the cached values object
            // is null, old?.copy gives null, so values stays null for every key.
            when (key) {
                "CentraElement" -> parser.copy(values = old?.copy(centraElement = updatedProfile.values?.centraElement))
                "SecondaryAddressElement" -> parser.copy(values = old?.copy(secondaryAddressElement = updatedProfile.values?.secondaryAddressElement))
                "ObjectiveElement" -> parser.copy(values = old?.copy(objectiveElement = updatedProfile.values?.objectiveElement))
                "LanmeDexElement" -> parser.copy(values = old?.copy(lanmeDexElement = updatedProfile.values?.lanmeDexElement))
                "InternalWorkHistoryElement" -> parser.copy(values = old?.copy(internalWorkHistoryElement = updatedProfile.values?.internalWorkHistoryElement))
                "ImInfoElement" -> parser.copy(values = old?.copy(imInfoElement = updatedProfile.values?.imInfoElement))
                "EducationElement" -> parser.copy(values = old?.copy(educationElement = updatedProfile.values?.educationElement))
                "ExternalWorkHistoryElement" -> parser.copy(values = old?.copy(externalWorkHistoryElement = updatedProfile.values?.externalWorkHistoryElement))
                "BusinessContact" -> parser.copy(values = old?.copy(businessContact = updatedProfile.values?.businessContact))
                "Bio" -> parser.copy(values = old?.copy(bio = updatedProfile.values?.bio))
                "JobInfo" -> parser.copy(values = old?.copy(jobInfo = updatedProfile.values?.jobInfo))
                "LanguageElement" -> parser.copy(values = old?.copy(languageElement = updatedProfile.values?.languageElement))
                "OnlinePerson" -> parser.copy(values = old?.copy(onlinePerson = updatedProfile.values?.onlinePerson))
                "HRInfo" -> parser.copy(values = old?.copy(hRInfo = updatedProfile.values?.hRInfo))
                else -> parser
            }
        }

        // Serializes the merged profile with the adapter resolved from ProfileSaveTypeToken.
        val moshi = JsonParser.getMoshi()
        val jsonString = try {
            val type = ProfileSaveTypeToken().type
            // Resolve the adapter from the token's type, unwrapping wildcard arguments
            val adapter: JsonAdapter<ProfileApiParser> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(ProfileApiParser::class.java, argument))
                } else {
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(ProfileApiParser::class.java, firstArgument, secondArgument))
                }
            } else {
                moshi.adapter(ProfileApiParser::class.java)
            }
            // If serialization throws, the catch yields an empty string.
            adapter.nullSafe().toJson(newProfileApi)
        } catch (e: Exception) { "" }
        // The serialized text, including the empty string from a failed serialization, replaces
        // the file contents. It is encrypted again with the SecurePrefs userId.
        val encKey = SecurePrefs.getInstance().getString("userId")
        EncryptedFileManager.encryptFileContent(filePath, jsonString, encKey)
    }

    /**
     * Returns LiveData whose value comes from compute on the app executors. sections feed both the
     * URL groups and, after a parsed reply, mergeIntoCache.
     */
    fun updateProfile(
        profileUpdateRequestModel: ProfileUpdateRequestModel,
        sections: List<String>,
        userId: String
    ): LiveData<Resource<ProfileACLModel>> {
        return object : ComputableLiveData<Resource<ProfileACLModel>>(appExecutors) {
            override fun compute(): Resource<ProfileACLModel> {
                // Starts as an error Resource. It stays that way when the device is offline, or
                // when no callback has assigned a new value by the time compute returns.
                var result: Resource<ProfileACLModel> =
                    Resource.ResourceFactory.error(Throwable("errorMessage"))

                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    // Sends the request model's Moshi JSON as a POST with content type
                    // application/json. The callback writes its outcome into result through the
                    // lambda.
                    sendRequest(
                        buildProfileUrl(userId, sections),
                        "POST",
                        toJsonBody(profileUpdateRequestModel),
                        null, null, null,
                        "application/json",
                        true, null, null, false, true,
                        ProfileUpdateCallback(this@ProfileRepository, sections) { result = it }
                    )
                }

                return result
            }
        }.getLiveData()
    }

    /**
     * Carries the network reply back to updateProfile. Every outcome reaches the caller only
     * through onResult.
     */
    private class ProfileUpdateCallback(
        private val repository: ProfileRepository,
        private val sections: List<String>,
        private val onResult: (Resource<ProfileACLModel>) -> Unit
    ) : ApiCallback {

        /**
         * onSuccess reads this token's type to choose the adapter for the server reply.
         */
        class ProfileUpdateResponseTypeToken : TypeToken<ProfileApiParser>()

        override fun onSuccess(response: String) {
            try {
                val moshi = JsonParser.getMoshi()
                val buffer = Buffer().writeUtf8(response)
                val reader = JsonReader.of(buffer)
                val profileApi = try {
                    val type = ProfileUpdateResponseTypeToken().type
                    // Resolve the adapter from the token's type, unwrapping wildcard arguments
                    val adapter: JsonAdapter<ProfileApiParser> = if (type is ParameterizedType) {
                        if (type.actualTypeArguments.size == 1) {
                            var argument = type.actualTypeArguments.first()
                            if (argument is WildcardType) {
                                argument = argument.upperBounds.first()
                            }
                            moshi.adapter(Types.newParameterizedType(ProfileApiParser::class.java, argument))
                        } else {
                            var firstArgument = type.actualTypeArguments[0]
                            var secondArgument = type.actualTypeArguments[1]
                            if (firstArgument is WildcardType) {
                                firstArgument = firstArgument.upperBounds.first()
                            }
                            if (secondArgument is WildcardType) {
                                secondArgument = secondArgument.upperBounds.first()
                            }
                            moshi.adapter(
                                Types.newParameterizedType(ProfileApiParser::class.java, firstArgument, secondArgument)
                            )
                        }
                    } else {
                        moshi.adapter(ProfileApiParser::class.java)
                    }
                    // A bare JSON null is rethrown as JsonDataException so it is printed. Other
                    // parse failures also end as null.
                    adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) { null }

                // If the reply can't be parsed, neither branch runs and onResult is never called,
                // so the caller's default value stays.
                if (profileApi != null) {
                    // Merge exceptions are swallowed here, so a problem with the local cache can't
                    // turn a successful update into an error Resource.
                    try { repository.mergeIntoCache(profileApi, sections) } catch (e: Exception) { }
                    val model = ProfileACLMapper.toProfileACLModel(profileApi)
                    onResult(Resource.ResourceFactory.success(model))
                }
            } catch (e: Exception) {
                // Any exception outside the inner parse catch, such as one from ProfileACLMapper,
                // is reported as an error Resource.
                onError(e)
            }
        }

        /**
         * Wraps the throwable as an error Resource and passes it to onResult.
         */
        override fun onError(t: Throwable) {
            onResult(Resource.ResourceFactory.error(t))
        }
    }

    // Type tokens for Moshi cache serialization
    class ProfileLoadTypeToken : TypeToken<ProfileApiParser>()
    /**
     * ProfileLoadTypeToken is used when mergeIntoCache reads the cache, and this one when it
     * writes the cache back. Both are for ProfileApiParser.
     */
    class ProfileSaveTypeToken : TypeToken<ProfileApiParser>()
}
