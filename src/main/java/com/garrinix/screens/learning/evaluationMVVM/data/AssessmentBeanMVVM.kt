/*
 * Models one assessment attempt as Moshi parses it from JSON, with a generated adapter for each
 * nested class. The top-level bean holds the attempt's page, time, status and tracking data, plus
 * PlayerExam, the exam's settings and its QuestionBean list. QuestionBean extends BindableObject
 * and keeps its UI state in body properties. Its custom setters store the value and then call
 * notifyPropertyChanged so bound views refresh. Fields marked @Transient are skipped by the
 * adapters and keep their defaults after parsing.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import app.assessment.evaluation.IndexRange
import app.core.BindableObject
import app.core.Resource2
import com.garrinix.helperJetpack.Status
import com.garrinix.spc.bean.SabaDateMoshi
import org.json.JSONObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * jsonObject and mapOfCurrentPageToQuestionIndex are transient, so a parsed instance starts with
 * an empty JSONObject and an empty HashMap, and callers must fill them. They are still
 * primary-constructor properties, so they take part in the data-class equals, hashCode and copy.
 * Mutating the map changes the instance's hashCode. Non-null fields without defaults must be
 * present in the JSON or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class AssessmentBeanMVVM(

    @Transient
    var jsonObject:JSONObject= JSONObject(),
    @Transient
    var mapOfCurrentPageToQuestionIndex:MutableMap<Int,IndexRange> =hashMapOf(),
    @Json(name = "currentPage")
    val currentPage: Int,
    @Json(name = "id")
    val id: String,
    @Json(name = "playerExam")
    val playerExam: PlayerExam,
    @Json(name = "remoteProctered")
    val remoteProctered: Boolean,
    @Json(name = "resultExam")
    val resultExam: ResultExam?,
    @Json(name = "startedOn")
    val startedOn: SabaDateMoshi,
    @Json(name = "status")
    val status: String,
    @Json(name = "timeSpent")
    val timeSpent: Long,
    @Json(name = "trackingKey")
    val trackingKey: TrackingKey,
    @Json(name = "@type")
    val type: String,
    @Json(name = "unansQuesBtnClicked")
    val unansQuesBtnClicked: Boolean,
    @Json(name = "versionNo")
    val versionNo: Int
) {

    /**
     * Only proctorMode, questionOrder, recordingInitDateTime and linkedContentQuestions may be
     * null or absent. Every other field is required, and a missing one makes the generated adapter
     * throw.
     */
    @JsonClass(generateAdapter = true)
    data class PlayerExam(
        @Json(name = "allowNavigation")
        val allowNavigation: Boolean,
        @Json(name = "allowQuestionComments")
        val allowQuestionComments: Boolean,
        @Json(name = "anonymous")
        val anonymous: Boolean,
        @Json(name = "answerFeedbackAllowed")
        val answerFeedbackAllowed: Boolean,
        @Json(name = "assessmentType")
        val assessmentType: String,
        @Json(name = "hideAnswersInReview")
        val hideAnswersInReview: Boolean,
        @Json(name = "instrumentType")
        val instrumentType: String,
        @Json(name = "messages")
        val messages: Messages,
        @Json(name = "multipleQuestionsPerPage")
        val multipleQuestionsPerPage: Boolean,
        @Json(name = "name")
        val name: String,
        @Json(name = "partialCreditAllowed")
        val partialCreditAllowed: Boolean,
        @Json(name = "previousAllowed")
        val previousAllowed: Boolean,
        @Json(name = "proctorMode")
        val proctorMode: String?,
        @Json(name = "proctoringRequired")
        val proctoringRequired: Boolean,
        @Json(name = "questionCount")
        val questionCount: Int,
        @Json(name = "questionOrder")
        val questionOrder: String?,
        @Json(name = "questions")
        val questions: List<QuestionBean>,
        @Json(name = "questionsPerPage")
        val questionsPerPage: Int,
        @Json(name = "recordingInitDateTime")
        val recordingInitDateTime: Int?,
        @Json(name = "scoring")
        val scoring: Scoring,
        @Json(name = "showStructureHeader")
        val showStructureHeader: Boolean,
        @Json(name = "showUnansweredQues")
        val showUnansweredQues: Boolean,
        @Json(name = "strictTimeLimit")
        val strictTimeLimit: Boolean,
        @Json(name = "timeLimit")
        val timeLimit: TimeLimit,
        @Json(name = "@type")
        val type: String,
        @Json(name = "linkedContentQuestions")
        val linkedContentQuestions: List<QuestionBean>?
    ) {
        // title has a default of null, so it may be absent. conclusion and introduction must
        // appear as keys but may hold null.
        @JsonClass(generateAdapter = true)
        data class Messages(
            @Json(name = "conclusion")
            val conclusion: String?,
            @Json(name = "introduction")
            val introduction: String?,
            @Json(name = "title")
            val title: String? = null
        )

        // Server data lives in the constructor, and the vars (choices, comment, html, partsResult,
        // response, result) can be edited in place. Per-session UI state lives in the body, so
        // equals, hashCode and copy ignore it. copy() builds a fresh object whose body state is
        // back at its initial values. startTime, endTime and latencyOnMobile are transient and
        // start as null, null and 0.
        @JsonClass(generateAdapter = true)
        data class QuestionBean(
            @Transient
            var startTime :Date?=null,
            @Transient
            var endTime:Date?=null,
            @Json(name = "allowComment")
            val allowComment: Boolean,
            @Json(name = "allowNotApplicable")
            val allowNotApplicable: Boolean,
            @Json(name = "answerLimit")
            val answerLimit: Int?,
            @Json(name = "choices")
            var choices: List<Choice>,
            @Json(name = "comment")
            var comment: String?,
            @Json(name = "customCommentLabel")
            val customCommentLabel: String?,
            @Json(name = "feedbackCommon")
            val feedbackCommon: String?,
            @Json(name = "feedbackCorrect")
            val feedbackCorrect: String?,
            @Json(name = "feedbackWrong")
            val feedbackWrong: String?,
            @Json(name = "fileName")
            val fileName: String?,
            @Json(name = "hint")
            val hint: String?,
            @Json(name = "html")
            var html: String?,
            @Json(name = "id")
            val id: String,
            @Json(name = "latency")
            val latency: Long,
            @Transient
            var latencyOnMobile: Long=0,
            @Json(name = "mandatory")
            val mandatory: Boolean,
            @Json(name = "mediaUrl")
            val mediaUrl: String?,
            @Json(name = "partsResult")
            var partsResult: String?,
            @Json(name = "pointsPerChoice")
            val pointsPerChoice: Boolean?,
            @Json(name = "forceAreaName")
            val forceAreaName: Boolean?,
            @Json(name = "questionId")
            val questionId: String,
            @Json(name = "linkedContentQstId")
            val linkedContentQstId: Int?,
            @Json(name = "response")
            var response: String?,
            @Json(name = "result")
            var result: String?,
            @Json(name = "reuse")
            val reuse: Boolean?,

            @Json(name = "text")
            val text: String?,
            @Json(name = "topic")
            val topic: Topic?,
            @Json(name = "type")
            val type: String,
            @Json(name = "weight")
            val weight: Double
        ):BindableObject() {

            // Plain flags with no setter, so changing them alone does not notify bound views.
            var marked = false
            var viewed = false

            // The numbers passed to notifyPropertyChanged are the generated binding property ids.
            var answered: Boolean = false
                set(value) {
                    field = value
                    // This setter has no equality check, so assigning the same value still
                    // notifies.
                    notifyPropertyChanged(10)
                }



            // Same pattern as answered: stores the value, then notifies on every assignment, even
            // an unchanged one.
            var selected: Boolean = false
                set(value) {
                    field = value
                    notifyPropertyChanged(34)
                }

            // Both copies are taken once, from response as it is at construction. Later direct
            // writes to response leave them alone. pendingResponse follows only responseValue, and
            // originalResponse follows only responseWithBackup.
            var pendingResponse:String?=response
            var originalResponse:String?=response
            var choice : Choice?=null
            // choice is still null when this runs, so lastChoice also starts null.
            var lastChoice : Choice?=choice
            var graded:Boolean=false

            // Copied from graded at construction, so it starts false. After that it changes only
            // through gradeResult.
            var pendingGraded:Boolean=graded

            // The setter writes lastChoice and choice to the same value, so after any set here the
            // two are equal. They differ only when choice is assigned directly. Every assignment
            // notifies, with no change check.
            var currentChoice : Choice?
                get() = choice
                set(value) {
                    lastChoice=value

                    choice = value
                    notifyPropertyChanged(96)
                }

            // Acts only when the new value differs from response. Example: response "A" and set
            // "A" does nothing. Set "B" gives pendingResponse = response = "B" plus a
            // notification, while originalResponse stays unchanged. Setting null while response is
            // non-null counts as a change.
            var responseValue
            get() = response
            set(value) {
                if (value != response) {
                    pendingResponse = value
                    response = value
                    notifyPropertyChanged(82)

                }
            }

            // Mirrors responseValue but backs up into originalResponse and notifies a different
            // id, leaving pendingResponse unchanged. Both properties read the same response, so
            // whichever was set last is what either getter returns.
            var responseWithBackup
            get() = response
            set(value) {
                if (value != response) {
                    originalResponse = value
                    response = value
                    notifyPropertyChanged(100)
                }
            }

            // No change check: every assignment sets both pendingGraded and graded, then notifies.
            var gradeResult:Boolean
                get() = graded
                set(value) {
                    pendingGraded=value
                    graded=value
                    notifyPropertyChanged(87)
                }

            // Starts as a Resource2 built with Status.LOADING and null for its other two
            // arguments.
            var loadState: Resource2<Boolean> = Resource2<Boolean>(Status.LOADING, null, null)

            // Starts as the very same object as loadState. The two stay in step only through
            // currentLoadState.
            var loadStateSource: Resource2<Boolean> = loadState

            // The setter writes loadStateSource and loadState together and notifies on every
            // assignment.
            var currentLoadState: Resource2<Boolean>
                get() = loadState
                set(value) {
                    loadStateSource=value

                    loadState = value
                    notifyPropertyChanged(35)
                }

            // id has no @Json annotation but is still a constructor property, so the adapter maps
            // it to the key "id". When that key is missing it stays 0.
            @JsonClass(generateAdapter = true)
            data class Choice(
                @Json(name = "choiceFeedback")
                val choiceFeedback: String?,
                @Json(name = "choiceGroup")
                val choiceGroup: Int,
                @Json(name = "correct")
                val correct: Boolean,
                @Json(name = "html")
                val html: String,
                @Json(name = "name")
                val name: String?,
                @Json(name = "ordinal")
                val ordinal: Int,
                @Json(name = "text")
                val text: String,
                @Json(name = "@type")
                val type: String,
                @Json(name = "value")
                val value: Int,
                var id: Int = 0
            )

            @JsonClass(generateAdapter = true)
            data class Topic(
                @Json(name = "id")
                val id: String,
                @Json(name = "name")
                val name: String,
                @Json(name = "@type")
                val type: String
            ) {
                /**
                 * isExpanded is a body property, so it is left out of equals and hashCode and
                 * reset by copy().
                 */
                var isExpanded: Boolean = false
                /**
                 * Returns 1 when exactly one flag is true. For ">>>", firstPart uses (true xor
                 * false) = 1 and secondPart uses (true xor true) = 0. For "<<<", firstPart uses 0
                 * and secondPart uses 1.
                 */
                private fun selectPartIndex(isDelimiterNext: Boolean, isTopic: Boolean): Int = when {
                    (isDelimiterNext) xor (isTopic) -> 1
                    else -> 0
                }

                // The name may hold two parts joined by ">>>" or "<<<"; the arrow points at the first part.
                val delimiter: String?
                    get() = when {
                        // ">>>" is checked first, so a name holding both delimiters is split on
                        // ">>>".
                        name.contains(">>>") -> ">>>"
                        name.contains("<<<") -> "<<<"
                        else -> null
                    }

                val firstPart: String?
                    get() = delimiter?.let {
                        // split has no limit, so extra delimiters give more parts and only index 0
                        // or 1 is read. Trailing empties are kept: "A>>>B" yields firstPart "B",
                        // while "A>>>" yields firstPart "".
                        val parts = name.split(it)
                        parts[selectPartIndex(it == ">>>", false)]
                    }

                /**
                 * Unlike firstPart, this falls back to the whole name when there is no delimiter.
                 * Example: "Math" gives firstPart null and secondPart "Math". "A<<<B" gives
                 * secondPart "B".
                 */
                val secondPart: String
                    get() = (this.delimiter?.let {
                        name.split(it)[selectPartIndex(it == ">>>", true)]
                    } ?: name)
            }
        }

        // All three fields are non-null and required when this is parsed.
        @JsonClass(generateAdapter = true)
        data class Review(
            @Json(name = "mode")
            val mode: String,
            @Json(name = "@type")
            val type: String,
            @Json(name = "unansweredAllowed")
            val unansweredAllowed: Boolean
        )

        // All fields are required, and passingScore is parsed as an Int.
        @JsonClass(generateAdapter = true)
        data class Scoring(
            @Json(name = "mustPass")
            val mustPass: Boolean,
            @Json(name = "passingScore")
            val passingScore: Int,
            @Json(name = "showTopicResult")
            val showTopicResult: Boolean,
            @Json(name = "@type")
            val type: String
        )

        // timeLimit and timeoutWarning are parsed as Long, and mode is a required string.
        @JsonClass(generateAdapter = true)
        data class TimeLimit(
            @Json(name = "mode")
            val mode: String,
            @Json(name = "timeLimit")
            val timeLimit: Long,
            @Json(name = "timeoutWarning")
            val timeoutWarning: Long
        )
    }

    /**
     * Each topic carries full QuestionBean objects, parsed separately from playerExam.questions.
     * They are therefore distinct instances, each with its own bindable body state.
     */
    @JsonClass(generateAdapter = true)
    data class ResultExam(
        @Json(name = "topics")
        val topics: List<Topics>
    ) {
        @JsonClass(generateAdapter = true)
        data class Topics(
            @Json(name = "questions")
            val questions: List<PlayerExam.QuestionBean>
        )
    }

    /**
     * All three strings are non-null and must be present in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class TrackingKey(
        @Json(name = "contextId")
        val contextId: String,
        @Json(name = "subscriptionId")
        val subscriptionId: String,
        @Json(name = "@type")
        val type: String
    )
}
