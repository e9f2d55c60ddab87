/*
 * Models one class session for Moshi parsing, with attendance, timing, access-code and duration
 * fields, several of them var so they can change after parsing. getRoomLabel parses the optional
 * resourcesJson text into ResourceBean entries and builds a localized label from the first room
 * entry. toString turns the whole bean back into JSON through a Moshi adapter built from the type
 * that SessionBeanTypeToken reports.
 */
package com.garrinix.screens.admin.instructor.instructorClassDetail.data

import app.json2.JsonParser
import app.model2.LocalizedDate
import com.garrinix.util.AppContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import com.squareup.moshi.JsonClass
import com.garrinix.spc.R

@JsonClass(generateAdapter = true)
class SessionBean(
    val attendanceCount: Int,
    val totalLearnersCount: Int,
    val isSessionConductedYet: Boolean,
    val id: String,
    val ownerId: String,
    val title: String,
    val assignmentId: String,
    val startDate: LocalizedDate,
    val startTime: String,
    val endTime: String,
    val duration: Int,
    val durationString: String,
    var hasInstructorGeneratedAccessCode: Boolean,
    var code: String? = null,
    val resourcesJson: String? = null,
    var prevSessionDuration: String,
    var invalid: Boolean,
    var durationLimitExceed: Boolean,
    var editMode: Boolean,
    var markPresent: Boolean,
    var displayHours: String,
    var displayMins: String,
    var defaultHours: String,
    var defaultMins: String,
    var enteredHours: Int,
    var enteredMins: Int,
    val isLeadAction: Boolean? = null,
    val actionURL: String? = null,
    val vleExtId: String? = null,
    val vleProvId: String? = null,
    val assignmentType: Int? = null
) {
    fun getRoomLabel(): String {
        var roomLabel: String = ""
        try {
            // Blank text or text of 10 characters or fewer is never parsed, so the method returns
            // the default label.
            if (!resourcesJson.isNullOrBlank() && resourcesJson.length > 10) {
                // Unwrap the nested "list" array so it parses as a plain list
                val list = JsonParser.fromJsonList(
                    ResourceBean::class,
                    resourcesJson
                        .replace("\"list\",", "")
                        .replace("[[", "[")
                        .replace("]]", "]")
                )?.filter { it.type == "TYPE_ROOM" }
                // Only the first "TYPE_ROOM" entry counts; a null resource or displayName there
                // leaves the label blank.
                if (!list.isNullOrEmpty()) {
                    roomLabel = list[0].resource?.displayName ?: ""
                }
            }
        } catch (e: Exception) {
        }
        // Any parse failure is caught and ignored, leaving roomLabel empty, so malformed JSON
        // gives the default string instead of an exception.
        return if (roomLabel.isBlank()) {
            AppContext.get().getString(R.string.session_bean)
        } else {
            // session_bean_2 serves as a format string that takes the room name as its one
            // argument.
            AppContext.get().getString(R.string.session_bean_2).format(roomLabel)
        }
    }

    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            // If the token's type is parameterized, each wildcard argument is replaced by its
            // first upper bound before the adapter is built. One argument is handled on its own
            // branch, and any other count uses only the first two.
            val type = SessionBeanTypeToken().type
            val adapter: JsonAdapter<SessionBean>
            if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    val actualTypeArguments = type.actualTypeArguments
                    var typeArgument = actualTypeArguments.first()
                    if (typeArgument is WildcardType) {
                        typeArgument = typeArgument.upperBounds.first()
                    }
                    adapter = moshi.adapter(Types.newParameterizedType(SessionBean::class.java, typeArgument))
                } else {
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    adapter = moshi.adapter(
                        Types.newParameterizedType(SessionBean::class.java, firstType, secondType)
                    )
                }
            } else {
                // A plain class adapter is used when the token's type has no type arguments.
                adapter = moshi.adapter(SessionBean::class.java)
            }
            // If building the adapter or writing the JSON throws, json stays empty and toString
            // returns "".
            json = adapter.nullSafe().toJson(this)
        } catch (e: Exception) {
        }
        return json
    }

    /**
     * Describes one entry in resourcesJson after unwrapping, where type "TYPE_ROOM" marks a room.
     */
    @JsonClass(generateAdapter = true)
    data class ResourceBean(
        val resource: Resource?,
        val type: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class Resource(
            val displayName: String?,
            val id: String?
        )
    }
}
