/*
 * Most methods here wrap one request in an anonymous NetworkOnlyBoundResource whose createCall
 * builds a new request object with the shared executors, and they hand back that resource's result
 * LiveData as Resource2. A request object is built only when the resource asks createCall for it,
 * and each call to a method starts its own request. The paged page list takes another path: it
 * returns a Paging Flow that the caller collects.
 */
package app.mapping

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.PreferenceRepository
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.social.ActivityLikeRequest
import app.social.CommentPoster
import app.social.PageDetailRequest
import app.social.PageListingRequest
import app.social.PostLikeRequest
import app.social.PostUnlikeRequest
import app.social.WeldeRenLoader
import app.social.WorkspaceDetailLoader
import app.workspace.paging.PageKeyedPageListDataSource
import com.garrinix.screens.workspace.data.WorkspaceDetailBean
import com.garrinix.screens.workspace.data.WorkspacePageBean
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse.PageDetailBean
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean
import kotlinx.coroutines.flow.Flow

/**
 * Workspaces and their pages: detail, social data, likes, comments and the paged page list. Each
 * call builds its request with these executors and reports loading, then success or error.
 */
class PageRepository(private val appExecutors: AppExecutors) {

    /**
     * Needs a parser as well as the executors; the page detail reply is read by PageDetailParser
     * into a PageDetailBean.
     */
    fun loadPageDetail(pageId: String): LiveData<Resource2<PageDetailBean>> {
        return object : NetworkOnlyBoundResource<PageDetailBean>() {
            override fun createCall(): LiveData<Resource<PageDetailBean>> {
                return PageDetailRequest(appExecutors, PageDetailParser()).fetchPageDetail(pageId)
            }
        }.result
    }

    /**
     * Same pattern as the page detail, with WeldeRenParser reading the reply for the given page
     * id.
     */
    fun loadWeldeRen(pageId: String): LiveData<Resource2<WeldeRenBean>> {
        return object : NetworkOnlyBoundResource<WeldeRenBean>() {
            override fun createCall(): LiveData<Resource<WeldeRenBean>> {
                return WeldeRenLoader(appExecutors, WeldeRenParser()).getWeldeRen(pageId)
            }
        }.result
    }

    /**
     * Takes back the current user's like of the page.
     */
    fun loadPageTitle(pageId: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // The server's reply comes back as a plain String, not a parsed bean.
                return PostUnlikeRequest(appExecutors).postUnlike(pageId)
            }
        }.result
    }

    /**
     * Likes the page for the current user.
     */
    fun loadPageStatus(pageId: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // The like goes through ActivityLikeRequest, while comment likes use
                // PostLikeRequest in updatePageFlag.
                return ActivityLikeRequest(appExecutors).postLike(pageId)
            }
        }.result
    }

    /**
     * Posts the comment text on the page.
     */
    fun createPost(pageId: String, comment: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // The comment text goes to the request exactly as the caller passes it.
                return CommentPoster(appExecutors).postComment(pageId, comment)
            }
        }.result
    }

    /**
     * Likes (isLike true) or unlikes a comment.
     */
    fun updatePageFlag(commentId: String, isLike: Boolean): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // PostLikeRequest takes the flag first and the comment id second, the reverse of
                // this method's parameters.
                return PostLikeRequest(appExecutors).setLike(isLike, commentId)
            }
        }.result
    }

    fun pagedWorkspacePages(pageSize: Int, pageId: String, selection: String): Flow<PagingData<WorkspacePageBean>> {
        // PagingConfig sets initialLoadSize to three times pageSize by default, so pageSize 20
        // fetches 60 items first. The factory must return a new PageKeyedPageListDataSource each
        // time, because Paging asks for a fresh source after every invalidation.
        return Pager(
            config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                PageKeyedPageListDataSource(PageListingRequest(PageListingParser()), pageId, selection)
            }).flow
    }

    /**
     * Sets the workspace as the employee's landing page.
     */
    fun addEmployeeToWorkspace(empId: String, workspaceId: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // The employee id and workspace id are sent as a user preference through
                // PreferenceRepository, not through a workspace request.
                return PreferenceRepository(appExecutors).setPreference(empId, workspaceId)
            }
        }.result
    }

    fun loadWorkspaceDetail(workspaceId: String): LiveData<Resource2<WorkspaceDetailBean>> {
        return object : NetworkOnlyBoundResource<WorkspaceDetailBean>() {
            override fun createCall(): LiveData<Resource<WorkspaceDetailBean>> {
                // WorkspaceDetailParser reads the reply into a WorkspaceDetailBean for the given
                // workspace id.
                return WorkspaceDetailLoader(appExecutors, WorkspaceDetailParser()).getWorkspaceDetail(workspaceId)
            }
        }.result
    }
}
