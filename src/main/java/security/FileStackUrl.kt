package security

import android.content.Context
import app.feed.addFileHash

/**
 * The URL a file-stack link is opened or downloaded from: blank links resolve to null, others carry the
 * configured file hash when they point at the server's CDN uploads.
 */
fun resolveFileStackUrl(context: Context, url: String?): String? =
    url?.takeIf { it.isNotBlank() }?.addFileHash()
