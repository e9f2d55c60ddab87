package app.dashboard

/** Fixed values of the dashboard's requests. */
enum class DashboardConstants(val value: Int) {
    /** Items asked for per dashboard section, the same page size as the recommendations pager. */
    DEFAULT_PAGE_SIZE(10)
}
