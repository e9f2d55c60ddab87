package ranges

/**
 * Unset range.
 */
object Unset : RangeSpec()
