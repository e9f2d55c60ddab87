/*
 * Builds OkHttp-backed clients through create, with or without JWT credentials, and returns the
 * Android Platform.
 */
package sharedmodule

import app.network2.create
import io.ktor.client.engine.okhttp.OkHttp

fun createClient(baseUrl: String) = create(
    OkHttp.create(),
    baseUrl
)

fun createAuthenticatedClient(baseUrl: String, jwtKey: String, jwtToken: String) = create(
    OkHttp.create(),
    baseUrl,
    jwtKey,
    jwtToken
)

fun createPlatform(): Platform {
    return AndroidPlatform()
}
