/*
 * Gathers remote calls for activity objects, content, ratings, ribbons and posts behind one
 * repository. Most methods wrap a freshly built request or repository in an anonymous
 * NetworkOnlyBoundResource, whose createCall supplies the LiveData, and return that wrapper's
 * getResult(). Content lists are instead paged through a Paging Pager flow, and
 * markRecommendationSeen fires a call without returning anything. The only state kept is the
 * AppExecutors passed in, which each request shares.
 */
package recommendation.remote

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import app.activity.ActivityParser
import app.activity.ActivityStreamResourceRequest
import app.activity.FeedSaveRepository
import app.activity.LxpContentEndpointRequest
import app.activity.LxpContentJsonParser
import app.activity.LxpContentMetadataRequest
import app.activity.LxpContentParser
import app.activity.RecommendationDeleteRepository
import app.activity.RecommendationLaunchRepository
import app.activity.RibbonMetaParser
import app.activity.RibbonMetaRequest
import app.activity.StringArrayParser
import app.activity.TimApiParser
import app.activity.TimRecommendationsRequest
import app.activity.UserLxpTagsRequest
import app.activity.UserRatingJsonParser
import app.activity.UserRatingRepository
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.lxp.content.LxpContentListDataSource
import app.lxp.content.LxpContentRequest
import app.model2.JobFolder
import com.garrinix.screens.recommendation.data.model.LxpContentEndPointModel
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import com.garrinix.screens.recommendation.data.model.RibbonMetaModel
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.Flow
import io.RatingModel

class RecommendationRepository(private val appExecutors: AppExecutors) {

    /**
     * createCall builds a new ActivityStreamResourceRequest every time, so no request object
     * carries over between calls for different object ids.
     */
    fun fetchObject(objectId: String) = object : NetworkOnlyBoundResource<JobFolder>() {
        override fun createCall(): LiveData<Resource<JobFolder>> {
            val request = ActivityStreamResourceRequest(appExecutors, ActivityParser())
            return request.fetchResource(objectId)
        }
    }.getResult()


    fun fetchLxpContent(id: String) = object : NetworkOnlyBoundResource<LxpContentModel>() {
        override fun createCall(): LiveData<Resource<LxpContentModel>> {
            val request = LxpContentMetadataRequest(appExecutors, LxpContentJsonParser())
            return request.fetchContentMetadata(id)
        }
    }.getResult()

    /**
     * The list holds RatingModel entries loaded through UserRatingRepository.loadRatingComments
     * for the given id.
     */
    fun fetchContentList(id: String) = object : NetworkOnlyBoundResource<ArrayList<RatingModel>>() {
        override fun createCall(): LiveData<Resource<ArrayList<RatingModel>>> {
            val repo = UserRatingRepository(appExecutors, UserRatingJsonParser())
            return repo.loadRatingComments(id)
        }
    }.getResult()

    fun createLxpContentPager(endPointUrl: String, perPage: Int = 20): Flow<PagingData<LxpContentModel>> {
        // The factory makes a new LxpContentListDataSource each time Pager asks, which Pager needs
        // because a PagingSource cannot be reused once invalidated. Each source gets its own
        // LxpContentRequest.
        val dataSource = { LxpContentListDataSource(endPointUrl, perPage, LxpContentRequest(LxpContentParser())) }
        // perPage sets both the source's page size and pageSize here, and is 20 unless given.
        // Placeholders only take effect if the source reports counts of items before and after a
        // page.
        val config = PagingConfig(
                pageSize = perPage,
                enablePlaceholders = true
        )
        return Pager(config) { dataSource() }.flow
    }

    /**
     * Both endpointUrl and ribbonId go to fetchContent, and the response is parsed with
     * LxpContentParser, the same parser the pager uses.
     */
    fun fetchLxpEndPoint(endpointUrl: String, ribbonId: String) = object : NetworkOnlyBoundResource<LxpContentEndPointModel>() {
        override fun createCall(): LiveData<Resource<LxpContentEndPointModel>> {
            val request = LxpContentEndpointRequest(appExecutors, LxpContentParser())
            return request.fetchContent(endpointUrl, ribbonId)
        }
    }.getResult()



    fun fetchRibbonMeta() = object : NetworkOnlyBoundResource<RibbonMetaModel>() {
        override fun createCall(): LiveData<Resource<RibbonMetaModel>> {
            val request = RibbonMetaRequest(appExecutors, RibbonMetaParser())
            return request.fetchRibbonMeta()
        }
    }.getResult()

    /**
     * The ids come from UserLxpTagsRequest.fetchUserTags and are parsed by StringArrayParser.
     */
    fun fetchRibbonIds() = object : NetworkOnlyBoundResource<Array<String>>() {
        override fun createCall(): LiveData<Resource<Array<String>?>> {
            val request = UserLxpTagsRequest(appExecutors, StringArrayParser())
            return request.fetchUserTags()
        }
    }.getResult()

    fun fetchTimRibbons() = object : NetworkOnlyBoundResource<List<TimRibbonModel>>() {
        override fun createCall(): LiveData<Resource<List<TimRibbonModel>>> {
            val request = TimRecommendationsRequest(appExecutors, TimApiParser())
            return request.fetchRecommendations()
        }
    }.getResult()

    /**
     * The Boolean comes from RecommendationDeleteRepository.deleteRecommendation, so calling this
     * issues that delete for the id.
     */
    fun fetchBooleanFlag(id: String) = object : NetworkOnlyBoundResource<Boolean>() {
        override fun createCall(): LiveData<Resource<Boolean>> {
            val repo = RecommendationDeleteRepository(appExecutors)
            return repo.deleteRecommendation(id)
        }
    }.getResult()

    /**
     * postBody goes unchanged to FeedSaveRepository.saveFeed, and the String result is whatever
     * that call reports.
     */
    fun submitPost(postBody: String) = object : NetworkOnlyBoundResource<String>() {
        override fun createCall(): LiveData<Resource<String>> {
            return FeedSaveRepository(appExecutors).saveFeed(postBody)
        }
    }.getResult()

    /**
     * Not wrapped in NetworkOnlyBoundResource and returns Unit, so callers get no outcome of the
     * launch call.
     */
    fun markRecommendationSeen(recommendationId: String) {
        RecommendationLaunchRepository(appExecutors).launch(recommendationId)
    }

}
