/*
 * Converts Competency to and from JSON. It handles only the learners, proficiencyLevels and
 * behaviorIndicators keys and hands each list to a Moshi list adapter for its element type.
 * fromJson collects the three values in any order, then checks that the two required lists were
 * present before building the object; toJson always writes all three keys.
 */
package com.garrinix.screens.skills.addskills.data

import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompetencyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Competency>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is learners, 1 is
     * proficiencyLevels and 2 is behaviorIndicators.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("learners", "proficiencyLevels", "behaviorIndicators")

    private val learnersAdapter: JsonAdapter<List<Competency.Learners>> = moshi.adapter(Types.newParameterizedType(List::class.java, Competency.Learners::class.java), emptySet(), "learners")

    private val proficiencyLevelsAdapter: JsonAdapter<List<Competency.ProficiencyLevels>> = moshi.adapter(Types.newParameterizedType(List::class.java, Competency.ProficiencyLevels::class.java), emptySet(), "proficiencyLevels")

    private val behaviorIndicatorsAdapter: JsonAdapter<List<CompetencyDetailsBean.BHIndicator>> = moshi.adapter(Types.newParameterizedType(List::class.java, CompetencyDetailsBean.BHIndicator::class.java), emptySet(), "behaviorIndicators")



    override fun fromJson(reader: JsonReader): Competency {
        var learners: List<Competency.Learners>? = null
        var proficiencyLevels: List<Competency.ProficiencyLevels>? = null
        var behaviorIndicators: List<CompetencyDetailsBean.BHIndicator>? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for learners or proficiencyLevels fails at once with a
                // JsonDataException naming the field, unlike behaviorIndicators, which may be
                // null.
                0 -> learners = learnersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("learners",
                    "learners", reader)
                1 -> proficiencyLevels = proficiencyLevelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proficiencyLevels",
                    "proficiencyLevels", reader)
                2 -> behaviorIndicators = behaviorIndicatorsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required lists fail here, and the transient fields are not passed; for example,
        // {"learners":[],"proficiencyLevels":[]} yields name null, isExpanded false and
        // behaviorIndicators null.
        return Competency(
            learners = learners ?: throw Util.missingProperty("learners", "learners", reader),
            proficiencyLevels = proficiencyLevels ?: throw Util.missingProperty("proficiencyLevels",
                "proficiencyLevels", reader),
            behaviorIndicators = behaviorIndicators)
    }

    override fun toJson(writer: JsonWriter, value_: Competency?) {
        if (value_ == null) {
            // Null values are rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("learners")
        learnersAdapter.toJson(writer, value_.learners)
        writer.name("proficiencyLevels")
        proficiencyLevelsAdapter.toJson(writer, value_.proficiencyLevels)
        writer.name("behaviorIndicators")
        behaviorIndicatorsAdapter.toJson(writer, value_.behaviorIndicators)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Competency").append(')') }
}
