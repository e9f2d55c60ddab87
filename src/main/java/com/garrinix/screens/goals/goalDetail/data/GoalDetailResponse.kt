/*
 * Models the goal detail answer for Moshi's generated adapters, reading goalDetail from the "Map"
 * key. Nearly every property is nullable with a null default, so a missing section or pair leaves
 * null instead of failing. GoalBasic's attributeMap is the exception: it has no default and a
 * non-null type, so reading fails when attributeList is absent or null. customAttributes keeps the
 * values whose key contains "custom": "custom0" and "custom12", but not "title". The pair helpers
 * give null for an absent key.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The goal detail answer: {"Map": {goalBasic, goalStructure, goalAssociation, goalProgress}}.
 * Field names and defaults follow the generated adapters beside this file.
 */
@JsonClass(generateAdapter = true)
data class GoalDetailResponse(
    @Json(name = "Map") val goalDetail: GoalDetail? = null
) {

    /**
     * goalProgress accepts null entries in its array and keeps them as nulls in the list.
     */
    @JsonClass(generateAdapter = true)
    data class GoalDetail(
        val goalStructure: GoalStructure? = null,
        val goalProgress: List<GoalProgress?>? = null,
        val goalAssociation: GoalAssociation? = null,
        val goalBasic: GoalBasic? = null
    ) {

        /**
         * attributeList maps an attribute key (title, dueDate, goalStatus, weight, custom0...) to
         * its label and value.
         */
        @JsonClass(generateAdapter = true)
        data class GoalBasic(
            @Json(name = "attributeList") val attributeMap: Map<String, AttributeModel>,
            val id: String?,
            val actions: List<Action>? = null
        ) {
            /** The custom fields: the attributes whose key holds "custom", as the goal form names them. */
            val customAttributes: List<AttributeModel>?
                get() = attributeMap.filterKeys { it.contains("custom") }.values.toList()

            /** Label and value (as text) of one attribute, or null when the goal has no such attribute. */
            fun getLabelValuePair(key: String): Pair<String, String?>? =
                attributeMap[key]?.let { Pair(it.label ?: "", it.value?.toString()) }

            /** Value (as text) and reference id of one attribute, or null when the goal has no such attribute. */
            fun getValueReferencePair(key: String): Pair<String, String>? =
                attributeMap[key]?.let { Pair(it.value?.toString() ?: "", it.referenceId ?: "") }

            /**
             * value is Any?, so Moshi hands back a JSON number as a Double, an object as a Map and
             * an array as a List; the lookups' toString turns 5 into "5.0".
             */
            @JsonClass(generateAdapter = true)
            data class AttributeModel(
                val label: String? = null,
                val referenceId: String? = null,
                val value: Any? = null
            )

            /**
             * Each flag stays null when the server leaves it out; nothing here turns a missing
             * flag into false.
             */
            @JsonClass(generateAdapter = true)
            data class Action(
                val actionKey: String? = null,
                val primaryAction: Boolean? = null,
                val enabled: Boolean? = null
            )
        }

        /**
         * parent is a single entry and children a list; both use the same id-and-title
         * AttributeList.
         */
        @JsonClass(generateAdapter = true)
        data class GoalStructure(
            val parent: Parent? = null,
            val children: List<Child>? = null
        ) {
            /**
             * Parent and Child share the same fields yet are separate types, so one cannot stand
             * in for the other.
             */
            @JsonClass(generateAdapter = true)
            data class Parent(val id: String? = null, val attributeList: AttributeList? = null)

            @JsonClass(generateAdapter = true)
            data class Child(val id: String? = null, val attributeList: AttributeList? = null)

            /**
             * Holds two label/value pairs, both with string values.
             */
            @JsonClass(generateAdapter = true)
            data class AttributeList(val id: Id? = null, val title: Title? = null)

            @JsonClass(generateAdapter = true)
            data class Id(val label: String? = null, val value: String? = null)

            @JsonClass(generateAdapter = true)
            data class Title(val label: String? = null, val value: String? = null)
        }

        /**
         * Null entries in the learning array are kept as nulls.
         */
        @JsonClass(generateAdapter = true)
        data class GoalAssociation(
            val learning: List<Learning?>? = null
        ) {
            /**
             * Each learning item has its own AttributeList type, distinct from those of
             * GoalStructure and GoalProgress.
             */
            @JsonClass(generateAdapter = true)
            data class Learning(
                val id: String? = null,
                val attributeList: AttributeList? = null
            ) {
                /**
                 * Seven label/value pairs, each value typed String; Moshi's nextString also
                 * accepts a JSON number and returns its text.
                 */
                @JsonClass(generateAdapter = true)
                data class AttributeList(
                    val statusId: StatusId? = null,
                    val name: Name? = null,
                    val statusName: StatusName? = null,
                    val id: Id? = null,
                    val type: Type? = null,
                    val dueDate: DueDate? = null,
                    val statusCode: StatusCode? = null
                ) {
                    @JsonClass(generateAdapter = true)
                    data class StatusId(val label: String? = null, val value: String? = null)

                    @JsonClass(generateAdapter = true)
                    data class Name(val label: String? = null, val value: String? = null)

                    @JsonClass(generateAdapter = true)
                    data class StatusName(val label: String? = null, val value: String? = null)

                    @JsonClass(generateAdapter = true)
                    data class Id(val label: String? = null, val value: String? = null)

                    @JsonClass(generateAdapter = true)
                    data class Type(val label: String? = null, val value: String? = null)

                    @JsonClass(generateAdapter = true)
                    data class DueDate(val label: String? = null, val value: String? = null)

                    @JsonClass(generateAdapter = true)
                    data class StatusCode(val label: String? = null, val value: String? = null)
                }
            }
        }

        @JsonClass(generateAdapter = true)
        data class GoalProgress(
            val id: String? = null,
            val attributeList: AttributeList? = null
        ) {
            /**
             * Six label/value pairs describing one progress entry; only percentCompleted carries a
             * non-string value.
             */
            @JsonClass(generateAdapter = true)
            data class AttributeList(
                val actor: Actor? = null,
                val percentCompleted: PercentCompleted? = null,
                val commentDate: CommentDate? = null,
                val pictureURL: PictureURL? = null,
                val comment: Comment? = null,
                val commentTime: CommentTime? = null
            ) {
                @JsonClass(generateAdapter = true)
                data class Actor(val label: String? = null, val value: String? = null)

                /**
                 * value is Int? and is read with nextInt, so a fraction such as 50.5 makes reading
                 * fail, while a missing value stays null.
                 */
                @JsonClass(generateAdapter = true)
                data class PercentCompleted(val label: String? = null, val value: Int? = null)

                /**
                 * The date, and in CommentTime the time, come as separate strings; nothing here
                 * joins them.
                 */
                @JsonClass(generateAdapter = true)
                data class CommentDate(val label: String? = null, val value: String? = null)

                @JsonClass(generateAdapter = true)
                data class PictureURL(val label: String? = null, val value: String? = null)

                @JsonClass(generateAdapter = true)
                data class Comment(val label: String? = null, val value: String? = null)

                @JsonClass(generateAdapter = true)
                data class CommentTime(val label: String? = null, val value: String? = null)
            }
        }
    }
}
