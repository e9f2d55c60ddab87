package app.feed3

import app.feed.model.FeedItemUiModel

/**
 * One dashboard feed with the items fetched for it.
 */
data class FeedResult(val feed: Feeds, val items: List<FeedItemUiModel>)
