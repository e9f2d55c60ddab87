/*
 * Turns a raw assessment JSON string into an AssessmentBeanMVVM and then fills in derived fields
 * on it. The string is first rewritten with plain text replacements, then read by a Moshi adapter
 * whose generic arguments come from AssessmentTypeToken. A second pass stores the unmodified JSON
 * on the bean and marks the first question of each topic run. When the exam is topic ordered, it
 * also builds the page-to-question index map. The map is built with setQuestionIndexForPage, which
 * fills in a page's first index and last index in separate calls. Every failure along the way
 * yields null rather than an exception.
 */
package app.assessment2

import assessment.ui.AssessmentUtil
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.JsonParser
import app.assessment.evaluation.IndexRange
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.HashMap
import app.json2.MoshiProvider
import okio.Buffer
import org.json.JSONObject
import com.squareup.moshi.JsonDataException

/**
 * Parses the raw assessment JSON string into an [AssessmentBeanMVVM]
 * and builds the per-page question index map.
 */
class AssessmentParser : JsonParser<AssessmentBeanMVVM?> {
    override fun parse(json: String): AssessmentBeanMVVM? {
        val parsed: AssessmentBeanMVVM? = try {
            // A blank input returns null before any Moshi work is done.
            if (json.isBlank()) return null

            // Strip the list/map type markers and the nested array brackets
            // before handing the JSON to Moshi.
            var fixed = json
                .replace("\"list\",", "")
                .replace("[[", "[")
                .replace("]]", "]")
                .replace("\"@type\":\"map\",", "")
                .replace("\"@type\":\"map\"", "")

            val moshi = MoshiProvider.getMoshi()
            val reader = JsonReader.of(Buffer().writeUtf8(fixed))
            try {
                // The adapter's generic arguments come from the token's type; wildcard arguments
                // are replaced by their first upper bound so Types.newParameterizedType receives
                // concrete types.
                val type = AssessmentTypeToken().type
                val adapter: JsonAdapter<AssessmentBeanMVVM> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var argumentType = type.actualTypeArguments.first()
                        if (argumentType is WildcardType) {
                            argumentType = argumentType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(AssessmentBeanMVVM::class.java, argumentType))
                    } else {
                        var firstType = type.actualTypeArguments[0]
                        var secondType = type.actualTypeArguments[1]
                        if (firstType is WildcardType) {
                            firstType = firstType.upperBounds.first()
                        }
                        if (secondType is WildcardType) {
                            secondType = secondType.upperBounds.first()
                        }
                        moshi.adapter(
                            Types.newParameterizedType(AssessmentBeanMVVM::class.java, firstType, secondType)
                        )
                    }
                } else {
                    // A non-parameterized token type falls back to the raw class adapter.
                    moshi.adapter(AssessmentBeanMVVM::class.java)
                }
                // A null read is turned into JsonDataException so it takes the same path as a
                // malformed payload, which is logged and ends as null.
                adapter.nonNull().fromJson(reader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                // Any other Moshi failure also produces null, without logging.
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            val result = parsed
            // The stored JSONObject is built from the original json, not the rewritten text; if it
            // fails to parse, the outer catch returns null for the whole result.
            result?.jsonObject = JSONObject(json)
            // Flag the first question of every run of questions sharing a topic.
            result?.let {
                val questions = it.playerExam.questions

                // Questions are compared only with their immediate predecessor, so a topic that
                // reappears after another topic is flagged again. Questions with no topic share
                // the null key.
                var lastTopicKey: String? = null
                for (q in questions) {
                    val topicKey = q.topic?.id
                    if (topicKey != lastTopicKey) {
                        lastTopicKey = q.topic?.id
                        q.topic?.isExpanded = true
                    }
                }
            }

            // Build questionIndexByPage map for page-based question lookup
            if (result != null && AssessmentUtil.isTopicOrdered(result)) {
                // Example with questionsPerPage 2 and topics A,A,A,B, where only run starts are
                // flagged: index 0 opens page 0, index 2 hits capacity, closing page 0 at 1 and
                // opening page 1, and index 3 starts topic B, closing page 1 at 2. The final close
                // then gives {0:(0,1), 1:(2,2), 2:(3,3)}.
                val questionIndexByPage = java.util.HashMap<Int, IndexRange>()
                var prevPageId: Int = -1
                val questions = result.playerExam.questions
                // A new page starts whenever we cross a topic boundary
                // OR the current page is full (questionsPerPage reached).
                var questionsOnCurrentPage = 0
                // The counter is reset to 0 when a page opens and then incremented for that same
                // question, so it counts the questions already on the current page.
                for (index in questions.indices) {
                    val q = questions[index]
                    val isPageStartTopic = (q.topic != null && q.topic!!.isExpanded)
                    val atPageCapacity =
                        (questionsOnCurrentPage == result.playerExam.questionsPerPage)

                    if (isPageStartTopic || atPageCapacity) {
                        // No earlier page exists to close before the first page is opened.
                        if (index != 0 && prevPageId != -1) {
                            setQuestionIndexForPage(
                                questionIndexByPage, prevPageId, index - 1, false
                            )
                        }
                        // Page ids are assigned densely from 0 in question order.
                        prevPageId++
                        setQuestionIndexForPage(questionIndexByPage, prevPageId, index, true)
                        questionsOnCurrentPage = 0
                    }
                    questionsOnCurrentPage++
                }
                // Close out the final page
                setQuestionIndexForPage(
                    questionIndexByPage, prevPageId, questions.size - 1, false
                )
                // With no questions, the loop never runs, and the map holds only key -1 with both
                // indices -1.
                result.mapOfCurrentPageToQuestionIndex = questionIndexByPage
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Merges one boundary into a page's range. An existing range has only the requested side
     * overwritten. A new range gets -1 for the side not yet known.
     */
    private fun setQuestionIndexForPage(
        questionIndexByPage: HashMap<Int, IndexRange>,
        pageId: Int,
        index: Int,
        isFirstQuestion: Boolean
    ) {
        val ir = questionIndexByPage[pageId]
        if (ir != null) {
            if (isFirstQuestion) ir.firstIndex =
                index else ir.lastIndex = index
        } else {
            val indexRange = IndexRange(
                if (isFirstQuestion) index else -1,
                if (isFirstQuestion) -1 else index
            )
            questionIndexByPage[pageId] = indexRange
        }
    }

}
