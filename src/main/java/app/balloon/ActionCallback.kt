package app.balloon

/**
 * Takes no arguments, so implementations must already know the action.
 */
interface ActionCallback {
  /** Event fired when a user selected an action from the balloon item.  */
  fun onAction()
}
