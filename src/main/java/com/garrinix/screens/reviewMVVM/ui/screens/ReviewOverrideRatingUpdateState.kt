/*
 * Names the source of an override-rating update: rating, manual range, or comment.
 */
package com.garrinix.screens.reviewMVVM.ui.screens

enum class ReviewOverrideRatingUpdateState {
    FROM_RATING,
    FROM_RANGE_MANUALLY,
    FROM_OVERRIDE_COMMENT
}
