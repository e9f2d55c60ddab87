/*
 * Wraps three GET endpoints so that callers get a NetworkResult instead of exceptions or raw
 * responses. Each method follows the same path. It sends the request in a try block that turns
 * request exceptions into a NetworkError, then picks a result from the status code, decoding the
 * body only for 2xx. All calls share the two HttpClient fields: fetchConfig and getSessionInfo use
 * the token client, and getServerInfo uses the plain one. A 401 from any endpoint also sets the
 * shared unauthorized state in ModuleConfig before the error is returned.
 */
package app.api2

import app.feed3.OrganizationDetailApiModel
import app.feed3.SuperAdminApiModel
import app.feed3.UserInfoApiModel
import app.resource.ApiResponseProcessor
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.IllegalHeaderValueException
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.SerializationException
import sharedmodule.ModuleConfig
import sharedmodule.createAuthenticatedClient
import sharedmodule.createClient
import java.nio.channels.UnresolvedAddressException

/**
 * Each instance builds two clients and reads the base URL and token from ModuleConfig.getConfig() once,
 * at construction. Later config changes take effect only in a new instance.
 */
class OrganizationDetailsAndUserInfoApi(
    private val processApiResponse: ApiResponseProcessor
) : ConfigApi {
    /**
     * Built without a token argument; only getServerInfo sends requests through it.
     */
    private val plainClient: HttpClient = createClient(ModuleConfig.getConfig().baseUrl)
    /**
     * Passes the header name X-Api-Token and the configured jwtToken to createAuthenticatedClient;
     * fetchConfig and getSessionInfo both use this client.
     */
    private val tokenClient: HttpClient = createAuthenticatedClient(
        ModuleConfig.getConfig().baseUrl,
        "X-Api-Token",
        ModuleConfig.getConfig().jwtToken
    )

    /** A 2xx body that fails to parse becomes an Error instead of throwing to the caller. */
    private suspend inline fun <reified T> decodeBody(response: HttpResponse): NetworkResult<T, NetworkError> = try {
        // Inline with a reified T so body<T>() knows the target type at run time, letting one
        // helper serve all three result models.
        NetworkResult.Success(response.body<T>())
    } catch (e: SerializationException) {
        NetworkResult.Error(NetworkError.SERIALIZATION)
    } catch (e: JsonConvertException) {
        NetworkResult.Error(NetworkError.JSON_CONVERT_EXCEPTION)
    } catch (e: Exception) {
        // Catches any other failure while reading or converting the body; it must stay last so the
        // two specific branches above still match first.
        NetworkResult.Error(NetworkError.UNKNOWN)
    }

    /**
     * Unlike the other two methods, which pass only a path, this builds a full URL from its
     * argument. For example, a base ending in "/" loses that slash, so the joined URL has exactly
     * one slash before config_service.
     */
    override suspend fun fetchConfig(baseUrl: String): NetworkResult<SuperAdminApiModel, NetworkError> {
        // Only a single trailing slash is dropped
        val cleanedBaseUrl = if (baseUrl.endsWith("/")) baseUrl.substring(0, baseUrl.length - 1) else baseUrl

        // Exceptions thrown by the request itself return early, so only a completed response
        // reaches the status check below.
        val response = try {
            tokenClient.get(
                "$cleanedBaseUrl/config_service/lxp/legacy_services/common?legacy_flag=true"
            )
        } catch (e: UnresolvedAddressException) {
            // Thrown when the host name cannot be resolved, which this code reports as no
            // internet.
            return NetworkResult.Error(NetworkError.NO_INTERNET)
        } catch (e: SerializationException) {
            return NetworkResult.Error(NetworkError.SERIALIZATION)
        } catch (e: IllegalHeaderValueException) {
            // Ktor raises this when a header value holds characters not allowed in headers, which
            // here points at the token value.
            return NetworkResult.Error(NetworkError.ILLEGAL_TOKEN_VALUE)
        }catch (e: JsonConvertException) {
            return NetworkResult.Error(NetworkError.JSON_CONVERT_EXCEPTION)
        }
        catch (e: Exception) {
            // Catches any other request failure; it has to stay after the specific catches or they
            // would never be reached.
            return NetworkResult.Error(NetworkError.UNKNOWN)
        }

        // Status trace: 204 goes to decodeBody, 403 and 404 fall to else as UNKNOWN, and 503 maps
        // to SERVER_ERROR. The other two methods repeat the same table, so any change here needs
        // to be copied there.
        return when (response.status.value) {
            in 200..299 -> decodeBody<SuperAdminApiModel>(response)
            401 -> {
                // Runs before the error is returned, so the unauthorized state is set even if the
                // caller ignores the result.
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
    }

    /**
     * Sends only a path through the client built without a token, so no token value from this
     * class goes with this request.
     */
    override suspend fun getServerInfo(): NetworkResult<OrganizationDetailApiModel, NetworkError> {
        val response = try {
            plainClient.get(
                "/api/v2/organizations/details"
            )
        } catch (e: UnresolvedAddressException) {
            return NetworkResult.Error(NetworkError.NO_INTERNET)
        } catch (e: SerializationException) {
            return NetworkResult.Error(NetworkError.SERIALIZATION)
        } catch (e: IllegalHeaderValueException) {
            return NetworkResult.Error(NetworkError.ILLEGAL_TOKEN_VALUE)
        }catch (e: JsonConvertException) {
            return NetworkResult.Error(NetworkError.JSON_CONVERT_EXCEPTION)
        }
        catch (e: Exception) {
            return NetworkResult.Error(NetworkError.UNKNOWN)
        }

        return when (response.status.value) {
            in 200..299 -> decodeBody<OrganizationDetailApiModel>(response)
            // Status mapping matches fetchConfig, including the unauthorized flag.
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
    }

    /**
     * Requests the current user's record through the token client, asking the server for a fixed
     * list of fields.
     */
    override suspend fun getSessionInfo(): NetworkResult<UserInfoApiModel, NetworkError> {
        val response = try {
            tokenClient.get("/api/v2/users/info") {
                // The names are joined into one string and sent as a single fields query
                // parameter, which Ktor encodes, including the spaces after the commas. Adding a
                // field means appending it to this string with a separating comma.
                parameter(
                    "fields",
                    "filestack_api_key, " +
                            "filestack_app, " +
                            "filestack_app_v2, " +
                            "pubnub_keys, " +
                            "picture_url, " +
                            "bio," +
                            "roles_default_names, " +
                            "onboarding_completed, " +
                            "permissions, " +
                            "step, " +
                            "password_changeable, " +
                            "onboarding_completed_date, " +
                            "job_title, " +
                            "email, " +
                            "handle, " +
                            "avatarimages, " +
                            "following_count, " +
                            "id, " +
                            "name, " +
                            "is_following, " +
                            "roles, " +
                            "followers_count, " +
                            "is_complete, " +
                            "is_suspended, " +
                            "profile, " +
                            "has_reporters, " +
                            "dashboard_info, " +
                            "is_admin"
                )
            }
        } catch (e: UnresolvedAddressException) {
            // This catch chain mirrors the other two methods, so each method returns the same
            // NetworkError for the same exception.
            return NetworkResult.Error(NetworkError.NO_INTERNET)
        } catch (e: SerializationException) {
            return NetworkResult.Error(NetworkError.SERIALIZATION)
        } catch (e: IllegalHeaderValueException) {
            return NetworkResult.Error(NetworkError.ILLEGAL_TOKEN_VALUE)
        }catch (e: JsonConvertException) {
            return NetworkResult.Error(NetworkError.JSON_CONVERT_EXCEPTION)
        }
        catch (e: Exception) {
            return NetworkResult.Error(NetworkError.UNKNOWN)
        }


        // On 2xx the body is decoded as UserInfoApiModel; a body that does not match that model
        // comes back as an Error from decodeBody rather than as a partial object.
        return when (response.status.value) {
            in 200..299 -> decodeBody<UserInfoApiModel>(response)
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
    }
}
