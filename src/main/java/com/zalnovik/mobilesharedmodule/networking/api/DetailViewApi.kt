/*
 * Wraps card, comment, bookmark, vote, training, quiz-report, user-search and SCORM endpoints of a
 * REST API as suspend functions that each return a NetworkResult. Every method sends one request
 * through the shared authenticated Ktor client and turns the HTTP status into a result. A 2xx
 * reply decodes the expected model, and a 401 also calls ModuleConfig.markUnauthorized. A few
 * named 4xx codes and the 5xx range map to their own NetworkError values, and every other status
 * becomes UNKNOWN. Any Exception thrown while sending or decoding is passed to NetworkErrorMapper,
 * and the methods can be called in any order.
 */
package com.zalnovik.mobilesharedmodule.networking.api

import app.model.comment.Comments
import detailviewmodel.DetailViewApiModel
import detailviewmodel.MarkCompleteApiModel
import detailviewmodel.ModifyBookmarkRequestModel
import detailviewmodel.ModifyLikeRequestModel
import detailviewmodel.PostCommentRequestModel
import detailviewmodel.RegisterTrainingApiModel
import detailviewmodel.ScormLaunchLinkApiModel
import detailviewmodel.searchusermodel.SearchUserModel
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import app.resource.ApiResponseProcessor
import app.resource.NetworkErrorMapper
import app.resource.NetworkResult
import app.api2.CardApi
import sharedmodule.ModuleConfig
import sharedmodule.createAuthenticatedClient

/**
 * Implements CardApi and keeps the ApiResponseProcessor as a private property. The HTTP client is
 * built once per instance from ModuleConfig.getConfig(), so the base URL and token it is given are
 * the values the config holds when the instance is created.
 */
class DetailViewApi(
    private val processApiResponse: ApiResponseProcessor
) : CardApi {

    // Requests carry the configured API token in the X-Api-Token header
    private val httpClient = createAuthenticatedClient(
        ModuleConfig.getConfig().baseUrl,
        "X-Api-Token",
        ModuleConfig.getConfig().jwtToken
    )

    /**
     * Uses PUT on the training's unregister path and decodes the same RegisterTrainingApiModel
     * that getTrainingSummary (register) returns.
     */
    override suspend fun getTraining(trainingID: String): NetworkResult<RegisterTrainingApiModel, NetworkError> {
        // Sends a PUT with no body; an Exception from the request itself or from decoding the 2xx
        // body ends up in the catch below rather than reaching the caller.
        return try {
            val response = httpClient.put("/api/v2/trainings/$trainingID/unregister")
            // Branches are tested top to bottom, with the 2xx range checked first. For example,
            // 404 matches none of the listed codes or ranges and becomes UNKNOWN, 400 and 403 do
            // the same, and 503 falls into 500..599 and becomes SERVER_ERROR.
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<RegisterTrainingApiModel>())
                // A 401 records the unauthorized state on ModuleConfig before the error is
                // returned, so this side effect happens on every method's 401 even though the
                // caller only sees NetworkError.UNAUTHORIZED.
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            // The mapper's value is returned as this method's result, so an Exception turns into a
            // returned value instead of propagating.
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Asks for a SCORM launch link for the card in the given language and decodes
     * ScormLaunchLinkApiModel from a 2xx reply.
     */
    override suspend fun getCardLocalization(
        cardId: String,
        languageCode: String
    ): NetworkResult<ScormLaunchLinkApiModel, NetworkError> {
        return try {
            val response = httpClient.get("/api/v2/scorm/$cardId/launch") {
                // Unlike getCardDetail, this always sends the language parameter, even when
                // languageCode is blank.
                parameter("language", languageCode)
            }
            // The status mapping is the same as in getTraining; only the decoded type differs.
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<ScormLaunchLinkApiModel>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Reports a comment by POSTing with no body; a 2xx reply yields Success(Unit).
     */
    override suspend fun updateCommentMapping(commentId: String, mappedKey: String): NetworkResult<Unit, NetworkError> {
        return try {
            val response = httpClient.post("api/v2/comment_reportings") {
                // On a POST, parameter adds to the URL query rather than the body. For example,
                // commentId 12 and mappedKey spam give ?comment_id=12&reason=spam.
                parameter("comment_id", commentId)
                parameter("reason", mappedKey)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            // Covers network failures and any failure while reading the 2xx reply as Unit.
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Deletes one comment of a card, addressed by both ids in the path; no body is sent.
     */
    override suspend fun removeCardComment(cardId: String, commentId: String): NetworkResult<Unit, NetworkError> {
        return try {
            val response = httpClient.delete("/api/v2/cards/$cardId/comments/$commentId")
            // The same status table as the other methods applies, so a 409 or 422 from the delete
            // comes back as CONFLICT or UNPROCESSABLE_ENTITY.
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Sends a GET to the quiz report path for cardId and decodes no model; a 2xx reply yields
     * Success(Unit).
     */
    override suspend fun resetCard(cardId: String): NetworkResult<Unit, NetworkError> {
        return try {
            // The {Id} placeholder is swapped in as text, so cardId 7 gives
            // /api/v2/quizzes/7/report. The id is inserted as given, with no escaping applied
            // here.
            val response = httpClient.get("/api/v2/quizzes/{Id}/report".replace("{Id}", cardId))
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Sends the rating as a query parameter on a PUT with no body. The Long is written into the
     * URL as text, so rating 4 gives ?rating=4.
     */
    override suspend fun rateCard(cardId: String, rating: Long): NetworkResult<Unit, NetworkError> {
        return try {
            val response = httpClient.put("/api/v2/cards/$cardId/rate.json") {
                parameter("rating", rating)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Calls the users search endpoint, and a 2xx reply decodes as SearchUserModel.
     */
    override suspend fun searchCards(queryString: String): NetworkResult<SearchUserModel, NetworkError> {
        return try {
            val response = httpClient.get("/api/v2/users/search.json") {
                parameter("q", queryString)
                // The request caps results at 5 and always sets mention_user to true; callers can
                // change only the query text.
                parameter("limit", 5)
                parameter("mention_user", true)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<SearchUserModel>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            // Decoding errors on a 2xx reply, such as a reply that does not fit SearchUserModel,
            // are mapped here as well.
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Uses POST, while getTraining (unregister) uses PUT. Both decode RegisterTrainingApiModel.
     */
    override suspend fun getTrainingSummary(trainingID: String): NetworkResult<RegisterTrainingApiModel, NetworkError> {
        // Sends the register POST with no body; the status mapping and exception handling are the
        // same as in getTraining.
        return try {
            val response = httpClient.post("/api/v2/trainings/$trainingID/register")
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<RegisterTrainingApiModel>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Creates a vote by POSTing the ModifyLikeRequestModel as the body. sendCardEvent sends the
     * same model type with DELETE to the same path.
     */
    override suspend fun saveCardProgress(payload: ModifyLikeRequestModel): NetworkResult<Unit, NetworkError> {
        return try {
            val response = httpClient.post("/api/v2/votes.json") {
                // setBody hands the model to the client, and how it is encoded depends on the
                // client built by createAuthenticatedClient.
                setBody(payload)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Loads a card for a standalone page, addressed either by numeric id or by slug, and decodes
     * DetailViewApiModel from a 2xx reply.
     */
    override suspend fun getCardDetail(
        isFromSlug: Boolean,
        cardId: Int,
        cardSlug: String,
        languageCode: String
    ): NetworkResult<DetailViewApiModel, NetworkError> {
        return try {
            // Only one identifier reaches the path, chosen by isFromSlug. With cardId 42 and
            // cardSlug intro, false gives /api/v2/cards/42 and true gives /api/v2/cards/intro; the
            // unused argument is ignored.
            val resource = if (!isFromSlug) cardId.toString() else cardSlug
            val response = httpClient.get("/api/v2/cards/$resource") {
                // is_standalone_page is always sent as true.
                parameter("is_standalone_page", true)
                // A blank languageCode, including one made only of whitespace, leaves out the
                // language parameter entirely.
                if (!languageCode.isBlank()) parameter("language", languageCode)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<DetailViewApiModel>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            // Also covers a 2xx reply whose body does not decode as DetailViewApiModel.
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Posts a new comment to the card's comments.json collection with the payload as the body.
     * updateComment sends the same model type with PUT to a single comment's path.
     */
    override suspend fun addComment(
        payload: PostCommentRequestModel,
        cardId: String
    ): NetworkResult<Unit, NetworkError> {
        return try {
            // cardId is placed straight into the path, and a 2xx reply decodes as Unit, so no
            // created comment is returned to the caller.
            val response = httpClient.post("/api/v2/cards/$cardId/comments.json") {
                setBody(payload)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Replaces an existing comment; both ids go into the path and the payload goes into the body.
     */
    override suspend fun updateComment(
        payload: PostCommentRequestModel,
        cardId: String,
        commentId: String
    ): NetworkResult<Unit, NetworkError> {
        return try {
            // This path has no .json suffix, unlike the collection path used by addComment.
            val response = httpClient.put("/api/v2/cards/$cardId/comments/$commentId") {
                setBody(payload)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Adds a bookmark by POSTing the ModifyBookmarkRequestModel. updateCardRecord sends the same
     * model type with DELETE to the same path.
     */
    override suspend fun submitCardFeedback(
        payload: ModifyBookmarkRequestModel
    ): NetworkResult<Unit, NetworkError> {
        return try {
            val response = httpClient.post("/api/v2/bookmarks.json") {
                setBody(payload)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * POSTs with no body to the card's complete path and decodes MarkCompleteApiModel from a 2xx
     * reply.
     */
    override suspend fun getCardMetadata(
        cardId: String
    ): NetworkResult<MarkCompleteApiModel, NetworkError> {
        return try {
            val response = httpClient.post("/api/v2/cards/$cardId/complete")
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<MarkCompleteApiModel>())
                // As in every method, a 401 here both marks ModuleConfig and returns UNAUTHORIZED.
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Removes a bookmark by sending the payload as the body of a DELETE to bookmarks.json,
     * mirroring the POST in submitCardFeedback.
     */
    override suspend fun updateCardRecord(
        payload: ModifyBookmarkRequestModel
    ): NetworkResult<Unit, NetworkError> {
        return try {
            // Ktor's delete builder accepts setBody, so the request carries the same kind of
            // payload as the POST.
            val response = httpClient.delete("/api/v2/bookmarks.json") {
                setBody(payload)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Fetches one page of the card's comments and decodes it as Comments.
     */
    override suspend fun getCardRelatedItems(
        cardId: String,
        limit: Int,
        offset: Int
    ): NetworkResult<Comments, NetworkError> {
        return try {
            val response = httpClient.get("/api/v2/cards/$cardId/comments.json") {
                // limit and offset are passed through without checks. For example, limit 10 and
                // offset 20 ask for the third page of ten, and order is always fixed to desc.
                parameter("limit", limit)
                parameter("offset", offset)
                parameter("order", "desc")
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Comments>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            // A page that fails to decode as Comments becomes a mapped error here, not a partial
            // result.
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Removes a vote: same path and model type as saveCardProgress, but sent with DELETE and the
     * payload as the DELETE body.
     */
    override suspend fun sendCardEvent(payload: ModifyLikeRequestModel): NetworkResult<Unit, NetworkError> {
        return try {
            val response = httpClient.delete("/api/v2/votes.json") {
                // The payload tells the server which vote to remove, since the path carries no id.
                setBody(payload)
            }
            when (response.status.value) {
                in 200..299 -> NetworkResult.Success(response.body<Unit>())
                401 -> { ModuleConfig.markUnauthorized(); NetworkResult.Error(NetworkError.UNAUTHORIZED) }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            // As in every method, a thrown Exception ends as the mapper's returned value.
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }
}
