/*
 * Maps a JSON object with 33 known keys to ResultsListBean.Result and back using Moshi. Nested
 * objects (completion status, id, learner, offering id and createdOn) go through their own
 * adapters from the Moshi instance. Strings, nullable integers, nullable booleans and the double
 * share one adapter per type. Only checked and cancelled are non-null and have defaults. Each owns
 * one bit in one of two masks, because the 33 parameters do not fit in a single 32-bit Int. If
 * either key is missing, fromJson builds the object through a cached reflective constructor that
 * fills in the declared defaults.
 */
package com.garrinix.screens.admin.instructor.result.resultsList.data

import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result.CompletionStatus
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result.Id
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result.Learner
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result.OfferingId
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ResultsListBean_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Result>() {

    /**
     * Holds the defaults constructor after the first lookup. It is volatile so other threads see
     * it; if two threads race, each simply looks it up once.
     */
    @Volatile
    private var constructorRef: Constructor<Result>? = null

    private val options: Options = Options.of(
        "attendance",
        "canViewLearnerResult",
        "cancelledRegistrationsCount",
        "classRegisteredBeforeReacquisition",
        "completionStatus",
        "confirmedRegistrationsCount",
        "createdOn",
        "duration",
        "grade",
        "id",
        "isStopProcess",
        "learner",
        "learnerFirstName",
        "learnerLastName",
        "learnerPictureURL",
        "noShow",
        "offeredRegistrationsCount",
        "offeringActionId",
        "offeringId",
        "orderApprovalStatus",
        "orderItemStatus",
        "orderStatus",
        "participationStatus",
        "recurringCourse",
        "registrationStatus",
        "score",
        "@type",
        "unassignedLearner",
        "userName",
        "waitlistedRegistrationsCount",
        "walkIn",
        "checked",
        "cancelled"
    )
    /**
     * Shared by the eleven String? properties, among them the ones read from canViewLearnerResult
     * and isStopProcess. The name argument only labels Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "attendance"
    )
    /**
     * Shared by the nine Int? counts and status codes. It is boxed, so a JSON null yields a null
     * property rather than an error.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "cancelledRegistrationsCount"
    )
    /**
     * Boxed Boolean adapter for the five nullable flags: classRegisteredBeforeReacquisition,
     * noShow, recurringCourse, unassignedLearner and walkIn.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "classRegisteredBeforeReacquisition"
    )
    /**
     * Each nested type below is decoded by whatever adapter the Moshi instance holds for it. This
     * adapter only passes the reader through.
     */
    private val completionStatusAdapter: JsonAdapter<CompletionStatus?> = moshi.adapter(
        CompletionStatus::class.java,
        emptySet(),
        "completionStatus"
    )
    /**
     * createdOn is parsed by the adapter Moshi resolves for SabaDateMoshi. Any date format rules
     * live there, not in this class.
     */
    private val createdOnAdapter: JsonAdapter<SabaDateMoshi?> = moshi.adapter(
        SabaDateMoshi::class.java,
        emptySet(),
        "createdOn"
    )
    private val idAdapter: JsonAdapter<Id?> = moshi.adapter(
        Id::class.java, emptySet(), "id"
    )
    private val learnerAdapter: JsonAdapter<Learner?> = moshi.adapter(
        Learner::class.java, emptySet(), "learner"
    )
    private val offeringIdAdapter: JsonAdapter<OfferingId?> = moshi.adapter(
        OfferingId::class.java, emptySet(), "offeringId"
    )
    /**
     * Used only for score.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "score")
    /**
     * Adapter for the primitive boolean type, used only for the two non-null defaulted properties
     * checked and cancelled. Their reads are followed by explicit null checks.
     */
    private val primitiveBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "checked"
    )

    /**
     * Absent keys leave their locals null. Unknown keys are skipped, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): Result {
        reader.beginObject()
        var attendance: String? = null
        var canViewLearnerResult: String? = null
        var cancelledRegistrationsCount: Int? = null
        var classRegisteredBeforeReacquisition: Boolean? = null
        var completionStatus: CompletionStatus? = null
        var confirmedRegistrationsCount: Int? = null
        var createdOn: SabaDateMoshi? = null
        var duration: String? = null
        var grade: String? = null
        var id: Id? = null
        var isStopProcess: String? = null
        var learner: Learner? = null
        var learnerFirstName: String? = null
        var learnerLastName: String? = null
        var learnerPictureURL: String? = null
        var noShow: Boolean? = null
        var offeredRegistrationsCount: Int? = null
        var offeringActionId: String? = null
        var offeringId: OfferingId? = null
        var orderApprovalStatus: Int? = null
        var orderItemStatus: Int? = null
        var orderStatus: Int? = null
        var participationStatus: Int? = null
        var recurringCourse: Boolean? = null
        var registrationStatus: Int? = null
        var score: Double? = null
        var type: String? = null
        var unassignedLearner: Boolean? = null
        var userName: String? = null
        var waitlistedRegistrationsCount: Int? = null
        var walkIn: Boolean? = null
        // These starting values of false reach the object only through the defaults path. There, a
        // missing key leaves its mask bit set, so the constructor discards the false passed in and
        // uses the declared default.
        var checked: Boolean? = false
        var cancelled: Boolean? = false
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        // mask0 covers parameters 0 to 31 and mask1 covers parameter 32 onward. checked, at index
        // 31, is bit 31 of mask0, and cancelled, at index 32, is bit 0 of mask1.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options. Skipping the name and then the value,
                    // however deeply nested, keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> attendance = stringAdapter.fromJson(reader)
                1 -> canViewLearnerResult = stringAdapter.fromJson(reader)
                2 -> cancelledRegistrationsCount = integerAdapter.fromJson(reader)
                3 -> classRegisteredBeforeReacquisition = booleanAdapter.fromJson(reader)
                4 -> completionStatus = completionStatusAdapter.fromJson(reader)
                5 -> confirmedRegistrationsCount = integerAdapter.fromJson(reader)
                6 -> createdOn = createdOnAdapter.fromJson(reader)
                7 -> duration = stringAdapter.fromJson(reader)
                8 -> grade = stringAdapter.fromJson(reader)
                9 -> id = idAdapter.fromJson(reader)
                10 -> isStopProcess = stringAdapter.fromJson(reader)
                11 -> learner = learnerAdapter.fromJson(reader)
                12 -> learnerFirstName = stringAdapter.fromJson(reader)
                13 -> learnerLastName = stringAdapter.fromJson(reader)
                14 -> learnerPictureURL = stringAdapter.fromJson(reader)
                15 -> noShow = booleanAdapter.fromJson(reader)
                16 -> offeredRegistrationsCount = integerAdapter.fromJson(reader)
                17 -> offeringActionId = stringAdapter.fromJson(reader)
                18 -> offeringId = offeringIdAdapter.fromJson(reader)
                19 -> orderApprovalStatus = integerAdapter.fromJson(reader)
                20 -> orderItemStatus = integerAdapter.fromJson(reader)
                21 -> orderStatus = integerAdapter.fromJson(reader)
                22 -> participationStatus = integerAdapter.fromJson(reader)
                23 -> recurringCourse = booleanAdapter.fromJson(reader)
                24 -> registrationStatus = integerAdapter.fromJson(reader)
                25 -> score = doubleAdapter.fromJson(reader)
                26 -> type = stringAdapter.fromJson(reader)
                27 -> unassignedLearner = booleanAdapter.fromJson(reader)
                28 -> userName = stringAdapter.fromJson(reader)
                29 -> waitlistedRegistrationsCount = integerAdapter.fromJson(reader)
                30 -> walkIn = booleanAdapter.fromJson(reader)
                31 -> {
                    checked = primitiveBooleanAdapter.fromJson(reader)
                    // An explicit JSON null for this non-null property fails here. The error names
                    // the property and the JSON key along with the reader's path.
                    if (checked == null) {
                        throw Util.unexpectedNull("checked", "checked", reader)
                    }
                    // Clears bit 31 to mark checked as read: -1 and 0x7fffffff gives 0x7fffffff.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    cancelled = primitiveBooleanAdapter.fromJson(reader)
                    // Same null rule as checked: a null for cancelled aborts the whole Result
                    // read.
                    if (cancelled == null) {
                        throw Util.unexpectedNull("cancelled", "cancelled", reader)
                    }
                    // Clears bit 0 of mask1, since cancelled is index 32 and 32 minus 32 is 0: -1
                    // and 0xfffffffe gives 0xfffffffe.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // True only when both checked and cancelled were present. JSON with checked but no
        // cancelled, for example, leaves mask1 at -1 and falls through to the reflective path.
        if (mask0 == 0x7fffffff && mask1 == 0xfffffffe.toInt()) {
            // The two !! hold because a mask bit is cleared only after its branch's null check has
            // passed.
            return Result(
                attendance,
                canViewLearnerResult,
                cancelledRegistrationsCount,
                classRegisteredBeforeReacquisition,
                completionStatus,
                confirmedRegistrationsCount,
                createdOn,
                duration,
                grade,
                id,
                isStopProcess,
                learner,
                learnerFirstName,
                learnerLastName,
                learnerPictureURL,
                noShow,
                offeredRegistrationsCount,
                offeringActionId,
                offeringId,
                orderApprovalStatus,
                orderItemStatus,
                orderStatus,
                participationStatus,
                recurringCourse,
                registrationStatus,
                score,
                type,
                unassignedLearner,
                userName,
                waitlistedRegistrationsCount,
                walkIn,
                checked!!,
                cancelled!!
            )
        }
        // Missing defaulted values are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<Result> = this.constructorRef
            ?: Result::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                CompletionStatus::class.java,
                Int::class.javaObjectType,
                SabaDateMoshi::class.java,
                String::class.java,
                String::class.java,
                Id::class.java,
                String::class.java,
                Learner::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                OfferingId::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments must follow the parameter order listed in the lookup above: the 33 values,
        // then mask0, mask1 and a null for the marker. Each set bit makes the constructor ignore
        // the value passed for that parameter and use its default.
        return localConstructor.newInstance(
            attendance,
            canViewLearnerResult,
            cancelledRegistrationsCount,
            classRegisteredBeforeReacquisition,
            completionStatus,
            confirmedRegistrationsCount,
            createdOn,
            duration,
            grade,
            id,
            isStopProcess,
            learner,
            learnerFirstName,
            learnerLastName,
            learnerPictureURL,
            noShow,
            offeredRegistrationsCount,
            offeringActionId,
            offeringId,
            orderApprovalStatus,
            orderItemStatus,
            orderStatus,
            participationStatus,
            recurringCourse,
            registrationStatus,
            score,
            type,
            unassignedLearner,
            userName,
            waitlistedRegistrationsCount,
            walkIn,
            checked,
            cancelled,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes all 33 keys in the same order as options. Null nullable properties appear as "name":
     * null only when the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attendance")
        stringAdapter.toJson(writer, value_.attendance)
        writer.name("canViewLearnerResult")
        stringAdapter.toJson(writer, value_.canViewLearnerResult)
        writer.name("cancelledRegistrationsCount")
        integerAdapter.toJson(writer, value_.cancelledRegistrationsCount)
        writer.name("classRegisteredBeforeReacquisition")
        booleanAdapter.toJson(writer, value_.classRegisteredBeforeReacquisition)
        writer.name("completionStatus")
        completionStatusAdapter.toJson(writer, value_.completionStatus)
        writer.name("confirmedRegistrationsCount")
        integerAdapter.toJson(writer, value_.confirmedRegistrationsCount)
        writer.name("createdOn")
        createdOnAdapter.toJson(writer, value_.createdOn)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("grade")
        stringAdapter.toJson(writer, value_.grade)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("isStopProcess")
        stringAdapter.toJson(writer, value_.isStopProcess)
        writer.name("learner")
        learnerAdapter.toJson(writer, value_.learner)
        writer.name("learnerFirstName")
        stringAdapter.toJson(writer, value_.learnerFirstName)
        writer.name("learnerLastName")
        stringAdapter.toJson(writer, value_.learnerLastName)
        writer.name("learnerPictureURL")
        stringAdapter.toJson(writer, value_.learnerPictureURL)
        writer.name("noShow")
        booleanAdapter.toJson(writer, value_.noShow)
        writer.name("offeredRegistrationsCount")
        integerAdapter.toJson(writer, value_.offeredRegistrationsCount)
        writer.name("offeringActionId")
        stringAdapter.toJson(writer, value_.offeringActionId)
        writer.name("offeringId")
        offeringIdAdapter.toJson(writer, value_.offeringId)
        writer.name("orderApprovalStatus")
        integerAdapter.toJson(writer, value_.orderApprovalStatus)
        writer.name("orderItemStatus")
        integerAdapter.toJson(writer, value_.orderItemStatus)
        writer.name("orderStatus")
        integerAdapter.toJson(writer, value_.orderStatus)
        writer.name("participationStatus")
        integerAdapter.toJson(writer, value_.participationStatus)
        writer.name("recurringCourse")
        booleanAdapter.toJson(writer, value_.recurringCourse)
        writer.name("registrationStatus")
        integerAdapter.toJson(writer, value_.registrationStatus)
        writer.name("score")
        doubleAdapter.toJson(writer, value_.score)
        // type is written under "@type", matching the key fromJson reads it from, so a written
        // Result reads back with the same type.
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("unassignedLearner")
        booleanAdapter.toJson(writer, value_.unassignedLearner)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("waitlistedRegistrationsCount")
        integerAdapter.toJson(writer, value_.waitlistedRegistrationsCount)
        writer.name("walkIn")
        booleanAdapter.toJson(writer, value_.walkIn)
        // checked and cancelled are non-null booleans, so they are always written as true or
        // false.
        writer.name("checked")
        primitiveBooleanAdapter.toJson(writer, value_.checked)
        writer.name("cancelled")
        primitiveBooleanAdapter.toJson(writer, value_.cancelled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ResultsListBean.Result"})"
    }
}
