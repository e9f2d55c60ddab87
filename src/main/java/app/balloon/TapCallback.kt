package app.balloon

/**
 * Takes no arguments, so implementations must already know the balloon.
 */
interface TapCallback {
  /** Event fired when a user click on the balloon instance.  */
  fun onTap()
}
