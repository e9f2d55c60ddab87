/*
 * Fetches four paged lists from a REST backend over Ktor and turns each HTTP outcome into a
 * NetworkResult. Each method builds a GET request with limit, offset and a fields list, runs it on
 * the one authenticated client the class creates at construction, and then maps the status code by
 * hand. A 2xx status decodes the body into that method's model, 401 also calls
 * ModuleConfig.markUnauthorized, a few 4xx codes and all 5xx codes map to NetworkError values, and
 * every other code maps to UNKNOWN. CancellationException is rethrown, and any other exception
 * becomes an error result through mapExceptionToNetworkError. ModuleConfig must already hold a
 * base URL and token when an instance is built, because the client reads them at that moment.
 */
package com.zalnovik.mobilesharedmodule.networking.api

import app.api2.PagedTrainingApi
import app.cache.OrgUserInfoCache
import app.resource.ApiResponseProcessor
import app.resource.NetworkResult
import app.resource.NetworkErrorMapper.mapExceptionToNetworkError
import app.feed.model.AssignmentApiModel
import app.feed.model.FeaturedApiModel
import app.feed.model.TeamLearningApiModel
import app.feed.model.UserDailyLearningApiModel
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.cancellation.CancellationException
import sharedmodule.ModuleConfig
import sharedmodule.createAuthenticatedClient

/**
 * Implements PagedTrainingApi with four methods that share one request-and-map pattern and differ
 * only in path, query parameters and result model.
 */
class DefaultFeedsApi(
    private val processApiResponse: ApiResponseProcessor
) : PagedTrainingApi {

    /**
     * Built once per instance, with the base URL and token read from ModuleConfig at construction
     * time. The header name X-Api-Token is passed as jwtKey, so createAuthenticatedClient gets
     * both the header name and its value.
     */
    private val httpClient: HttpClient = createAuthenticatedClient(
        baseUrl = ModuleConfig.getConfig().baseUrl,
        jwtKey = "X-Api-Token",
        jwtToken = ModuleConfig.getConfig().jwtToken
    )

    /**
     * Requests assignments whose state is started or assigned, as one page selected by limit and
     * offset.
     */
    override suspend fun fetchTrainingItems(
        limit: Int,
        offset: Int
    ): NetworkResult<AssignmentApiModel, NetworkError> {
        return try {
            val request = HttpRequestBuilder().apply {
                url("/api/v2/assignments")
                // Read from OrgUserInfoCache.isReviewEnabled() on every call, so a change in the
                // cache shows up on the next request without rebuilding the client.
                parameter("filter_by_language", OrgUserInfoCache.isReviewEnabled())
                // Limit and offset go to the server unchanged. For example, limit 20 and offset 40
                // send limit=20&offset=40, which is the third page for a page size of 20.
                parameter("limit", limit.toInt())
                parameter("offset", offset.toInt())
                // Limits the response to the listed attributes, with a nested selection inside
                // card(...). Changing this list changes which values reach AssignmentApiModel when
                // the body is decoded.
                parameter("fields","id,state,completed_at,due_at,start_date,started_at,message,card(id,completed_percentage,card_subtype,all_ratings,author,average_rating,card_metadatum,comments_count,completion_state,filestack,hidden,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_upvoted,mark_feature_disabled_for_source,prices,provider,provider_image,share_url,resource,state,votes_count,card_type,slug,badging,skill_level,title,message,ecl_duration_metadata,readable_card_type,is_new,quiz,video_stream,published_at,ecl_metadata,is_reported,teams_permitted,users_permitted,training_details,display_duration,payment_enabled,card_title,card_message),assignor,assignable,created_at,assigned_date,assignment_count")
                parameter("sort", "-due_at")
                parameter("order", "asc")
                parameter("multi_assignments_flow", true)
                // Ktor's parameter appends rather than replaces, so these two calls produce
                // state[]=started&state[]=assigned in the query string.
                parameter("state[]", "started")
                parameter("state[]", "assigned")
                method = HttpMethod.Get
            }

            // Executes the request and returns the response, and its status is then checked by the
            // when block below.
            val response = HttpStatement(request, httpClient).execute()
            // Any code from 200 to 299 takes the decoding path, so a 204 is decoded as well.
            when (response.status.value) {
                in 200..299 -> {
                    // bodyNullable takes a TypeInfo rather than a reified type, so the model type
                    // is captured here with typeInfo.
                    val type = typeInfo<AssignmentApiModel>()
                    val data = response.call.bodyNullable(type) as AssignmentApiModel
                    NetworkResult.Success(data)
                }
                // The unauthorized flag is set on ModuleConfig before the error is returned, so
                // the shared config records the failure even if the caller ignores the result.
                401 -> {
                    ModuleConfig.markUnauthorized()
                    NetworkResult.Error(NetworkError.UNAUTHORIZED)
                }
                // Only these exact codes get specific errors. Other 4xx codes such as 400, 403 or
                // 404 fall through to UNKNOWN.
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)

            }
        } catch (e: CancellationException) {
            // Kotlin uses the first catch clause that matches, so this clause must stay above
            // catch (Exception). Without it, coroutine cancellation would be swallowed and
            // returned as an ordinary error.
            throw e
        } catch (e: Exception) {
            // Any other Exception, including a failed cast of the body, is turned into an error
            // result here instead of propagating.
            mapExceptionToNetworkError(e)
        }
    }

    /**
     * Requests official cards sorted promoted_first, one page at a time, decoded into
     * FeaturedApiModel.
     */
    override suspend fun fetchTrainingRecords(
        limit: Int,
        offset: Int
    ): NetworkResult<FeaturedApiModel, NetworkError> {


        return try {
            val request = HttpRequestBuilder().apply {
                url("/api/v2/cards")
                parameter("is_official", true)
                parameter("filter_by_language", OrgUserInfoCache.isReviewEnabled())
                parameter("sort", "promoted_first")
                parameter("limit", limit.toInt())
                parameter("offset", offset.toInt())
                // This flat fields list is repeated word for word in the next two methods. Editing
                // it here leaves the other two requests unchanged.
                parameter("fields", "all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,external_id,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible")

                method = HttpMethod.Get
            }
            // The status handling below is the same as in fetchTrainingItems, apart from the model
            // type used for decoding.
            val response = HttpStatement(request, httpClient).execute()
            when (response.status.value) {
                in 200..299 -> {
                    val type = typeInfo<FeaturedApiModel>()
                    val data = response.call.bodyNullable(type) as FeaturedApiModel
                    NetworkResult.Success(data)
                }
                401 -> {
                    ModuleConfig.markUnauthorized()
                    NetworkResult.Error(NetworkError.UNAUTHORIZED)
                }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The value returned by mapExceptionToNetworkError becomes the method's result, so
            // decoding failures, failed casts and transport exceptions all end up as errors
            // instead of being thrown.
            mapExceptionToNetworkError(e)
        }
    }

    /**
     * Requests the general feed endpoint, where the only filter besides paging and fields is the
     * language flag.
     */
    override suspend fun fetchTrainingSummaries(
        limit: Int,
        offset: Int
    ): NetworkResult<TeamLearningApiModel, NetworkError> {

        return try {
            val request = HttpRequestBuilder().apply {
                url("/api/v2/feed")
                // Uses the same cache-derived value as the other three methods, so all four feeds
                // follow one setting.
                parameter("filter_by_language", OrgUserInfoCache.isReviewEnabled())
                parameter("limit", limit.toInt())
                parameter("offset", offset.toInt())
                parameter("fields", "all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,external_id,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible")

                method = HttpMethod.Get
            }
            val response = HttpStatement(request, httpClient).execute()
            // Any 2xx status decodes into TeamLearningApiModel, 401 flags ModuleConfig, and the
            // remaining codes map as in the other methods.
            when (response.status.value) {
                in 200..299 -> {
                    val type = typeInfo<TeamLearningApiModel>()
                    val data = response.call.bodyNullable(type) as TeamLearningApiModel
                    NetworkResult.Success(data)
                }
                401 -> {
                    ModuleConfig.markUnauthorized()
                    NetworkResult.Error(NetworkError.UNAUTHORIZED)
                }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mapExceptionToNetworkError(e)
        }
    }

    /**
     * Requests daily learning entries from a search endpoint, decoded into
     * UserDailyLearningApiModel.
     */
    override suspend fun fetchTrainingBundles(
        limit: Int,
        offset: Int
    ): NetworkResult<UserDailyLearningApiModel, NetworkError> {

        return try {

            val request = HttpRequestBuilder().apply {
                url("/api/v2/user_daily_learnings/search_user_daily_learnings")
                // Sent as false on every call, and this method has no parameter that could switch
                // it.
                parameter("personalized_daily_learnings", false)
                parameter("filter_by_language", OrgUserInfoCache.isReviewEnabled())
                parameter("limit", limit.toInt())
                parameter("offset", offset.toInt())
                parameter("fields", "all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,external_id,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible")

                method = HttpMethod.Get

            }
            val response = HttpStatement(request, httpClient).execute()
            // A 401 here calls ModuleConfig.markUnauthorized, the same as a 401 from any of the
            // other three endpoints.
            when (response.status.value) {
                in 200..299 -> {
                    val type = typeInfo<UserDailyLearningApiModel>()
                    val data = response.call.bodyNullable(type) as UserDailyLearningApiModel
                    NetworkResult.Success(data)
                }
                401 -> {
                    ModuleConfig.markUnauthorized()
                    NetworkResult.Error(NetworkError.UNAUTHORIZED)
                }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in fetchTrainingItems, so a cancelled caller stops
            // here instead of receiving an error result.
            throw e
        } catch (e: Exception) {
            mapExceptionToNetworkError(e)
        }
    }
}
