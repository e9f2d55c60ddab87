package app.feed

import app.contenttype.MessageLogger
import io.ktor.http.URLBuilder
import sharedmodule.ModuleConfig

private fun ensureHttpScheme(url: String): String = if (!hasHttpScheme(url)) "https://$url" else url

/**
 * Any existing limit and offset are removed before adding, so each is written once. Offset
 * defaults to 0 and is written even then. On any exception the original string is returned.
 */
fun String.addYourLimitAndOffsetForCustomFeeds(limit: Int, offset: Int = 0): String {
    var result = this
    try {
        val builder = URLBuilder(this)
        if (builder.parameters.contains("limit")) {
            builder.parameters.remove("limit")
        }
        if (builder.parameters.contains("offset")) {
            builder.parameters.remove("offset")
        }
        MessageLogger.log("Extension,  -> (addYourLimitAndOffsetForCustomFeeds) before append $builder")
        builder.parameters.append("limit", limit.toString())
        builder.parameters.append("offset", offset.toString())
        MessageLogger.log("Extension,  -> (addYourLimitAndOffsetForCustomFeeds) after append $builder")
        result = builder.toString()
    } catch (e: Exception) {
        // Unparsable URLs are returned unchanged.
    }
    return result
}

/**
 * Adds the configured file hash to CDN upload URLs that point to the configured server.
 */
fun String.addFileHash(): String {
    if (isBlank()) {
        return this
    }
    // The scheme is added first so a bare string such as "example.com/x" still parses. The result
    // is compared with the same value taken from the configured base URL.
    val builder = URLBuilder(ensureHttpScheme(this))
    val host = builder.host
    if (host != URLBuilder(ModuleConfig.getConfig().baseUrl).host) {
        return builder.toString()
    }
    if (builder.parameters.contains("file_hash")) {
        return builder.toString()
    }
    // This checks the original string, not the built one.
    if (contains("cdn/upload")) {
        builder.parameters.append("file_hash", ModuleConfig.getConfig().fileHash)
    }
    return builder.buildString()
}

fun String.isValidUrl(): Boolean {
    var valid = false
    try {
        // Valid only when parsing succeeds and this value is non-empty. Parse exceptions count as
        // invalid instead of propagating.
        if (URLBuilder(this).host.length > 0) {
            valid = true
        }
    } catch (e: Exception) {
        // Unparsable URLs are not valid.
    }
    return valid
}

private fun hasHttpScheme(url: String): Boolean = url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

/**
 * Null counts as not an image. The prefix check is case-sensitive.
 */
fun String?.isImageMimeType(): Boolean = this != null && startsWith("image/")
