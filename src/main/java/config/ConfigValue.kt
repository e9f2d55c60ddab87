package config

import app.recommendation.RecommendationFragment

/**
 * Numbers the screens share. RIBBON_ITEM_THRESHOLD: a ribbon holding a full first page of items
 * (the recommendation page size) has more to show, so it ends with a "see all" cell.
 */
enum class ConfigValue(val value: Int) {
    RIBBON_ITEM_THRESHOLD(RecommendationFragment.getPageSize())
}
