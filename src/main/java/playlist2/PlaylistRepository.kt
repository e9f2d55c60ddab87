/*
 * Gives playlist screens their data in two shapes. One-shot calls wrap a fresh remote repository
 * and parser in a NetworkOnlyBoundResource and return the getResult LiveData of Resource2. Paged
 * lists use a Paging 3 Pager whose factory lambda makes a new PagingSource, exposed as a Flow or
 * as LiveData of PagingData. The only state kept between calls is the AppExecutors passed in.
 */
package playlist2

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.core.AppExecutors
import app.core.BaseRepository
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.paging.playlist.PlaylistCommentPagingSource
import app.paging.playlist.PlaylistDataSource
import app.playlist.PlaylistItemResponse
import app.playlist.remote.ActionListParser
import app.playlist.remote.PathDetailRepository
import app.playlist.remote.PathTrackParser
import app.playlist.remote.PlaylistCommentParser
import app.playlist.remote.PlaylistCommentRepository
import app.playlist.remote.PlaylistCourseActionRepository
import app.playlist.remote.PlaylistFetcher
import app.playlist.remote.PlaylistFollowRepository
import app.playlist.remote.PlaylistParser
import app.playlist.remote.PlaylistSectionParser
import app.playlist.remote.PlaylistSectionRepository
import app.playlist.action.ActionListResponse
import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse
import com.garrinix.screens.playlist.data.model.PlaylistResponse
import com.garrinix.screens.playlist.data.model.section.PlaylistSectionResponse
import kotlinx.coroutines.flow.Flow

class PlaylistRepository(private val appExecutors: AppExecutors) : BaseRepository() {

    /**
     * Issues PlaylistFollowRepository.follow for the learner and playlist; the result type is Any,
     * so callers get no typed body.
     */
    fun getLearnerProgress(learnerID: String, playListID: String): LiveData<Resource2<Any>> {
        return object : NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<Resource<Any>> {
                return PlaylistFollowRepository(appExecutors).follow(learnerID, playListID)
            }
        }.getResult()
    }


    fun getRatingComments(
        sortType: String, playId: String, restrictedCount: Boolean
    ): Flow<PagingData<PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails>> {

        // This is a factory rather than one instance because Pager calls it again after each
        // invalidation, and a PagingSource cannot be reused once invalidated.
        val parser = { PlaylistCommentPagingSource(
            mApi = PlaylistCommentRepository(PlaylistCommentParser()),
            sortType = sortType,
            playlistID = playId,
            restrictedCount = restrictedCount
        ) }


        // Loads pages of 20 with placeholders enabled; the cold Flow emits a new PagingData on
        // each refresh and does nothing until the caller collects it.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = true
            ),
            pagingSourceFactory = parser).flow


    }

    fun getPlayItems(sortType: String): LiveData<PagingData<PlaylistResponse.PlayItem>> {
        // Same factory pattern as getRatingComments, with sortType as the only query input.
        val playlistDataSource = { PlaylistDataSource(
            mApi = PlaylistFetcher(
                parser = PlaylistParser()
            ),
            sortType = sortType
        ) }


        val config = PagingConfig(
            pageSize = 20, enablePlaceholders = true
        )


        val source = Pager(
            config = config, pagingSourceFactory = playlistDataSource)

        // Unlike getRatingComments, this returns LiveData through the paging liveData extension,
        // so callers observe it instead of collecting it.
        return source.liveData


    }

    /**
     * context defaults to certdetail; ids goes both to ActionListParser and to the request itself.
     */
    fun getActions(
        ids: String, certificationId: String, context: String = "certdetail"
    ): LiveData<Resource2<ActionListResponse>> {
        return object : NetworkOnlyBoundResource<ActionListResponse>() {
            override fun createCall(): LiveData<Resource<ActionListResponse>> {
                return PlaylistCourseActionRepository(
                    appExecutors, ActionListParser(ids)
                ).getCourseActions(ids = ids, certificationId = certificationId, context = context)
            }
        }.getResult()
    }

    fun getPlaylistStatus(
        playlistID: String, learnerID: String
    ): LiveData<Resource2<PlaylistItemResponse>> {
        return object : NetworkOnlyBoundResource<PlaylistItemResponse>() {
            override fun createCall(): LiveData<Resource<PlaylistItemResponse>> {
                // playlistID is given both to PathTrackParser and to getPathDetail.
                return PathDetailRepository(
                    appExecutors, PathTrackParser(playlistID)
                ).getPathDetail(playlistID, learnerID)
            }
        }.getResult()
    }

    fun getSections(
        curID: String, learnerID: String
    ): LiveData<Resource2<PlaylistSectionResponse>> {
        return object : NetworkOnlyBoundResource<PlaylistSectionResponse>() {
            override fun createCall(): LiveData<Resource<PlaylistSectionResponse>> {
                return PlaylistSectionRepository(appExecutors, PlaylistSectionParser()).loadSections(
                    curID, learnerID
                )
            }
        }.getResult()
    }


    /**
     * Issues PlaylistFollowRepository.unfollow for currActivityId and wraps the result the same
     * way getLearnerProgress does.
     */
    fun getActivityStatus(
        currActivityId: String

    ): LiveData<Resource2<Any>> {
        return object : NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<Resource<Any>> {
                return PlaylistFollowRepository(appExecutors).unfollow(currActivityId)
            }
        }.getResult()
    }

}
