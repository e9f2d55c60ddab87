/*
 * Parses strings into unsigned integer types, with each throwing variant built on its OrNull
 * counterpart and defaulting to radix 10. UByte and UShort parse as UInt and then range-check the
 * result. UInt and ULong share one digit loop that accepts an optional leading plus sign and
 * detects overflow without wider arithmetic.
 */
package kotlin.text

public fun String.toUByte(): UByte {
    return toUByteOrNull() ?: numberFormatException(this)
}

public fun String.toUByteOrNull(): UByte? {
    return toUByteOrNull(10)
}

public fun String.toUByteOrNull(radix: Int): UByte? {
    val uint = toUIntOrNull(radix) ?: return null
    // Example: "256" parses to UInt 256, which exceeds UByte.MAX_VALUE 255, so the result is null
    // rather than a truncated value.
    return if (uint > UByte.MAX_VALUE) {
        null
    } else {
        uint.toUByte()
    }
}

public fun String.toUInt(): UInt {
    return toUIntOrNull() ?: numberFormatException(this)
}

public fun String.toUIntOrNull(): UInt? {
    return toUIntOrNull(10)
}

public fun String.toUIntOrNull(radix: Int): UInt? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var start: Int
    val firstChar = this[0]
    // Any character below '0' takes the sign path, so a leading '-' returns null, and so does a
    // lone "+".
    if (firstChar < '0') { // Possible leading "+" sign
        start = 1
        if (length == 1) return null

        if (firstChar != '+') return null
    } else {
        start = 0
    }

    val radixUInt = radix.toUInt()
    // UInt.MAX_VALUE / 36: safe limit for any radix, refined on demand
    val limitForMaxRadix = 119304647u
    // The limit starts at a bound that holds for every radix, so the division by the actual radix
    // happens only once a number gets large.
    var limit = limitForMaxRadix
    var result = 0u
    for (i in start until length) {
        val digit = digitOf(this[i], radix)
        if (digit < 0) return null
        if (result > limit) {
            // Example in radix 10: "4294967296" reaches 429496729 after nine digits, above the
            // starting limit; the limit is refined to 429496729, which is not exceeded, so the
            // loop continues.
            if (limit == limitForMaxRadix) {
                limit = UInt.MAX_VALUE / radixUInt
                if (result > limit) return null
            } else {
                return null
            }
        }
        val newResult = result * radixUInt + digit.toUInt()
        // Continuing the example, 429496729 * 10 + 6 wraps past UInt.MAX_VALUE 4294967295 to 0,
        // which is smaller than result, so null is returned.
        if (newResult < result) return null
        result = newResult
    }
    return result
}

public fun String.toULong(): ULong {
    return toULongOrNull() ?: numberFormatException(this)
}

public fun String.toULongOrNull(): ULong? {
    return toULongOrNull(10)
}

public fun String.toULongOrNull(radix: Int): ULong? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var start: Int
    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading "+" sign
        start = 1
        if (length == 1) return null

        if (firstChar != '+') return null
    } else {
        start = 0
    }

    val radixULong = radix.toULong()
    // ULong.MAX_VALUE / 36: safe limit for any radix, refined on demand
    val limitForMaxRadix = 512409557603043100uL
    var limit = limitForMaxRadix
    var result = 0uL
    for (i in start until length) {
        val digit = digitOf(this[i], radix)
        if (digit < 0) return null
        if (result > limit) {
            // Same two-stage bound as the UInt version, refined to ULong.MAX_VALUE divided by the
            // radix.
            if (limit == limitForMaxRadix) {
                limit = ULong.MAX_VALUE / radixULong
                if (result > limit) return null
            } else {
                return null
            }
        }
        val newResult = result * radixULong + digit.toULong()
        if (newResult < result) return null
        result = newResult
    }
    return result
}

public fun String.toUShort(): UShort {
    return toUShortOrNull() ?: numberFormatException(this)
}

public fun String.toUShortOrNull(): UShort? {
    return toUShortOrNull(10)
}

public fun String.toUShortOrNull(radix: Int): UShort? {
    val uint = toUIntOrNull(radix) ?: return null
    // Values above UShort.MAX_VALUE 65535 give null.
    return if (uint > UShort.MAX_VALUE) {
        null
    } else {
        uint.toUShort()
    }
}
