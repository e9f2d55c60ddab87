package calrolix

import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType

/***
 * @param feedType - Type of the feed
 * @param feedID - Id of the feed, may be null
 * @param pageConfig - It contains page configuration
 * **/
data class ViewAllConfig(
    val feedType: FeedType,
    val feedID: String? = null,
    val pageConfig: PageConfig
)
