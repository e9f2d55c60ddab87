/*
 * Checks that JsonParser.fromJsonList reads a JSON string array into a list and returns null for
 * malformed text instead of throwing.
 */
package app.core

import app.json2.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JsonParserTest {

    @Test
    fun fromJsonListReadsAListAndGivesNullOnBadJson() {
        assertEquals(listOf("a", "b"), JsonParser.fromJsonList(String::class, "[\"a\",\"b\"]"))
        assertNull(JsonParser.fromJsonList(String::class, "{not json"))
    }
}
