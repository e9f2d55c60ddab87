package sharedmodule

import app.network2.HttpClientFactory
import network.engine.HttpEngine

/**
 * Each call builds a new engine and client. Nothing is shared between calls.
 */
fun createClient(baseUrl: String) = HttpClientFactory.create(
    HttpEngine.create(),
    baseUrl
)

/**
 * jwtKey and jwtToken are passed unchanged to the factory.
 */
fun createAuthenticatedClient(baseUrl: String, jwtKey: String, jwtToken: String) = HttpClientFactory.create(
    HttpEngine.create(),
    baseUrl,
    jwtKey,
    jwtToken
)

/**
 * This module always returns AndroidPlatform.
 */
fun createPlatform(): Platform {
    return AndroidPlatform()
}
