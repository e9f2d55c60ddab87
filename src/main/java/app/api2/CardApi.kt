/*
 * Declares the suspend calls for card and training data: reading trainings, card detail, metadata,
 * localization and related items, changing comments, ratings and card state, searching, and
 * sending progress, feedback, record and event payloads. Each method returns a NetworkResult that
 * holds either its response model or a NetworkError. Callers must call these methods from a
 * coroutine and handle the error branch. Write calls yield Unit on success, so callers learn only
 * that they succeeded.
 */
package app.api2

import app.model.comment.Comments
import app.resource.NetworkResult
import detailviewmodel.searchusermodel.SearchUserModel
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import detailviewmodel.DetailViewApiModel
import detailviewmodel.MarkCompleteApiModel
import detailviewmodel.ModifyBookmarkRequestModel
import detailviewmodel.ModifyLikeRequestModel
import detailviewmodel.PostCommentRequestModel
import detailviewmodel.RegisterTrainingApiModel
import detailviewmodel.ScormLaunchLinkApiModel

interface CardApi {
    /**
     * Takes the same training ID as getTrainingSummary and yields the same
     * RegisterTrainingApiModel type.
     */
    suspend fun getTraining(trainingID: String) : NetworkResult<RegisterTrainingApiModel, NetworkError>
    /**
     * Needs both a card ID and a language code, and answers with a ScormLaunchLinkApiModel.
     */
    suspend fun getCardLocalization(
        cardId: String,
        languageCode: String
    ) : NetworkResult<ScormLaunchLinkApiModel, NetworkError>
    /**
     * Ties a comment to mappedKey and returns no payload.
     */
    suspend fun updateCommentMapping(
        commentId: String,
        mappedKey: String
    ) : NetworkResult<Unit, NetworkError>

    suspend fun removeCardComment(
        cardId: String,
        commentId: String
    ) : NetworkResult<Unit, NetworkError>

    suspend fun resetCard(
        cardId: String
    ) : NetworkResult<Unit, NetworkError>

    suspend fun rateCard(
        cardId: String,
        rating: Long
    ) : NetworkResult<Unit, NetworkError>

    suspend fun searchCards(
        queryString: String
    ) : NetworkResult<SearchUserModel, NetworkError>

    suspend fun getTrainingSummary(
        trainingID: String
    ) : NetworkResult<RegisterTrainingApiModel, NetworkError>

    /**
     * Uses the same ModifyLikeRequestModel payload type as sendCardEvent.
     */
    suspend fun saveCardProgress(
        payload: ModifyLikeRequestModel
    ) : NetworkResult<Unit, NetworkError>

    /**
     * Both identifiers have defaults, so a caller may pass only one of them. The signature itself
     * does not link isFromSlug to either one. languageCode has no default and must always be
     * given.
     */
    suspend fun getCardDetail(
        isFromSlug: Boolean,
        cardId: Int = -1,
        cardSlug: String = "",
        languageCode: String,
    ) : NetworkResult<DetailViewApiModel, NetworkError>

    /**
     * The comment body travels in payload, and cardId names its card; updateComment adds a
     * commentId to this pair.
     */
    suspend fun addComment(
        payload: PostCommentRequestModel,
        cardId: String,
    ) : NetworkResult<Unit, NetworkError>
    suspend fun updateComment(
        payload: PostCommentRequestModel,
        cardId: String,
        commentId: String,
    ) : NetworkResult<Unit, NetworkError>

    /**
     * Uses the same ModifyBookmarkRequestModel payload type as updateCardRecord.
     */
    suspend fun submitCardFeedback(
        payload: ModifyBookmarkRequestModel
    ) : NetworkResult<Unit, NetworkError>

    suspend fun getCardMetadata(
        cardId: String
    ) : NetworkResult<MarkCompleteApiModel, NetworkError>

    suspend fun updateCardRecord(
        payload: ModifyBookmarkRequestModel
    ) : NetworkResult<Unit, NetworkError>

    /**
     * Pages through results with limit and offset, returning a Comments model. This interface puts
     * no bounds on either Int.
     */
    suspend fun getCardRelatedItems(
        cardId: String,
        limit: Int,
        offset: Int
    ) : NetworkResult<Comments, NetworkError>

    suspend fun sendCardEvent(
        payload: ModifyLikeRequestModel
    ) : NetworkResult<Unit, NetworkError>
}
