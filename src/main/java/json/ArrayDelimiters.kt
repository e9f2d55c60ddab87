/*
 * Encodes the bracket and comma delimiters once for a given charset. UTF-8 uses Kotlin's
 * encodeToByteArray, and any other charset goes through a_2.g with a fresh encoder for that
 * charset, covering character range 0 to 1.
 */
package json

import java.nio.charset.Charset
import zs.a_2

/**
 * Holds the encoded delimiters used to serialize a collection or an array.
 */
private class ArrayDelimiters(charset: Charset) {
    val openBracket = openBracket(charset)
    val closeBracket = closeBracket(charset)
    val comma = comma(charset)

    /**
     * Charset equality selects the branch, so only the Charsets.UTF_8 instance or an equal one
     * takes the fast path.
     */
    private fun openBracket(charset: Charset): ByteArray = when (charset) {
        Charsets.UTF_8 -> "[".encodeToByteArray()
        else -> a_2.g(charset.newEncoder(), "[", 0, 1)
    }

    private fun closeBracket(charset: Charset): ByteArray = when (charset) {
        Charsets.UTF_8 -> "]".encodeToByteArray()
        else -> a_2.g(charset.newEncoder(), "]", 0, 1)
    }

    private fun comma(charset: Charset): ByteArray = when (charset) {
        Charsets.UTF_8 -> ",".encodeToByteArray()
        else -> a_2.g(charset.newEncoder(), ",", 0, 1)
    }
}
