package detailviewmodel

/**
 * How a launch action opens: a URL, a file to download, or a live event link.
 */
enum class CardActionType {
    UrlLaunch,
    Downloadable,
    EventLaunch
}
