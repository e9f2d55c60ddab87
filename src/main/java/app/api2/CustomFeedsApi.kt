/*
 * Declares suspend calls that fetch a custom daily-learning feed and a bookmark from
 * caller-supplied URLs, each returned as a NetworkResult with a NetworkError on failure.
 */
package app.api2

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import app.feed.model.BookmarkApiModel
import app.feed.model.UserDailyLearningApiModel
import app.resource.NetworkResult

interface CustomFeedsApi {
    /**
     * Fetches a custom feed from the given [url].
     */
    suspend fun getCustomFeedByUrl(
        url: String,
    ): NetworkResult<UserDailyLearningApiModel, NetworkError>

    suspend fun getBookMark(
        url: String,
    ): NetworkResult<BookmarkApiModel, NetworkError>
}
