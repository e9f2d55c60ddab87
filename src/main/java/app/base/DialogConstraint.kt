/*
 * Settings read by ComposeBottomSheetFragment: behaviour flags applied in onStart, and screen
 * percentages chosen by device type and orientation, where null leaves that dimension unchanged.
 */
package app.base

import app.compose.CommonComposeViewUtil

data class DialogConstraint(
    val setupDialogWindowConfigInAllCase: Boolean = !CommonComposeViewUtil.isTablet(),
    val isExpandedState: Boolean = false,
    val isDraggable: Boolean = true,
    val isCancelable: Boolean = true,
    val tabletPortraitWidthPercentage: Double? = 80.0,
    val tabletLandscapeWidthPercentage: Double? = 60.0,
    val tabletPortraitHeightPercentage: Double? = null,
    val tabletLandscapeHeightPercentage: Double? = null,
    val phoneHeightPercentage: Double? = null,
    val phoneWidthPercentage: Double? = 100.0
)
