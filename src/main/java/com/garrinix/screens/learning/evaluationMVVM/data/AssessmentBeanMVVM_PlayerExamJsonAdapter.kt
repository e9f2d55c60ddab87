/*
 * Reads and writes the PlayerExam object, which is the type AssessmentBeanMVVMJsonAdapter requests
 * for its playerExam field. It uses the same scheme as that adapter: a table of 26 JSON names, one
 * Moshi adapter per value type, local nullable variables filled in any key order, and presence
 * checks once the object is closed. Four properties (proctorMode, questionOrder,
 * recordingInitDateTime and linkedContentQuestions) may be absent or null. The other 22 must be
 * present and non-null, or fromJson throws. Nested objects and question lists go to the adapters
 * Moshi supplies for Messages, QuestionBean, Scoring and TimeLimit.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.Messages
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.Scoring
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.TimeLimit
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentBeanMVVM_PlayerExamJsonAdapter(moshi:Moshi) : com.squareup.moshi.JsonAdapter<com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("allowNavigation", "allowQuestionComments", "anonymous", "answerFeedbackAllowed", "assessmentType", "hideAnswersInReview", "instrumentType", "messages", "multipleQuestionsPerPage", "name", "partialCreditAllowed", "previousAllowed", "proctorMode", "proctoringRequired", "questionCount", "questionOrder", "questions", "questionsPerPage", "recordingInitDateTime", "scoring", "showStructureHeader", "showUnansweredQues", "strictTimeLimit", "timeLimit", "@type", "linkedContentQuestions")
    
    /**
     * One instance serves all twelve Boolean properties, from allowNavigation through
     * strictTimeLimit.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> = moshi.adapter(kotlin.Boolean::class.java, emptySet(), "allowNavigation")
    
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assessmentType")
    
    private val messagesAdapter: com.squareup.moshi.JsonAdapter<Messages> = moshi.adapter(Messages::class.java, emptySet(), "messages")
    
    /**
     * This is the same String lookup as stringAdapter. proctorMode and questionOrder are optional
     * because of the nullable declared type and because fromJson skips both the null check and the
     * missing-property check for them.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "proctorMode")
    
    /**
     * Used for both questionCount and questionsPerPage. Nothing in this adapter compares
     * questionCount with the size of the questions list.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "questionCount")
    
    /**
     * newParameterizedType builds the type List<QuestionBean>, so Moshi returns a list adapter
     * that decodes each element with its adapter for QuestionBean.
     */
    private val questionBeanListAdapter: com.squareup.moshi.JsonAdapter<List<QuestionBean>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, QuestionBean::class.java), emptySet(), "questions")
    
    /**
     * javaObjectType asks for the boxed Integer rather than the primitive int used by intAdapter,
     * matching the nullable Int? this field holds. recordingInitDateTime stays a plain Int and is
     * not turned into a date here.
     */
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "recordingInitDateTime")
    
    private val scoringAdapter: com.squareup.moshi.JsonAdapter<Scoring> = moshi.adapter(Scoring::class.java, emptySet(), "scoring")
    
    private val timeLimitAdapter: com.squareup.moshi.JsonAdapter<TimeLimit> = moshi.adapter(TimeLimit::class.java, emptySet(), "timeLimit")
    
    /**
     * This is the same List<QuestionBean> lookup as questionBeanListAdapter, kept as a separate
     * field. Its nullable type lets linkedContentQuestions be absent or null, while questions must
     * be present.
     */
    private val linkedContentQuestionsAdapter: com.squareup.moshi.JsonAdapter<List<QuestionBean>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, QuestionBean::class.java), emptySet(), "linkedContentQuestions")
    
    /**
     * Expects the reader at the opening brace of one object and leaves it just past the closing
     * brace. A later duplicate of a key replaces the earlier value. An exception from a nested
     * adapter, for example while decoding one question, is not caught and aborts the whole
     * PlayerExam.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam {
        reader.beginObject()
        
        var allowNavigation: kotlin.Boolean? = null
        var allowQuestionComments: kotlin.Boolean? = null
        var anonymous: kotlin.Boolean? = null
        var answerFeedbackAllowed: kotlin.Boolean? = null
        var assessmentType: String? = null
        var hideAnswersInReview: kotlin.Boolean? = null
        var instrumentType: String? = null
        var messages: Messages? = null
        var multipleQuestionsPerPage: kotlin.Boolean? = null
        var name: String? = null
        var partialCreditAllowed: kotlin.Boolean? = null
        var previousAllowed: kotlin.Boolean? = null
        var proctorMode: String? = null
        var proctoringRequired: kotlin.Boolean? = null
        var questionCount: kotlin.Int? = null
        var questionOrder: String? = null
        var questions: List<QuestionBean>? = null
        var questionsPerPage: kotlin.Int? = null
        var recordingInitDateTime: kotlin.Int? = null
        var scoring: Scoring? = null
        var showStructureHeader: kotlin.Boolean? = null
        var showUnansweredQues: kotlin.Boolean? = null
        var strictTimeLimit: kotlin.Boolean? = null
        var timeLimit: TimeLimit? = null
        var type: String? = null
        var linkedContentQuestions: List<QuestionBean>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required branch throws as soon as its adapter returns null, so a JSON null
                // is reported at the key where it occurs, before any later keys are read.
                0 -> {
                    allowNavigation = booleanAdapter.fromJson(reader)
                    if (allowNavigation == null) {
                        throw Util.unexpectedNull("allowNavigation", "allowNavigation", reader)
                    }
                }
                1 -> {
                    allowQuestionComments = booleanAdapter.fromJson(reader)
                    if (allowQuestionComments == null) {
                        throw Util.unexpectedNull("allowQuestionComments", "allowQuestionComments", reader)
                    }
                }
                2 -> {
                    anonymous = booleanAdapter.fromJson(reader)
                    if (anonymous == null) {
                        throw Util.unexpectedNull("anonymous", "anonymous", reader)
                    }
                }
                3 -> {
                    answerFeedbackAllowed = booleanAdapter.fromJson(reader)
                    if (answerFeedbackAllowed == null) {
                        throw Util.unexpectedNull("answerFeedbackAllowed", "answerFeedbackAllowed", reader)
                    }
                }
                4 -> {
                    assessmentType = stringAdapter.fromJson(reader)
                    if (assessmentType == null) {
                        throw Util.unexpectedNull("assessmentType", "assessmentType", reader)
                    }
                }
                5 -> {
                    hideAnswersInReview = booleanAdapter.fromJson(reader)
                    if (hideAnswersInReview == null) {
                        throw Util.unexpectedNull("hideAnswersInReview", "hideAnswersInReview", reader)
                    }
                }
                6 -> {
                    instrumentType = stringAdapter.fromJson(reader)
                    if (instrumentType == null) {
                        throw Util.unexpectedNull("instrumentType", "instrumentType", reader)
                    }
                }
                7 -> {
                    messages = messagesAdapter.fromJson(reader)
                    if (messages == null) {
                        throw Util.unexpectedNull("messages", "messages", reader)
                    }
                }
                8 -> {
                    multipleQuestionsPerPage = booleanAdapter.fromJson(reader)
                    if (multipleQuestionsPerPage == null) {
                        throw Util.unexpectedNull("multipleQuestionsPerPage", "multipleQuestionsPerPage", reader)
                    }
                }
                9 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                10 -> {
                    partialCreditAllowed = booleanAdapter.fromJson(reader)
                    if (partialCreditAllowed == null) {
                        throw Util.unexpectedNull("partialCreditAllowed", "partialCreditAllowed", reader)
                    }
                }
                11 -> {
                    previousAllowed = booleanAdapter.fromJson(reader)
                    if (previousAllowed == null) {
                        throw Util.unexpectedNull("previousAllowed", "previousAllowed", reader)
                    }
                }
                // No null check here: if the key never appears, or its value comes back null,
                // proctorMode stays null.
                12 -> proctorMode = nullableStringAdapter.fromJson(reader)
                13 -> {
                    proctoringRequired = booleanAdapter.fromJson(reader)
                    if (proctoringRequired == null) {
                        throw Util.unexpectedNull("proctoringRequired", "proctoringRequired", reader)
                    }
                }
                14 -> {
                    questionCount = intAdapter.fromJson(reader)
                    if (questionCount == null) {
                        throw Util.unexpectedNull("questionCount", "questionCount", reader)
                    }
                }
                // questionOrder is optional in the same way as proctorMode.
                15 -> questionOrder = nullableStringAdapter.fromJson(reader)
                16 -> {
                    // An empty array gives an empty list and passes this check; only a null result
                    // fails.
                    questions = questionBeanListAdapter.fromJson(reader)
                    if (questions == null) {
                        throw Util.unexpectedNull("questions", "questions", reader)
                    }
                }
                17 -> {
                    questionsPerPage = intAdapter.fromJson(reader)
                    if (questionsPerPage == null) {
                        throw Util.unexpectedNull("questionsPerPage", "questionsPerPage", reader)
                    }
                }
                // Optional number: if it is absent or comes back null, recordingInitDateTime stays
                // null; otherwise it holds the decoded Int.
                18 -> recordingInitDateTime = nullableIntAdapter.fromJson(reader)
                19 -> {
                    scoring = scoringAdapter.fromJson(reader)
                    if (scoring == null) {
                        throw Util.unexpectedNull("scoring", "scoring", reader)
                    }
                }
                20 -> {
                    showStructureHeader = booleanAdapter.fromJson(reader)
                    if (showStructureHeader == null) {
                        throw Util.unexpectedNull("showStructureHeader", "showStructureHeader", reader)
                    }
                }
                21 -> {
                    showUnansweredQues = booleanAdapter.fromJson(reader)
                    if (showUnansweredQues == null) {
                        throw Util.unexpectedNull("showUnansweredQues", "showUnansweredQues", reader)
                    }
                }
                22 -> {
                    strictTimeLimit = booleanAdapter.fromJson(reader)
                    if (strictTimeLimit == null) {
                        throw Util.unexpectedNull("strictTimeLimit", "strictTimeLimit", reader)
                    }
                }
                23 -> {
                    timeLimit = timeLimitAdapter.fromJson(reader)
                    if (timeLimit == null) {
                        throw Util.unexpectedNull("timeLimit", "timeLimit", reader)
                    }
                }
                // The JSON key "@type" maps to the Kotlin property type, and the error names both.
                24 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "@type", reader)
                    }
                }
                // Optional list, decoded like questions but with no null check, so the result may
                // be null, empty or filled.
                25 -> linkedContentQuestions = linkedContentQuestionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value of an unrecognised key, nested structure
                    // included, so extra keys in the input do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        // The presence checks come after the close so that keys never seen are told apart from
        // keys seen with null. The four optional properties have no check.
        reader.endObject()
        // The 22 checks run in table order, and the first missing property is the one reported: an
        // object lacking both messages and timeLimit fails on messages.
        if (allowNavigation == null) {
            throw Util.missingProperty("allowNavigation", "allowNavigation", reader)
        }
        if (allowQuestionComments == null) {
            throw Util.missingProperty("allowQuestionComments", "allowQuestionComments", reader)
        }
        if (anonymous == null) {
            throw Util.missingProperty("anonymous", "anonymous", reader)
        }
        if (answerFeedbackAllowed == null) {
            throw Util.missingProperty("answerFeedbackAllowed", "answerFeedbackAllowed", reader)
        }
        if (assessmentType == null) {
            throw Util.missingProperty("assessmentType", "assessmentType", reader)
        }
        if (hideAnswersInReview == null) {
            throw Util.missingProperty("hideAnswersInReview", "hideAnswersInReview", reader)
        }
        if (instrumentType == null) {
            throw Util.missingProperty("instrumentType", "instrumentType", reader)
        }
        if (messages == null) {
            throw Util.missingProperty("messages", "messages", reader)
        }
        if (multipleQuestionsPerPage == null) {
            throw Util.missingProperty("multipleQuestionsPerPage", "multipleQuestionsPerPage", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (partialCreditAllowed == null) {
            throw Util.missingProperty("partialCreditAllowed", "partialCreditAllowed", reader)
        }
        if (previousAllowed == null) {
            throw Util.missingProperty("previousAllowed", "previousAllowed", reader)
        }
        if (proctoringRequired == null) {
            throw Util.missingProperty("proctoringRequired", "proctoringRequired", reader)
        }
        if (questionCount == null) {
            throw Util.missingProperty("questionCount", "questionCount", reader)
        }
        // questions must be present, but an empty list is accepted.
        if (questions == null) {
            throw Util.missingProperty("questions", "questions", reader)
        }
        if (questionsPerPage == null) {
            throw Util.missingProperty("questionsPerPage", "questionsPerPage", reader)
        }
        if (scoring == null) {
            throw Util.missingProperty("scoring", "scoring", reader)
        }
        if (showStructureHeader == null) {
            throw Util.missingProperty("showStructureHeader", "showStructureHeader", reader)
        }
        if (showUnansweredQues == null) {
            throw Util.missingProperty("showUnansweredQues", "showUnansweredQues", reader)
        }
        if (strictTimeLimit == null) {
            throw Util.missingProperty("strictTimeLimit", "strictTimeLimit", reader)
        }
        if (timeLimit == null) {
            throw Util.missingProperty("timeLimit", "timeLimit", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "@type", reader)
        }

        // Optional values pass through as read, so a PlayerExam built from input without
        // "linkedContentQuestions" has null there.
        return AssessmentBeanMVVM.PlayerExam(
            allowNavigation = allowNavigation,
            allowQuestionComments = allowQuestionComments,
            anonymous = anonymous,
            answerFeedbackAllowed = answerFeedbackAllowed,
            assessmentType = assessmentType,
            hideAnswersInReview = hideAnswersInReview,
            instrumentType = instrumentType,
            messages = messages,
            multipleQuestionsPerPage = multipleQuestionsPerPage,
            name = name,
            partialCreditAllowed = partialCreditAllowed,
            previousAllowed = previousAllowed,
            proctorMode = proctorMode,
            proctoringRequired = proctoringRequired,
            questionCount = questionCount,
            questionOrder = questionOrder,
            questions = questions,
            questionsPerPage = questionsPerPage,
            recordingInitDateTime = recordingInitDateTime,
            scoring = scoring,
            showStructureHeader = showStructureHeader,
            showUnansweredQues = showUnansweredQues,
            strictTimeLimit = strictTimeLimit,
            timeLimit = timeLimit,
            type = type,
            linkedContentQuestions = linkedContentQuestions
        )
    }
    
    /**
     * Rejects a null PlayerExam instead of writing JSON null. Writes all 26 keys in name-table
     * order, and passes the four optional values to their adapters even when they are null.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowNavigation")
        booleanAdapter.toJson(writer, value.allowNavigation)
        writer.name("allowQuestionComments")
        booleanAdapter.toJson(writer, value.allowQuestionComments)
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value.anonymous)
        writer.name("answerFeedbackAllowed")
        booleanAdapter.toJson(writer, value.answerFeedbackAllowed)
        writer.name("assessmentType")
        stringAdapter.toJson(writer, value.assessmentType)
        writer.name("hideAnswersInReview")
        booleanAdapter.toJson(writer, value.hideAnswersInReview)
        writer.name("instrumentType")
        stringAdapter.toJson(writer, value.instrumentType)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.name("multipleQuestionsPerPage")
        booleanAdapter.toJson(writer, value.multipleQuestionsPerPage)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("partialCreditAllowed")
        booleanAdapter.toJson(writer, value.partialCreditAllowed)
        writer.name("previousAllowed")
        booleanAdapter.toJson(writer, value.previousAllowed)
        writer.name("proctorMode")
        nullableStringAdapter.toJson(writer, value.proctorMode)
        writer.name("proctoringRequired")
        booleanAdapter.toJson(writer, value.proctoringRequired)
        writer.name("questionCount")
        intAdapter.toJson(writer, value.questionCount)
        writer.name("questionOrder")
        nullableStringAdapter.toJson(writer, value.questionOrder)
        writer.name("questions")
        questionBeanListAdapter.toJson(writer, value.questions)
        writer.name("questionsPerPage")
        intAdapter.toJson(writer, value.questionsPerPage)
        writer.name("recordingInitDateTime")
        nullableIntAdapter.toJson(writer, value.recordingInitDateTime)
        writer.name("scoring")
        scoringAdapter.toJson(writer, value.scoring)
        writer.name("showStructureHeader")
        booleanAdapter.toJson(writer, value.showStructureHeader)
        writer.name("showUnansweredQues")
        booleanAdapter.toJson(writer, value.showUnansweredQues)
        writer.name("strictTimeLimit")
        booleanAdapter.toJson(writer, value.strictTimeLimit)
        writer.name("timeLimit")
        timeLimitAdapter.toJson(writer, value.timeLimit)
        // Written under "@type", not "type", matching the key fromJson expects.
        writer.name("@type")
        stringAdapter.toJson(writer, value.type)
        writer.name("linkedContentQuestions")
        linkedContentQuestionsAdapter.toJson(writer, value.linkedContentQuestions)
        writer.endObject()
    }
    
    /**
     * The capacity of 51 is the exact length of
     * "GeneratedJsonAdapter(AssessmentBeanMVVM.PlayerExam)": 21 + 29 + 1 characters.
     */
    override fun toString(): String = buildString (capacity = 51) {
        append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.PlayerExam").append(')')
    }
}
