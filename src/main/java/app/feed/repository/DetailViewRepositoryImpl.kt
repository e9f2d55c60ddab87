/*
 * Implements the card detail operations as thin calls to a single card API, adding only
 * request-body construction. Two small builders put the card id and a type string into a shared
 * social-action body, nested under a vote field or a bookmark field. Every NetworkResult comes
 * back from the API as is, with no retries or mapping. Comments are exposed as a paging flow
 * backed by a comments paging source. The class holds no state beyond the API reference, so its
 * calls do not depend on order.
 */
package app.feed.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.CardApi
import app.feeds.CommentsListPagingSource
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import app.ui.comment.CommentUi
import detailviewmodel.CommentRequestModel
import detailviewmodel.DetailViewApiModel
import detailviewmodel.MarkCompleteApiModel
import detailviewmodel.ModifyBookmarkRequestModel
import detailviewmodel.ModifyLikeRequestModel
import detailviewmodel.PostCommentRequestModel
import detailviewmodel.RegisterTrainingApiModel
import detailviewmodel.ScormLaunchLinkApiModel
import detailviewmodel.SocialActionRequestModel
import kotlinx.coroutines.flow.Flow
import calrolix.PageConfig
import detailviewmodel.searchusermodel.SearchUserModel

class DetailViewRepositoryImpl(
    private val detailViewApi: CardApi,
) : DetailViewRepository {
    /**
     * Setting and unsetting build the same vote body and differ only in the endpoint they call.
     */
    override suspend fun setCardContentType(
        cardId: String,
        contentType: String,
    ): NetworkResult<Unit, NetworkError> =
        detailViewApi.saveCardProgress(buildCardContentBody(contentType, cardId))

    override suspend fun unsetCardContentType(
        cardId: String,
        contentType: String,
    ): NetworkResult<Unit, NetworkError> =
        detailViewApi.sendCardEvent(buildCardContentBody(contentType, cardId))

    /**
     * The value argument becomes the contentType of the bookmark body. The add and remove calls
     * send identical bodies to different endpoints.
     */
    override suspend fun setCardPreference(
        cardId: String,
        value: String,
    ): NetworkResult<Unit, NetworkError> =
        detailViewApi.submitCardFeedback(buildCardPreferenceBody(value, cardId))

    override suspend fun removeCardPreference(
        cardId: String,
        value: String,
    ): NetworkResult<Unit, NetworkError> =
        detailViewApi.updateCardRecord(buildCardPreferenceBody(value, cardId))

    /**
     * Posting and editing wrap the text in the same nested comment body. Editing also sends the
     * comment id to address the existing comment.
     */
    override suspend fun postComment(
        cardId: String,
        comment: String,
    ): NetworkResult<Unit, NetworkError> =
        detailViewApi.addComment(
            payload = PostCommentRequestModel(CommentRequestModel(comment)),
            cardId = cardId,
        )

    override suspend fun editComment(
        cardId: String,
        commentId: String,
        comment: String,
    ): NetworkResult<Unit, NetworkError> =
        detailViewApi.updateComment(
            payload = PostCommentRequestModel(CommentRequestModel(message = comment)),
            commentId = commentId,
            cardId = cardId,
        )

    override suspend fun searchCards(queryString: String): NetworkResult<SearchUserModel, NetworkError> =
        detailViewApi.searchCards(queryString)

    override suspend fun getTrainingProgress(trainingID: String): NetworkResult<RegisterTrainingApiModel, NetworkError> =
        detailViewApi.getTrainingSummary(trainingID)

    override suspend fun getTraining(trainingID: String): NetworkResult<RegisterTrainingApiModel, NetworkError> =
        detailViewApi.getTraining(trainingID)

    /**
     * This path always passes isFromSlug = true, together with the slug and the language code.
     */
    override suspend fun getCardBySlug(
        cardSlug: String,
        languageCode: String,
    ): NetworkResult<DetailViewApiModel, NetworkError> =
        detailViewApi.getCardDetail(
            isFromSlug = true,
            cardSlug = cardSlug,
            languageCode = languageCode,
        )

    override suspend fun getCardMetadata(cardId: String): NetworkResult<MarkCompleteApiModel, NetworkError> =
        detailViewApi.getCardMetadata(cardId)

    override suspend fun getCardByLanguage(
        cardId: String,
        languageCode: String,
    ): NetworkResult<ScormLaunchLinkApiModel, NetworkError> =
        detailViewApi.getCardLocalization(cardId, languageCode)

    /**
     * The parameter order is contentType, then cardId, which is the reverse of the public methods.
     * Callers here therefore pass (value, cardId).
     */
    private fun buildCardPreferenceBody(
        contentType: String,
        cardId: String,
    ): ModifyBookmarkRequestModel =
        ModifyBookmarkRequestModel(
            bookmark =
                SocialActionRequestModel(
                    contentId = cardId,
                    contentType = contentType,
                ),
        )

    private fun buildCardContentBody(
        contentType: String,
        cardId: String,
    ): ModifyLikeRequestModel =
        ModifyLikeRequestModel(
            vote =
                SocialActionRequestModel(
                    contentId = cardId,
                    contentType = contentType,
                ),
        )

    override suspend fun rateCard(
        cardId: String,
        rating: Long,
    ): NetworkResult<Unit, NetworkError> = detailViewApi.rateCard(cardId, rating)

    override suspend fun reportCardView(cardId: String): NetworkResult<Unit, NetworkError> =
        detailViewApi.resetCard(cardId)

    override suspend fun deleteComment(
        cardId: String,
        commentId: String,
    ): NetworkResult<Unit, NetworkError> = detailViewApi.removeCardComment(cardId, commentId)

    override suspend fun translateComment(
        commentId: String,
        mappedKey: String,
    ): NetworkResult<Unit, NetworkError> = detailViewApi.updateCommentMapping(commentId, mappedKey)

    /**
     * Both the page size and the prefetch distance come from pageConfig.pageSize. With a page size
     * of 10, a new page loads once the list is within 10 items of its end.
     */
    override suspend fun getCommentsPaged(
        cardId: String,
        pageConfig: PageConfig,
    ): Flow<PagingData<CommentUi>> =
        Pager(
            config = PagingConfig(pageSize = pageConfig.pageSize, prefetchDistance = pageConfig.pageSize),
        ) {
            // Each new paging source receives the card id, the API and the config, so a refresh
            // starts loading from scratch.
            CommentsListPagingSource(cardId, detailViewApi, pageConfig)
        }.flow
}
