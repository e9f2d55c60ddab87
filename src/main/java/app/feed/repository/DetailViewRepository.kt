/*
 * Declares the card detail operations: loading a card and its training records, handling comments,
 * and toggling per-card actions. These actions come as set/unset or add/remove pairs. Apart from
 * the comment paging flow, each method returns a NetworkResult that pairs a success payload with a
 * NetworkError, so callers must branch on the outcome themselves.
 */
package app.feed.repository

import androidx.paging.PagingData
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import app.ui.comment.CommentUi
import detailviewmodel.DetailViewApiModel
import detailviewmodel.MarkCompleteApiModel
import detailviewmodel.RegisterTrainingApiModel
import detailviewmodel.ScormLaunchLinkApiModel
import kotlinx.coroutines.flow.Flow
import calrolix.PageConfig
import detailviewmodel.searchusermodel.SearchUserModel

interface DetailViewRepository {
    /**
     * getTraining and getTrainingProgress share the same result type, so callers can handle both
     * responses with the same code.
     */
    suspend fun getTraining(trainingID: String): NetworkResult<RegisterTrainingApiModel, NetworkError>

    suspend fun setCardContentType(cardId: String, contentType: String): NetworkResult<Unit, NetworkError>

    suspend fun unsetCardContentType(cardId: String, contentType: String): NetworkResult<Unit, NetworkError>

    suspend fun setCardPreference(cardId: String, value: String): NetworkResult<Unit, NetworkError>

    suspend fun removeCardPreference(cardId: String, value: String): NetworkResult<Unit, NetworkError>

    suspend fun postComment(cardId: String, comment: String): NetworkResult<Unit, NetworkError>

    suspend fun editComment(cardId: String, commentId: String, comment: String): NetworkResult<Unit, NetworkError>

    suspend fun searchCards(queryString: String): NetworkResult<SearchUserModel, NetworkError>

    suspend fun getTrainingProgress(trainingID: String): NetworkResult<RegisterTrainingApiModel, NetworkError>

    suspend fun getCardBySlug(cardSlug: String, languageCode: String): NetworkResult<DetailViewApiModel, NetworkError>

    suspend fun getCardMetadata(cardId: String): NetworkResult<MarkCompleteApiModel, NetworkError>

    suspend fun getCardByLanguage(cardId: String, languageCode: String): NetworkResult<ScormLaunchLinkApiModel, NetworkError>

    suspend fun rateCard(cardId: String, rating: Long): NetworkResult<Unit, NetworkError>

    suspend fun reportCardView(cardId: String): NetworkResult<Unit, NetworkError>

    suspend fun deleteComment(cardId: String, commentId: String): NetworkResult<Unit, NetworkError>

    /**
     * This method is suspend, yet it hands back a paging flow. The pages load only as that flow is
     * collected, not when the method is called.
     */
    suspend fun getCommentsPaged(cardId: String, pageConfig: PageConfig): Flow<PagingData<CommentUi>>

    suspend fun translateComment(commentId: String, mappedKey: String): NetworkResult<Unit, NetworkError>
}
