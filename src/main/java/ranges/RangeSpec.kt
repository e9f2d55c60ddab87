package ranges

/**
 * Base of the range specifications: a pair, scalar values, or unset.
 */
abstract class RangeSpec
