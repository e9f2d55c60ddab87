/*
 * Holds an optional float pair and an optional int pair.
 */
package ranges

/**
 * Range pair specification.
 */
class RangePair protected constructor() : RangeSpec() {
    /**
     * Both pairs start null and can be written only inside the class.
     */
    var floatRange: Pair<Float, Float>? = null
        private set
    var intRange: Pair<Int, Int>? = null
        private set
}
