/*
 * Turns a certificate-template JSON string into a CertificateTemplateReferenceModel, or null when
 * that fails. Plain text replacements first flatten list wrappers and drop "@type":"map" entries.
 * Moshi then reads the result. The adapter is chosen from the ModelTypeToken's type: a
 * parameterized type is rebuilt around CertificateTemplateReferenceModel, and any other type uses
 * the plain class adapter. Every parse failure is caught, so callers only ever see a model or
 * null.
 */
package app.learning3

import com.garrinix.screens.learning.class_detail.request.CertificateTemplateReferenceModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Parser for [CertificateTemplateReferenceModel]
 */
class CertificateTemplateParser : JsonParser<CertificateTemplateReferenceModel> {

    override fun parse(json: String): CertificateTemplateReferenceModel? {
        // These replacements work on raw text, so they also change matching text inside string
        // values. For example, ["list",["x"]] becomes [["x"]] and then ["x"]. The "@type":"map"
        // form with a trailing comma is removed first so that no stray comma is left behind.
        val parsedResponse: String = json.replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
                .replace("\"@type\":\"map\"", "")

        // This outer try also covers failures in MoshiProvider and in building the reader, which
        // happen before the inner try starts.
        return try {
            val moshi: Moshi = MoshiProvider.getMoshi()
            val jsonReader: JsonReader = JsonReader.of(Buffer().writeUtf8(parsedResponse))
            try {
                val type = ModelTypeToken().type

                // With exactly one type argument, a one-argument parameterized type is built. Any
                // other count takes the two-argument branch, which reads only indices 0 and 1.
                val adapter: JsonAdapter<CertificateTemplateReferenceModel> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var genericType: Type = type.actualTypeArguments.first()
                        if (genericType is WildcardType) {
                            // A wildcard such as "? extends Foo" is replaced by its first upper
                            // bound, Foo, because Moshi needs a concrete type here.
                            genericType = genericType.getUpperBounds().first()
                        }
                        moshi.adapter(Types.newParameterizedType(CertificateTemplateReferenceModel::class.java, genericType))
                    } else {
                        var keyType: Type = type.actualTypeArguments[0]
                        var valType: Type = type.actualTypeArguments[1]
                        if (keyType is WildcardType) {
                            keyType = keyType.getUpperBounds().first()
                        }
                        if (valType is WildcardType) {
                            valType = valType.getUpperBounds().first()
                        }
                        moshi.adapter(Types.newParameterizedType(CertificateTemplateReferenceModel::class.java, keyType, valType))
                    }
                } else moshi.adapter(CertificateTemplateReferenceModel::class.java)

                // A JSON null body is turned into JsonDataException, so it is logged and then
                // returned as null.
                adapter.nullSafe().fromJson(jsonReader) ?: throw JsonDataException()

            } catch (e: JsonDataException) {
                // Only JsonDataException is logged; the other exceptions below become null with no
                // trace.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                //Avoiding Crashes due to JSON parsing errors
                null
            }
        } catch (e: Exception) {
            //Avoiding Crashes due to JSON parsing errors
            null
        }
    }

    // Utility classes
    internal class ModelTypeToken : TypeToken<CertificateTemplateReferenceModel>()

}
