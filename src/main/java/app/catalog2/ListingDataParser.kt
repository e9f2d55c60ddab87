/*
 * Turns a JSON response into ListingData: the text is first stripped of "list" markers, doubled
 * brackets and "@type":"map" entries, then read with a Moshi adapter for CatalogLearningModel. The
 * adapter's type comes from ListingTypeToken, so a parameterized token yields a matching
 * parameterized adapter. A parse failure or a JSON null gives null, and when the model reports
 * more records a next-page token is derived from its page number.
 */
package app.catalog2

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel
import com.garrinix.screens.learning.catalog_new.data.model.ListingData
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class ListingDataParser: JsonParser<ListingData> {

    override fun parse(json: String): ListingData? {
        return try {
            // Plain text replacements applied in this order, e.g. ["list",[{"a":1}]] becomes
            // [[{"a":1}]] and then [{"a":1}].
            val cleanResultString = json
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
            val moshi = MoshiProvider.moshi
            val buffer = Buffer().apply {
                writeUtf8(cleanResultString)
            }
            val reader = JsonReader.of(buffer)
            val listingModel = try {
                val tokenType = ListingTypeToken().type
                // Wildcard type arguments are replaced by their first upper bound; one argument
                // gives a one-argument adapter type, and any other count reads the first two
                // arguments.
                val adapter = if (tokenType is ParameterizedType) {
                    if (tokenType.actualTypeArguments.size == 1) {
                        var pType = tokenType.actualTypeArguments.first()
                        if (pType is WildcardType) {
                            pType = pType.upperBounds.first()
                        }
                        moshi.adapter<CatalogLearningModel>(
                            Types.newParameterizedType(CatalogLearningModel::class.java, pType)
                        )
                    } else {
                        var pType = tokenType.actualTypeArguments[0]
                        var pType1 = tokenType.actualTypeArguments[1]
                        if (pType is WildcardType) {
                            pType = pType.upperBounds.first()
                        }
                        if (pType1 is WildcardType) {
                            pType1 = pType1.upperBounds.first()
                        }
                        moshi.adapter<CatalogLearningModel>(
                            Types.newParameterizedType(CatalogLearningModel::class.java, pType, pType1)
                        )
                    }
                } else {
                    moshi.adapter(CatalogLearningModel::class.java)
                }
                // A JSON null body becomes JsonDataException so that it is logged before turning
                // into null.
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            val catalogLearningModel = listingModel as CatalogLearningModel?
            if (catalogLearningModel?.hasMoreRecords == true) {
                // Example: currentPageNumber 2 gives 2 * 20 + 1 = 41. A null model, or
                // hasMoreRecords false or null, falls to the else branch.
                val nextPageToken = (catalogLearningModel.currentPageNumber * 20) + 1
                ListingData(catalogLearningModel.searchResults, nextPageToken)
            } else {
                // No next-page token when there are no more records, and a null model yields null.
                catalogLearningModel?.let { ListingData(it.searchResults, null) }
            }
        } catch (e: Exception) {
            // Catches failures outside the inner parse, such as while building ListingData, prints
            // them and returns null.
            e.printStackTrace()
            null
        }
    }

    class ListingTypeToken : TypeToken<CatalogLearningModel>()
}
