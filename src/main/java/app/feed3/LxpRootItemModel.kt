package app.feed3

import app.feed.model.FeedItemUiModel

/** One row of the LXP feed carousel: a feed and the items shown for it. */
data class LxpRootItemModel(val feed: Feeds, val items: List<FeedItemUiModel>)
