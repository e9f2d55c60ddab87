package app.balloon

import android.view.View

/**
 * Implementations receive one anchor per selection and return nothing.
 */
interface AnchorCallback {
  /**
   * Event fired when a user selected an AnchorView.
   *
   * @param[anchor] The selected AnchorView.
   */
  fun onAnchorSelected(anchor: View)
}
