/*
 * Builds a Ktor HttpClient on a given engine with INFO logging, 60-second request and connect
 * timeouts, JSON content negotiation and default request settings. create passes its arguments to
 * configureClient, which installs each plugin and hands its settings to one helper per plugin.
 * Every request gets the base URL, a JSON content type, a user agent from the platform client id
 * and fixed build headers. Token and cookie headers are added only when they are supplied.
 */
package app.network2

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import sharedmodule.createPlatform

fun create(
    engine: HttpClientEngine,
    baseUrl: String,
    jwtTokenKey: String? = null,
    jwtToken: String? = null,
    cookie: String? = null,
): HttpClient {
    return HttpClient(engine = engine) {
        configureClient(
            baseUrl, jwtTokenKey, jwtToken, cookie, this
        )
    }
}

private fun configureClient(
    baseUrl: String,
    jwtTokenKey: String?,
    jwtToken: String?,
    cookie: String?,
    client: HttpClientConfig<*>
) {
    client.apply {
        install(Logging) {
            installLogging(this)
        }

        install(HttpTimeout) {
            configureTimeouts(this)
        }

        defaultRequest {
            configureDefaultRequest(baseUrl, jwtTokenKey, jwtToken, cookie, this)
        }

        install(ContentNegotiation) {
            configureJson(this)
        }

    }
}
private fun installLogging(logging: Logging.Config) {
    logging.apply {
        level = LogLevel.INFO
    }
}

private fun configureTimeouts(timeout: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
    timeout.apply {
        // Both limits are 60000 ms, which is 60 seconds.
        requestTimeoutMillis = 60000L
        connectTimeoutMillis = 60000L
    }
}

private fun configureDefaultRequest(
    baseUrl: String ,
    jwtTokenKey: String?,
    jwtToken: String?,
    cookie: String? ,
    builder: DefaultRequest.DefaultRequestBuilder
) {
    builder.apply {
        header("Content-Type", "application/json")
        url(baseUrl)
        // The token header is added only when both its name and its value are non-blank; a null or
        // blank value in either skips it.
        if (jwtTokenKey != null && jwtTokenKey.isNotBlank() &&
            jwtToken != null && jwtToken.isNotBlank()
        ) {
            header(
                jwtTokenKey,
                jwtToken
            )
        }
        // A null or blank cookie sends no Cookie header.
        if (cookie != null && cookie.isNotBlank()) {
            header("Cookie", cookie)
        }
        header("User-Agent", createPlatform().clientId)
        // The Boolean true is sent as its string form.
        header("x-edcast-jwt", true)
        header("x-build-number", "3600")
    }
}

private fun configureJson(contentNegotiation: ContentNegotiation.Config) {
    contentNegotiation.apply {
        json(configureJsonOptions())
    }
}
private fun configureJsonOptions(): Json {
    // Lenient parsing and ignored unknown keys let responses with extra fields still decode, and
    // coerceInputValues replaces nulls and unknown enum values with defaults. encodeDefaults
    // writes properties that hold default values into request bodies.
    return Json {
        prettyPrint = false
        isLenient = true
        ignoreUnknownKeys = true
        encodeDefaults = true
        coerceInputValues = true
    }
}
