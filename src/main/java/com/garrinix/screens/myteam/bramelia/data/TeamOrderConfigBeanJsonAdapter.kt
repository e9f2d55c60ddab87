/*
 * Reads and writes TeamOrderConfigBean as a JSON object of eleven keys, reusing one adapter per
 * value type. A boolean adapter covers the seven flags, an Int adapter covers defaultTab, a
 * nullable String adapter covers the two optional strings, and a List adapter covers
 * sortByOptions. fromJson gathers values into nullable locals, where null means not yet seen, and
 * skips unknown keys. It then calls the constructor directly, since no parameter has a default.
 * toJson writes every key in declaration order.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class TeamOrderConfigBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamOrderConfigBean>() {
    /**
     * Positions 0 to 10 match the when branches in fromJson; inserting a name shifts every later
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enableDueDate",
        "isAlternateManager", "isOrgManager", "isPayableUser", "isPositionManager", "defaultTab",
        "defaultManager", "defaultSortOrder", "isPriceOn", "isManager", "sortByOptions")

    /**
     * Shared by all seven Boolean flags, so one lookup serves every flag.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enableDueDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "defaultTab")

    /**
     * Typed String? and shared by defaultManager and defaultSortOrder, so a JSON null is passed
     * through rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "defaultManager")

    /**
     * Built from a parameterized List<SortOptions> type, so Moshi supplies a collection adapter
     * that decodes each element with the SortOptions adapter.
     */
    private val listAdapter: JsonAdapter<List<TeamOrderConfigBean.SortOptions>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        TeamOrderConfigBean.SortOptions::class.java), emptySet(), "sortByOptions")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TeamOrderConfigBean").append(')') }

    override fun fromJson(reader: JsonReader): TeamOrderConfigBean {
        // Each local stays null until its key is read; a repeated key overwrites the earlier
        // value.
        var enableDueDate: Boolean? = null
        var isAlternateManager: Boolean? = null
        var isOrgManager: Boolean? = null
        var isPayableUser: Boolean? = null
        var isPositionManager: Boolean? = null
        var defaultTab: Int? = null
        var defaultManager: String? = null
        var defaultSortOrder: String? = null
        var isPriceOn: Boolean? = null
        var isManager: Boolean? = null
        var sortByOptions: List<TeamOrderConfigBean.SortOptions>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys, and their values however deeply nested, are skipped rather
                    // than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a flag throws unexpectedNull at once, before later keys are
                // read.
                0 -> enableDueDate = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("enableDueDate", "enableDueDate", reader)
                1 -> isAlternateManager = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isAlternateManager", "isAlternateManager", reader)
                2 -> isOrgManager = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isOrgManager", "isOrgManager", reader)
                3 -> isPayableUser = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPayableUser", "isPayableUser", reader)
                4 -> isPositionManager = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPositionManager", "isPositionManager", reader)
                // defaultTab follows the same rule: a JSON null throws here.
                5 -> defaultTab = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultTab", "defaultTab", reader)
                // Both optional strings treat null and absence alike, leaving the property null.
                6 -> defaultManager = stringAdapter.fromJson(reader)
                7 -> defaultSortOrder = stringAdapter.fromJson(reader)
                8 -> isPriceOn = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPriceOn", "isPriceOn", reader)
                9 -> isManager = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isManager", "isManager", reader)
                // A null list throws, though an empty array [] yields an empty list.
                10 -> sortByOptions = listAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sortByOptions", "sortByOptions", reader)
            }
        }
        reader.endObject()
        // Required values are checked in parameter order, so JSON lacking both isOrgManager and
        // defaultTab reports isOrgManager first.
        return TeamOrderConfigBean(
            enableDueDate = enableDueDate ?: throw
                    Util.missingProperty("enableDueDate", "enableDueDate", reader),
            isAlternateManager = isAlternateManager ?: throw
                    Util.missingProperty("isAlternateManager", "isAlternateManager", reader),
            isOrgManager = isOrgManager ?: throw
                    Util.missingProperty("isOrgManager", "isOrgManager", reader),
            isPayableUser = isPayableUser ?: throw
                    Util.missingProperty("isPayableUser", "isPayableUser", reader),
            isPositionManager = isPositionManager ?: throw
                    Util.missingProperty("isPositionManager", "isPositionManager", reader),
            defaultTab = defaultTab ?: throw
                    Util.missingProperty("defaultTab", "defaultTab", reader),
            defaultManager = defaultManager,
            defaultSortOrder = defaultSortOrder,
            isPriceOn = isPriceOn ?: throw
                    Util.missingProperty("isPriceOn", "isPriceOn", reader),
            isManager = isManager ?: throw
                    Util.missingProperty("isManager", "isManager", reader),
            sortByOptions = sortByOptions ?: throw
                    Util.missingProperty("sortByOptions", "sortByOptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamOrderConfigBean?) {
        // A null bean is rejected; writing a nullable value needs the nullSafe wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enableDueDate")
        this.booleanAdapter.toJson(writer, value_.enableDueDate)
        writer.name("isAlternateManager")
        this.booleanAdapter.toJson(writer, value_.isAlternateManager)
        writer.name("isOrgManager")
        this.booleanAdapter.toJson(writer, value_.isOrgManager)
        writer.name("isPayableUser")
        this.booleanAdapter.toJson(writer, value_.isPayableUser)
        writer.name("isPositionManager")
        this.booleanAdapter.toJson(writer, value_.isPositionManager)
        writer.name("defaultTab")
        this.intAdapter.toJson(writer, value_.defaultTab)
        writer.name("defaultManager")
        this.stringAdapter.toJson(writer, value_.defaultManager)
        writer.name("defaultSortOrder")
        this.stringAdapter.toJson(writer, value_.defaultSortOrder)
        writer.name("isPriceOn")
        this.booleanAdapter.toJson(writer, value_.isPriceOn)
        writer.name("isManager")
        this.booleanAdapter.toJson(writer, value_.isManager)
        // The list adapter writes sortByOptions as a JSON array, one object per entry.
        writer.name("sortByOptions")
        this.listAdapter.toJson(writer, value_.sortByOptions)
        writer.endObject()
    }
}
