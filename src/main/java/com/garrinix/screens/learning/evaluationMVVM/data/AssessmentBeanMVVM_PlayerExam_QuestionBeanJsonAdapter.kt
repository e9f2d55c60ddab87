/*
 * Converts an exam question to and from a JSON object with forty names, in two groups. The first
 * 28 names are passed to the constructor, and nine of them are required. The rest are copied onto
 * the finished object, and each keeps the value the constructor gave it unless its name appears in
 * the JSON. fromJson first reads every name into a local variable, then checks the required ones,
 * builds the object and applies the rest in an apply block. toJson writes all forty names back in
 * the same order as the options table, so its output uses exactly the names fromJson reads.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.core.Resource2

public class AssessmentBeanMVVM_PlayerExam_QuestionBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssessmentBeanMVVM.PlayerExam.QuestionBean>() {
  /**
   * These positions are the indices the when in fromJson matches on, from 0 for allowComment to 39
   * for loadStateSource. Inserting or reordering a name shifts every branch after it. Names
   * from 28 on are set on the built object, not passed to the constructor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowComment",
      "allowNotApplicable", "answerLimit", "choices", "comment", "customCommentLabel",
      "feedbackCommon", "feedbackCorrect", "feedbackWrong", "fileName", "hint", "html", "id",
      "latency", "mandatory", "mediaUrl", "partsResult", "pointsPerChoice", "forceAreaName",
      "questionId", "linkedContentQstId", "response", "result", "reuse", "text", "topic", "type",
      "weight", "marked",
      "viewed",
      "answered", "selected", "pendingResponse", "originalResponse",
      "choice", "lastChoice",
      "graded", "pendingGraded", "loadState", "loadStateSource")

  /**
   * Serves every non-null boolean: allowComment, allowNotApplicable and mandatory for the
   * constructor, and marked, viewed, answered, selected, graded and pendingGraded afterwards. Each
   * caller turns a null result into an unexpectedNull error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "allowComment")

  /**
   * Uses the boxed Int class so a JSON null reads as null; both answerLimit and linkedContentQstId
   * accept it without a check.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "answerLimit")

  /**
   * The parameterized type makes Moshi decode each element with the Choice adapter; the list
   * itself is required and may not be null.
   */
  private val choicesAdapter: JsonAdapter<List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice::class.java), emptySet(), "choices")


  /**
   * Used for every optional text field, where JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "comment")

  /**
   * Used for id, questionId and type, each of which fromJson rejects when the value is null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> =moshi.adapter(Long::class.java, emptySet(), "latency")

  /**
   * Boxed Boolean for pointsPerChoice, forceAreaName and reuse, which may all be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "pointsPerChoice")

  private val topicAdapter: JsonAdapter<AssessmentBeanMVVM.PlayerExam.QuestionBean.Topic?> =
      moshi.adapter(AssessmentBeanMVVM.PlayerExam.QuestionBean.Topic::class.java, emptySet(), "topic")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "weight")

  /**
   * Reads one Choice, for choice and lastChoice, as opposed to the list that choicesAdapter
   * handles.
   */
  private val choiceAdapter: JsonAdapter<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice?> =
      moshi.adapter(AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice::class.java, emptySet(),
          "choice")

  /**
   * A Resource2 parameterized with the boxed Boolean type, shared by loadState and
   * loadStateSource.
   */
  private val hotspotImageResourceAdapter: JsonAdapter<Resource2<Boolean>> =
      moshi.adapter(Types.newParameterizedType(Resource2::class.java,Boolean::class.javaObjectType), emptySet(),
          "loadState")

  public override fun fromJson(reader: JsonReader): AssessmentBeanMVVM.PlayerExam.QuestionBean {

    reader.beginObject()
    // Every local starts as null, so null after the loop means the name never appeared. That case
    // raises missingProperty later, while a name present with a JSON null raises unexpectedNull
    // right away.
    var allowComment: Boolean? = null
    var allowNotApplicable: Boolean? = null
    var answerLimit: Int? = null
    var choices: List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>? = null
    var comment: String? = null
    var customCommentLabel: String? = null
    var feedbackCommon: String? = null
    var feedbackCorrect: String? = null
    var feedbackWrong: String? = null
    var fileName: String? = null
    var hint: String? = null
    var html: String? = null
    var id: String? = null
    var latency: Long? = null
    var mandatory: Boolean? = null
    var mediaUrl: String? = null
    var partsResult: String? = null
    var pointsPerChoice: Boolean? = null
    var forceAreaName: Boolean? = null
    var questionId: String? = null
    var linkedContentQstId: Int? = null
    var response: String? = null
    var result: String? = null
    var reuse: Boolean? = null
    var text: String? = null
    var topic: AssessmentBeanMVVM.PlayerExam.QuestionBean.Topic? = null
    var type: String? = null
    var weight: Double? = null
    var marked: Boolean? = null
    var viewed: Boolean? = null

    var answered: Boolean? = null
    var selected: Boolean? = null

    var responseValue: String? = null
    var responseDraft: String? = null

    // currentChoice ends up in choice and choiceValue in lastChoice.
    var currentChoice: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice? = null
    var choiceValue: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice? = null

    // gradedFlag feeds the property graded, while the local named graded feeds pendingGraded.
    var gradedFlag: Boolean? = null
    var graded: Boolean? = null

    var loadState: Resource2<Boolean>? = null
    // loadStateAlias feeds the property loadStateSource.
    var loadStateAlias: Resource2<Boolean>? = null

    // Nullable properties are only overwritten when their name was present in the JSON.
    var responseValueSet = false
    // Null is a legal value for these four, so the local alone cannot tell an absent name from an
    // explicit null. For example, {"choice": null} sets currentChoiceSet and clears choice, while
    // leaving the name out keeps the constructor's value.
    var responseDraftSet = false
    var currentChoiceSet = false
    var choiceValueSet = false


    // Each pass consumes one name and its value; a repeated name overwrites the earlier value, so
    // the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With "allowComment": null this throws at once; if the name is missing altogether, the
        // error comes from missingProperty after the loop.
        0 -> {
          allowComment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowComment",
              "allowComment", reader)
        }
        1 -> {
          allowNotApplicable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowNotApplicable", "allowNotApplicable", reader)
        }
        // No null check here: answerLimit is optional and nullable.
        2 -> answerLimit = integerAdapter.fromJson(reader)
        3 -> choices = choicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choices", "choices",
            reader)
        4 -> comment = nullableStringAdapter.fromJson(reader)
        5 -> customCommentLabel = nullableStringAdapter.fromJson(reader)
        6 -> feedbackCommon = nullableStringAdapter.fromJson(reader)
        7 -> feedbackCorrect = nullableStringAdapter.fromJson(reader)
        8 -> feedbackWrong = nullableStringAdapter.fromJson(reader)
        9 -> fileName = nullableStringAdapter.fromJson(reader)
        10 -> hint = nullableStringAdapter.fromJson(reader)
        11 -> html = nullableStringAdapter.fromJson(reader)
        12 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // latency is read as a Long and, like id, must be present and non-null.
        13 -> latency = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latency", "latency", reader)
        14 -> mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
        15 -> mediaUrl = nullableStringAdapter.fromJson(reader)
        16 -> partsResult = nullableStringAdapter.fromJson(reader)
        17 -> pointsPerChoice = nullableBooleanAdapter.fromJson(reader)
        18 -> forceAreaName = nullableBooleanAdapter.fromJson(reader)
        19 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "questionId", reader)
        // Shares the boxed Int adapter with answerLimit, so null is accepted.
        20 -> linkedContentQstId = integerAdapter.fromJson(reader)
        21 -> response = nullableStringAdapter.fromJson(reader)
        22 -> result = nullableStringAdapter.fromJson(reader)
        23 -> reuse = nullableBooleanAdapter.fromJson(reader)
        24 -> text = nullableStringAdapter.fromJson(reader)
        25 -> topic = topicAdapter.fromJson(reader)
        26 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        27 -> weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)

        // Indices 28 to 31 fill the locals marked, viewed, answered and selected. The apply block
        // copies them into marked, viewed, answered and selected, in that order.
        28 -> marked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marked", "marked", reader)
        29 -> viewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewed", "viewed", reader)

        30 -> answered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answered", "answered", reader)
        31 -> selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected", reader)

        // Indices 32 and 33 land in pendingResponse and originalResponse. The flag records that the name
        // was present, so an explicit null still replaces the value the constructor set.
        32 -> {
          responseValue = nullableStringAdapter.fromJson(reader)
          responseValueSet = true
        }
        33 -> {
          responseDraft = nullableStringAdapter.fromJson(reader)
          responseDraftSet = true
        }
        34 -> {
          currentChoice = choiceAdapter.fromJson(reader)
          currentChoiceSet = true
        }
        35 -> {
          choiceValue = choiceAdapter.fromJson(reader)
          choiceValueSet = true
        }
        // graded and pendingGraded, like loadState and loadStateSource, are read into separate locals and applied to
        // their own properties. Both are required to be non-null when present.
        36 -> gradedFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graded","graded", reader)
        37 -> graded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingGraded","pendingGraded", reader)
        38 -> loadState = hotspotImageResourceAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("loadState",
                    "loadState", reader)
        39 -> loadStateAlias = hotspotImageResourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loadStateSource", "loadStateSource", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required names are validated only after this point, so a missing one is reported once the
    // whole object has been read.
    reader.endObject()
    // Kotlin evaluates these arguments in the order written, so when several required names are
    // missing the first one listed is reported. For example, with both id and weight absent, the
    // error names id.
    return AssessmentBeanMVVM.PlayerExam.QuestionBean(
        allowComment = allowComment ?: throw Util.missingProperty("allowComment", "allowComment", reader),
        allowNotApplicable = allowNotApplicable ?: throw Util.missingProperty("allowNotApplicable",
            "allowNotApplicable", reader),
        answerLimit = answerLimit,
        choices = choices ?: throw Util.missingProperty("choices", "choices", reader),
        comment = comment,
        customCommentLabel = customCommentLabel,
        feedbackCommon = feedbackCommon,
        feedbackCorrect = feedbackCorrect,
        feedbackWrong = feedbackWrong,
        fileName = fileName,
        hint = hint,
        html = html,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        latency = latency ?: throw Util.missingProperty("latency", "latency", reader),
        mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
        mediaUrl = mediaUrl,
        partsResult = partsResult,
        pointsPerChoice = pointsPerChoice,
        forceAreaName = forceAreaName,
        questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
        linkedContentQstId = linkedContentQstId,
        response = response,
        result = result,
        reuse = reuse,
        text = text,
        topic = topic,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader)
    ).apply {
      // The elvis keeps the constructor's value when the name was absent. A present name can never
      // leave null here, because the loop throws on null for these properties.
      this.marked = marked ?: this.marked
      this.viewed = viewed ?: this.viewed
      this.answered = answered ?: this.answered
      this.selected = selected ?: this.selected
      // Only a name seen in the JSON replaces the value, and an explicit null does replace it.
      if (responseValueSet) {
        this.pendingResponse = responseValue
      }
      if (responseDraftSet) {
        this.originalResponse = responseDraft
      }
      if (currentChoiceSet) {
        this.choice = currentChoice
      }
      if (choiceValueSet) {
        this.lastChoice = choiceValue
      }
      // The crossing local names are deliberate in effect: gradedFlag goes to graded and the local
      // graded goes to pendingGraded.
      this.graded = gradedFlag ?: this.graded
      this.pendingGraded = graded ?: this.pendingGraded
      // loadState and loadStateSource follow the same keep-unless-present rule as marked and
      // viewed.
      this.loadState = loadState ?: this.loadState
      this.loadStateSource = loadStateAlias ?: this.loadStateSource
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AssessmentBeanMVVM.PlayerExam.QuestionBean?) {
    if (value_ == null) {
      // Callers must not pass null; nullable values need this adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, in options order, even when its value is null. Whether a null then
    // appears or is dropped depends on the writer's serializeNulls setting. If a null
    // pendingResponse is dropped, reading the output back leaves pendingResponse at the
    // constructor's value rather than null.
    writer.beginObject()
    writer.name("allowComment")
    booleanAdapter.toJson(writer, value_.allowComment)

    writer.name("allowNotApplicable")
    booleanAdapter.toJson(writer, value_.allowNotApplicable)

    writer.name("answerLimit")
    integerAdapter.toJson(writer, value_.answerLimit)

    writer.name("choices")
    choicesAdapter.toJson(writer, value_.choices)

    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)

    writer.name("customCommentLabel")
    nullableStringAdapter.toJson(writer, value_.customCommentLabel)

    writer.name("feedbackCommon")
    nullableStringAdapter.toJson(writer, value_.feedbackCommon)

    writer.name("feedbackCorrect")
    nullableStringAdapter.toJson(writer, value_.feedbackCorrect)

    writer.name("feedbackWrong")
    nullableStringAdapter.toJson(writer, value_.feedbackWrong)

    writer.name("fileName")
    nullableStringAdapter.toJson(writer, value_.fileName)

    writer.name("hint")
    nullableStringAdapter.toJson(writer, value_.hint)

    writer.name("html")
    nullableStringAdapter.toJson(writer, value_.html)

    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("latency")
    longAdapter.toJson(writer, value_.latency)

    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.mandatory)

    writer.name("mediaUrl")
    nullableStringAdapter.toJson(writer, value_.mediaUrl)

    writer.name("partsResult")
    nullableStringAdapter.toJson(writer, value_.partsResult)

    writer.name("pointsPerChoice")
    nullableBooleanAdapter.toJson(writer, value_.pointsPerChoice)

    writer.name("forceAreaName")
    nullableBooleanAdapter.toJson(writer, value_.forceAreaName)

    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)

    writer.name("linkedContentQstId")
    integerAdapter.toJson(writer, value_.linkedContentQstId)

    writer.name("response")
    nullableStringAdapter.toJson(writer, value_.response)

    writer.name("result")
    nullableStringAdapter.toJson(writer, value_.result)

    writer.name("reuse")
    nullableBooleanAdapter.toJson(writer, value_.reuse)

    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)

    writer.name("topic")
    topicAdapter.toJson(writer, value_.topic)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("weight")
    doubleAdapter.toJson(writer, value_.weight)

    // From here on, the names are the ones fromJson applies after construction, written in the
    // same order as indices 28 to 39.
    writer.name("marked")
    booleanAdapter.toJson(writer, value_.marked)

    writer.name("viewed")
    booleanAdapter.toJson(writer, value_.viewed)

    writer.name("answered")
    booleanAdapter.toJson(writer, value_.answered)

    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)

    writer.name("pendingResponse")
    nullableStringAdapter.toJson(writer, value_.pendingResponse)

    writer.name("originalResponse")
    nullableStringAdapter.toJson(writer, value_.originalResponse)

    writer.name("choice")
    choiceAdapter.toJson(writer, value_.choice)

    writer.name("lastChoice")
    choiceAdapter.toJson(writer, value_.lastChoice)

    writer.name("graded")
    booleanAdapter.toJson(writer, value_.graded)

    writer.name("pendingGraded")
    booleanAdapter.toJson(writer, value_.pendingGraded)

    writer.name("loadState")
    // Uses the same Resource2 adapter as loadStateSource below, so both round-trip through one
    // adapter.
    hotspotImageResourceAdapter.toJson(writer, value_.loadState)

    writer.name("loadStateSource")
    hotspotImageResourceAdapter.toJson(writer, value_.loadStateSource)

    // Closes the object only after all forty names, matching the single beginObject above.
    writer.endObject()
  }

  /**
   * The capacity matches the result exactly: "GeneratedJsonAdapter(" is 21 characters, the type
   * name 42 and ")" 1, for 64.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.PlayerExam.QuestionBean")
          .append(')') }
}
