package com.garrinix.util

import androidx.constraintlayout.widget.Guideline

/**
 * Utility class for consistent guideline management across the application
 */
object GuidelineHelper {

    /**
     * Sets guidelines for tablet layout with 20%-80% split.
     * On non-tablets the guidelines span the full width (0%-100%).
     */
    fun applyTabletGuidelines(
        guidelineLeft: Guideline,
        guidelineRight: Guideline,
        isTablet: Boolean = !AppshellConfiguration.getInstance().isPhone
    ) {
        // The default reads AppshellConfiguration at each call, not once.
        if (isTablet) {
            // Leaves the middle 60% of the width for content.
            guidelineLeft.setGuidelinePercent(0.2f)
            guidelineRight.setGuidelinePercent(0.8f)
        } else {
            guidelineLeft.setGuidelinePercent(0f)
            guidelineRight.setGuidelinePercent(1f)
        }
    }

    /**
     * Configures guidelines for different screen sizes and orientations
     */
    fun applyLayoutGuidelines(
        guidelineLeft: Guideline,
        guidelineRight: Guideline,
        isLandscape: Boolean,
        isTablet: Boolean,
        is600Tablet: Boolean
    ) {
        // Non-tablets ignore orientation and is600Tablet and always get full width.
        if (isTablet) {
            when {
                // is600Tablet gets wider content than other tablets: 80% portrait and 60%
                // landscape, against 70% and 50%.
                is600Tablet -> {
                    // Landscape narrows the content column in both tablet branches.
                    if (isLandscape) {
                        guidelineLeft.setGuidelinePercent(0.20f) // 20%
                        guidelineRight.setGuidelinePercent(0.80f) // 80%
                    } else {
                        guidelineLeft.setGuidelinePercent(0.10f) // 10%
                        guidelineRight.setGuidelinePercent(0.90f) // 90%
                    }
                }
                else -> {
                    if (isLandscape) {
                        guidelineLeft.setGuidelinePercent(0.25f) // 25%
                        guidelineRight.setGuidelinePercent(0.75f) // 75%
                    } else {
                        guidelineLeft.setGuidelinePercent(0.15f) // 15%
                        guidelineRight.setGuidelinePercent(0.85f) // 85%
                    }
                }
            }
        } else {
            guidelineLeft.setGuidelinePercent(0f)
            guidelineRight.setGuidelinePercent(1f)
        }
    }
}
