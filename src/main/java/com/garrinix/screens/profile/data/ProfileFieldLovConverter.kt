/*
 * Turns a raw list-of-values response string into a ProfileFieldLovModel. The text is first
 * rewritten to drop some wrapper tokens and to flatten doubled brackets. It is then read with a
 * Moshi adapter for ProfileSearchFieldLovModel, and each of that model's data entries becomes one
 * ProfileFieldLovModel item. Parse failures are caught inside parse and produce an empty model.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.json2.JsonParser
import app.json2.TypeToken
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * Parses a raw profile-field LOV response into [ProfileFieldLovModel].
 */
class ProfileFieldLovConverter : app.core.JsonParser<ProfileFieldLovModel> {

    /**
     * parse reads this token's type to decide which Moshi adapter to build.
     */
    class ProfileFieldLovTypeToken : TypeToken<ProfileSearchFieldLovModel>()

    override fun parse(json: String): ProfileFieldLovModel {
        // Clean up the response before parsing:
        // - Remove "list", entries
        // - Flatten nested arrays [[ ]]
        // - Remove "@type":"map", metadata
        val cleanedJson = json
            .replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")

        val moshi = JsonParser.getMoshi()
        val buffer = Buffer().writeUtf8(cleanedJson)
        val reader = JsonReader.of(buffer)
        val searchFieldLovModel = try {
            val type = ProfileFieldLovTypeToken().type
            // Resolve the adapter from the token's type, unwrapping wildcard arguments
            val adapter: JsonAdapter<ProfileSearchFieldLovModel> = if (type is ParameterizedType) {
                // With one type argument, a wildcard is replaced by its first upper bound before
                // the parameterized type is built.
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(ProfileSearchFieldLovModel::class.java, argument))
                } else {
                    // Any other argument count reads exactly the first two arguments and unwraps
                    // each one the same way.
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(
                        Types.newParameterizedType(ProfileSearchFieldLovModel::class.java, firstArgument, secondArgument)
                    )
                }
            } else {
                // A token that is not parameterized uses the plain class adapter.
                moshi.adapter(ProfileSearchFieldLovModel::class.java)
            }
            // A bare JSON null reads as null and is rethrown as JsonDataException so it gets
            // logged; other failures yield null silently.
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // Only JsonDataException is printed, including the one thrown for a bare null. Both
            // catches leave the result null.
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }

        val profileSearchLovModel = searchFieldLovModel as? ProfileSearchFieldLovModel
        /**
         * The model is always created, so a failed parse or a missing data list returns an empty
         * model rather than null.
         */
        val profileFieldLovModel = ProfileFieldLovModel()
        if (profileSearchLovModel != null) {
            var data: List<ProfileSearchFieldLovModel.Data>? = profileSearchLovModel.data
            data?.let {
                for (item in it) {
                    // Each entry adds one item with uiname in the first and third positions and id
                    // between them.
                    profileFieldLovModel.add(ProfileFieldLovModel.Item(item.uiname, item.id, item.uiname))
                }
            }
        }
        return profileFieldLovModel
    }
}
