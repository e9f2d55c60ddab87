/*
 * Holds an optional float value and an optional int value.
 */
package ranges

/**
 * Range scalar specification.
 */
class ScalarValues protected constructor() : RangeSpec() {
    /**
     * Both values start null and can be written only inside the class.
     */
    var floatValue: Float? = null
        private set
    var intValue: Int? = null
        private set
}
