/*
 * Reads a JSON array and returns the strings at its index 1 as an ArrayList; any failure gives
 * null.
 */
package app.classstatus

import app.core.JsonParser
import org.json.JSONArray

class StringListParser : JsonParser<ArrayList<String>> {
    override fun parse(json: String): ArrayList<String>? {
        return try {
            val root = JSONArray(json)
            val emailArray = root.getJSONArray(1)
            val emailList = ArrayList<String>()

            for (i in 0 until emailArray.length()) {
                val emailItem = emailArray.get(i)
                // A non-string item makes the cast throw, so the whole result becomes null.
                emailList.add(emailItem as String)
            }
            emailList
        } catch(e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
