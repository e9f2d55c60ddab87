/*
 * Fetches one offering's learning-assignment sections and publishes the parsed CatalogItem as
 * LiveData. loadSections builds a ComputableLiveData whose compute runs through the executors and
 * sends a single GET. compute returns whatever Resource the callback left: success for a parsed
 * item, empty for a null parse, or the reported error. Parsing goes through the injected
 * JsonParser.
 */
package app.di.course

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.CatalogItem

class OfferingSectionsLoader(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<CatalogItem>)
    : SabaMobileRequest(), JsonParser<CatalogItem> {

    /**
     * The offering id fills the single %s, so loadSections("o9") requests
     * .../offering/o9/sections:learningassignments.
     */
    private val path = "/Saba/api/learning/offering/%s/sections:learningassignments"

    fun loadSections(offeringId: String): LiveData<Resource<CatalogItem>> {
        return object : ComputableLiveData<Resource<CatalogItem>>(appExecutors) {
            override fun compute(): Resource<CatalogItem> {
                // Callers see this preset error if no callback runs before sendRequest returns.
                var dataObj = Resource.error<CatalogItem>(Throwable("errorMessage"))

                sendRequest(String.format(path, offeringId),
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
                                val result = this@OfferingSectionsLoader.parse(response)

                                dataObj = if (result != null) {
                                    Resource.success(result as CatalogItem)
                                } else {
                                    Resource.empty()
                                }
                            }

                            override fun onError(t: Throwable) {
                                dataObj = Resource.error(t)
                            }
                        })

                return dataObj
            }
        }.liveData
    }

    /**
     * Hands the text to the injected parser, so this loader itself meets the JsonParser contract.
     */
    override fun parse(json: String): CatalogItem? {
        return parser.parse(json)
    }
}
