/*
 * Fetches recommendations and turns them into an ordered list of ribbons exposed as LiveData.
 * fetchRecommendations runs one GET inside a ComputableLiveData on the given executors. The
 * success callback parses the body through the injected parser, builds a TimRibbonModel for the
 * top items and one for each known group key, and stores a Resource that compute returns after
 * sendRequest is back. Parse exceptions, null parse results and request failures all end as
 * errors.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.recommendation.data.model.TimApiModel
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import com.garrinix.util.AppContext

class TimRecommendationsRequest internal constructor(
    private val appExecutors: AppExecutors,
    private val jsonParser: JsonParser<TimApiModel>
) : SabaMobileRequest(),
    app.core.JsonParser<TimApiModel> {
    fun fetchRecommendations(): LiveData<Resource<List<TimRibbonModel>>> {
        return object : ComputableLiveData<Resource<List<TimRibbonModel>>>(appExecutors) {
            override fun compute(): Resource<List<TimRibbonModel>>? {
                // Placeholder error, returned if neither callback assigns a value before
                // sendRequest returns.
                var data: Resource<List<TimRibbonModel>>? =
                    Resource.error(Throwable("errorMessage"))
                sendRequest(
                    URL_TIM_RECOMMENDATION_REQUEST,
                    "GET",
                    null, null, null, null, "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            var timApiModel: TimApiModel? = null
                            try {
                                timApiModel = parse(response)
                            } catch (_e: Exception) {
                                // a response that cannot be parsed is reported as an error
                                data = Resource.error(_e)
                                // Leaves onSuccess so the error just stored is not overwritten by
                                // the ribbon-building code below.
                                return
                            }
                            data = if (timApiModel != null) {
                                val timRibbonModels: MutableList<TimRibbonModel> =
                                    ArrayList<TimRibbonModel>()
                                // Top items come first with id 1 and a localized title; when they
                                // are null or empty, no such ribbon is added and the first group
                                // ribbon takes id 1.
                                if (!timApiModel.topItems.isNullOrEmpty()) {
                                    timRibbonModels.add(
                                        TimRibbonModel(
                                            1, AppContext.get().getString(
                                                R.string.lxp_my_lxp
                                            ),
                                            timApiModel.topItems
                                        )
                                    )
                                }
                                if (!timApiModel.groupedItems.isNullOrEmpty()) {
                                    // Fixes both which groups become ribbons and their order: keys
                                    // not in this array are dropped, and listed keys absent from
                                    // the response are skipped.
                                    val keyOrder: Array<String> = arrayOf<String>(
                                        "Learning",
                                        "Skill",
                                        "People",
                                        "Group",
                                        "Blog",
                                        "VideoChannel",
                                        "Idea",
                                        "Issue",
                                        "File",
                                        "Link",
                                        "Page"
                                    )
                                    val sortedGroupedItems: MutableMap<String, List<TimRecommendationItem>> =
                                        HashMap<String, List<TimRecommendationItem>>()
                                    for (key in keyOrder) {
                                        // The non-null assertion holds because the enclosing check
                                        // already rejected a null map.
                                        val items: List<TimRecommendationItem>? =
                                            timApiModel.groupedItems!!.get(key)
                                        // Only a missing or null entry is skipped; a key mapped to
                                        // an empty list still produces a ribbon with no items.
                                        if (items != null) {
                                            sortedGroupedItems.put(key, items)
                                            // Ids follow the list size, so they stay consecutive;
                                            // with top items plus Skill and Blog in the response,
                                            // the ids are 1, 2 and 3, and Skill comes before Blog
                                            // because of keyOrder.
                                            timRibbonModels.add(
                                                TimRibbonModel(
                                                    timRibbonModels.size + 1,
                                                    key, items
                                                )
                                            )
                                        }
                                    }
                                }
                                // A parsed model with no top items and no groups still succeeds,
                                // with an empty list.
                                Resource.success(timRibbonModels)
                            } else {
                                // Reached when parsing returned null: an unreadable body is an
                                // error.
                                Resource.error(Throwable("Unable to parse recommendations response"))
                            }
                        }

                        override fun onError(t: Throwable) {
                            // Request failures are passed through unchanged.
                            data = Resource.error(t)
                        }
                    })
                return data
            }
        }.liveData
    }

    override fun parse(json: String): TimApiModel? {
        return jsonParser.parse(json)
    }

    companion object {
        private const val URL_TIM_RECOMMENDATION_REQUEST =
            "/Saba/api/common/recommendations/top,status,grouped?groupedCount=100"
    }
}
