/*
 * Converts between JSON and ChecklistDetailBean with Moshi's streaming API. fromJson walks the
 * object once, matches each key against options by index, stores its value in a local through the
 * adapter for that type and skips unknown keys; only after endObject does it build the bean, so
 * absent keys leave their fields null. Two properties are required, heldChecklistId (JSON "id")
 * and locked, which throw on an explicit null while reading and on absence at construction. toJson
 * writes the same 27 keys in the same order, so the renamed keys "id", "comments" and "imageURL"
 * map back to the same properties.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistDetailBean>() {
    /**
     * The position of each name here is the index selectName returns and the when branch in
     * fromJson that handles it, so inserting or reordering a name shifts every later branch; for
     * example "locked" sits at position 21 and is handled by branch 21.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checklistName", "id", 
            "description", "instructions", "rating", "checklistType", "forceEvaluationOverallComment", 
            "forceRating", "completeBeforeSubmit", "allowEvaluationAttachments", "allowOverallComment", 
            "learner", "status", "completedOn", "dueDate", "lockedBy", "actions", "percentComplete", 
            "comments", "evaluators", "sectionDetails", "locked", "adminAttachments", "evaluationAttachments", 
            "imageURL", "drivenType", "assignedByDetails")
    /**
     * One String adapter serves every plain text field: checklistName, description, instructions,
     * checklistType, status, imageURL and drivenType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "checklistName")
    /**
     * A separate String adapter used only for the JSON "id" key, whose value becomes
     * heldChecklistId.
     */
    private val heldChecklistIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "heldChecklistId")
    private val ratingAdapter: JsonAdapter<ChecklistDetailBean.Rating?> = moshi.adapter(ChecklistDetailBean.Rating::class.java, emptySet(), "rating")
    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, so the five optional flags sharing
     * it can be read as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forceEvaluationOverallComment")
    private val learnerAdapter: JsonAdapter<ChecklistDetailBean.Learner?> = moshi.adapter(ChecklistDetailBean.Learner::class.java, emptySet(), "learner")
    /**
     * Shared by completedOn and dueDate.
     */
    private val dateAdapter: JsonAdapter<SabaDateMoshi?> = moshi.adapter(SabaDateMoshi::class.java, emptySet(), "completedOn")
    private val lockedByAdapter: JsonAdapter<ChecklistDetailBean.LockedBy?> = moshi.adapter(ChecklistDetailBean.LockedBy::class.java, emptySet(), "lockedBy")
    private val actionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "actions")
    /**
     * percentComplete is read as a list of boxed Doubles, not as a single number.
     */
    private val percentCompleteAdapter: JsonAdapter<List<Double>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "percentComplete")
    /**
     * Reads the JSON "comments" array; the values end up in the bean's overallComments property.
     */
    private val commentsAdapter: JsonAdapter<List<ChecklistDetailBean.Comments>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.Comments::class.java), emptySet(), "overallComments")
    private val evaluatorsAdapter: JsonAdapter<List<ChecklistDetailBean.Evaluators>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.Evaluators::class.java), emptySet(), "evaluators")
    private val sectionDetailsAdapter: JsonAdapter<List<ChecklistDetailBean.SectionDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.SectionDetails::class.java), emptySet(), "sectionDetails")
    /**
     * Unlike booleanAdapter this uses the primitive Boolean class; locked is required, see branch
     * 21 and the constructor call.
     */
    private val lockedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "locked")
    /**
     * Shared by adminAttachments and evaluationAttachments, since both arrays hold the same
     * attachment model.
     */
    private val attachmentsAdapter: JsonAdapter<List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel::class.java), emptySet(), "adminAttachments")
    private val assignedByDetailsAdapter: JsonAdapter<List<ChecklistDetailBean.AssignedByDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.AssignedByDetails::class.java), emptySet(), "assignedByDetails")

    /**
     * Expects the reader to be positioned at a JSON object; any other value fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): ChecklistDetailBean {
        reader.beginObject()
        // Every local starts null so a key that never appeared can be told apart from one that
        // did; for optional fields that null passes straight into the bean.
        var checklistName: String? = null
        var heldChecklistId: String? = null
        var description: String? = null
        var instructions: String? = null
        var rating: ChecklistDetailBean.Rating? = null
        var checklistType: String? = null
        var forceEvaluationOverallComment: Boolean? = null
        var forceRating: Boolean? = null
        var completeBeforeSubmit: Boolean? = null
        var allowEvaluationAttachments: Boolean? = null
        var allowOverallComment: Boolean? = null
        var learner: ChecklistDetailBean.Learner? = null
        var status: String? = null
        var completedOn: SabaDateMoshi? = null
        var dueDate: SabaDateMoshi? = null
        var lockedBy: ChecklistDetailBean.LockedBy? = null
        var actions: List<String>? = null
        var percentComplete: List<Double>? = null
        var comments: List<ChecklistDetailBean.Comments>? = null
        var evaluators: List<ChecklistDetailBean.Evaluators>? = null
        var sectionDetails: List<ChecklistDetailBean.SectionDetails>? = null
        var locked: Boolean? = null
        var adminAttachments: List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>? = null
        var evaluationAttachments: List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>? = null
        var imageURL: String? = null
        var drivenType: String? = null
        var assignedByDetails: List<ChecklistDetailBean.AssignedByDetails>? = null
        // Keys may arrive in any order, and a key that repeats overwrites the earlier value, so
        // the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checklistName = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null for "id" fails at once with unexpectedNull naming both
                    // the property and the JSON key; for example {"id": null} throws here before
                    // later keys are read.
                    heldChecklistId = heldChecklistIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heldChecklistId", "id", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                }
                3 -> {
                    instructions = stringAdapter.fromJson(reader)
                }
                4 -> {
                    rating = ratingAdapter.fromJson(reader)
                }
                5 -> {
                    checklistType = stringAdapter.fromJson(reader)
                }
                6 -> {
                    forceEvaluationOverallComment = booleanAdapter.fromJson(reader)
                }
                7 -> {
                    forceRating = booleanAdapter.fromJson(reader)
                }
                8 -> {
                    completeBeforeSubmit = booleanAdapter.fromJson(reader)
                }
                9 -> {
                    allowEvaluationAttachments = booleanAdapter.fromJson(reader)
                }
                10 -> {
                    allowOverallComment = booleanAdapter.fromJson(reader)
                }
                11 -> {
                    learner = learnerAdapter.fromJson(reader)
                }
                12 -> {
                    status = stringAdapter.fromJson(reader)
                }
                13 -> {
                    completedOn = dateAdapter.fromJson(reader)
                }
                14 -> {
                    dueDate = dateAdapter.fromJson(reader)
                }
                15 -> {
                    lockedBy = lockedByAdapter.fromJson(reader)
                }
                16 -> {
                    actions = actionsAdapter.fromJson(reader)
                }
                17 -> {
                    percentComplete = percentCompleteAdapter.fromJson(reader)
                }
                18 -> {
                    comments = commentsAdapter.fromJson(reader)
                }
                19 -> {
                    evaluators = evaluatorsAdapter.fromJson(reader)
                }
                20 -> {
                    sectionDetails = sectionDetailsAdapter.fromJson(reader)
                }
                21 -> {
                    // Same rule for locked: {"locked": null} throws, while {"locked": false}
                    // stores false.
                    locked = lockedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locked", "locked", reader)
                }
                22 -> {
                    // Both attachment keys go through one adapter; which list a value lands in
                    // depends only on its key.
                    adminAttachments = attachmentsAdapter.fromJson(reader)
                }
                23 -> {
                    evaluationAttachments = attachmentsAdapter.fromJson(reader)
                }
                24 -> {
                    imageURL = stringAdapter.fromJson(reader)
                }
                25 -> {
                    drivenType = stringAdapter.fromJson(reader)
                }
                26 -> {
                    assignedByDetails = assignedByDetailsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the bean is built; the missing-property checks below
        // run only once the whole object has been read.
        reader.endObject()
        // Example: {"id":"c1","locked":true,"comments":[],"extra":5} yields heldChecklistId "c1",
        // locked true, an empty overallComments, every other field null and "extra" ignored;
        // leaving out "locked" instead throws missingProperty here.
        return ChecklistDetailBean(
                checklistName = checklistName, heldChecklistId = heldChecklistId ?: throw Util.missingProperty("heldChecklistId", "id", reader), description = description, 
                instructions = instructions, rating = rating, checklistType = checklistType, forceEvaluationOverallComment = forceEvaluationOverallComment, 
                forceRating = forceRating, completeBeforeSubmit = completeBeforeSubmit, allowEvaluationAttachments = allowEvaluationAttachments, allowOverallComment = allowOverallComment, 
                learner = learner, status = status, completedOn = completedOn, 
                dueDate = dueDate, lockedBy = lockedBy, actions = actions, percentComplete = percentComplete, overallComments = comments, 
                evaluators = evaluators, sectionDetails = sectionDetails, locked = locked ?: throw Util.missingProperty("locked", "locked", reader), adminAttachments = adminAttachments, evaluationAttachments = evaluationAttachments, 
                imageUrl = imageURL, drivenType = drivenType, assignedByDetails = assignedByDetails)
    }

    /**
     * Emits keys in the same order and spelling as options, so output read back by fromJson maps
     * each value to the same property; the JSON names differ from the Kotlin names for
     * heldChecklistId, overallComments and imageUrl.
     */
    override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checklistName")
        stringAdapter.toJson(writer, value_.checklistName)
        writer.name("id")
        // heldChecklistId goes out under "id", matching branch 1 of fromJson.
        heldChecklistIdAdapter.toJson(writer, value_.heldChecklistId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("instructions")
        stringAdapter.toJson(writer, value_.instructions)
        writer.name("rating")
        ratingAdapter.toJson(writer, value_.rating)
        writer.name("checklistType")
        stringAdapter.toJson(writer, value_.checklistType)
        writer.name("forceEvaluationOverallComment")
        booleanAdapter.toJson(writer, value_.forceEvaluationOverallComment)
        writer.name("forceRating")
        booleanAdapter.toJson(writer, value_.forceRating)
        writer.name("completeBeforeSubmit")
        booleanAdapter.toJson(writer, value_.completeBeforeSubmit)
        writer.name("allowEvaluationAttachments")
        booleanAdapter.toJson(writer, value_.allowEvaluationAttachments)
        writer.name("allowOverallComment")
        booleanAdapter.toJson(writer, value_.allowOverallComment)
        writer.name("learner")
        learnerAdapter.toJson(writer, value_.learner)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("completedOn")
        dateAdapter.toJson(writer, value_.completedOn)
        writer.name("dueDate")
        dateAdapter.toJson(writer, value_.dueDate)
        writer.name("lockedBy")
        lockedByAdapter.toJson(writer, value_.lockedBy)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("percentComplete")
        percentCompleteAdapter.toJson(writer, value_.percentComplete)
        writer.name("comments")
        // overallComments goes out under "comments", matching branch 18.
        commentsAdapter.toJson(writer, value_.overallComments)
        writer.name("evaluators")
        evaluatorsAdapter.toJson(writer, value_.evaluators)
        writer.name("sectionDetails")
        sectionDetailsAdapter.toJson(writer, value_.sectionDetails)
        writer.name("locked")
        lockedAdapter.toJson(writer, value_.locked)
        writer.name("adminAttachments")
        attachmentsAdapter.toJson(writer, value_.adminAttachments)
        writer.name("evaluationAttachments")
        attachmentsAdapter.toJson(writer, value_.evaluationAttachments)
        writer.name("imageURL")
        // imageUrl goes out as "imageURL", matching branch 24.
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("drivenType")
        stringAdapter.toJson(writer, value_.drivenType)
        writer.name("assignedByDetails")
        assignedByDetailsAdapter.toJson(writer, value_.assignedByDetails)
        writer.endObject()
    }

    /**
     * Only a label for logs and debugging; it has no effect on reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${ChecklistDetailBean::class.java.simpleName})"
    }

}
