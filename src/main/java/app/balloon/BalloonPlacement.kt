@file:OptIn(InternalBalloonApi::class)

package app.balloon

import android.view.View
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.PlacementType
import com.skydoves.balloon.annotations.InternalBalloonApi

/**
 * This class is used to encapsulte the information for the Balloon placement.
 *
 * anchor : The anchor view to set the ballon.
 * type: The placement type for the balloon.
 * xOff : An horizontal offset to determine where the popup content view should be placed.
 * yOff : A vertical offset to determine where the popup content view should be placed.
 * align : The enumerated data for the balloon alignment type. Default is BalloonAlign.TOP.
 */
data class BalloonPlacement(
  val anchor: View,
  val subAnchors: List<View> = emptyList(),
  val align: BalloonAlign = BalloonAlign.TOP,
  val xOff: Int = 0,
  val yOff: Int = 0,
  val type: PlacementType = PlacementType.ALIGNMENT,
  val width: Int = 0,
  val height: Int = 0,
)
