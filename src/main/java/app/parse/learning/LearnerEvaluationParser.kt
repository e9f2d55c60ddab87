/*
 * Strips a typed list wrapper from the JSON text by plain string replacement, then maps the result
 * to LearnerEvaluationModel items; a null result or any failure gives an empty list.
 */
package app.parse.learning

import app.core.JsonParser
import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel

class LearnerEvaluationParser : JsonParser<List<LearnerEvaluationModel>> {
    override fun parse(json: String): List<LearnerEvaluationModel> {
        // Example: ["list",[{"@type":"map","a":1}]] loses "list", to become [[{...}]], then one
        // bracket pair, then the type tag, ending as [{"a":1}].
        val jsonFinal = json
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
                .replace("\"@type\":\"map\"", "")
        return try {
            val results: List<LearnerEvaluationModel> = app.json2.JsonParser.fromJsonList(LearnerEvaluationModel::class, jsonFinal) ?: ArrayList()
            results
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
