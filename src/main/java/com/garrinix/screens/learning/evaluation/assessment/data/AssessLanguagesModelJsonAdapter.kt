/*
 * Converts AssessLanguagesModel to and from JSON with Moshi, using JSON keys that match the
 * property names. fromJson walks the object key by key, fills local variables by the index
 * selectName returns and skips unknown keys. It builds the model only after checking the two
 * required flags. toJson writes all four keys in a fixed order. The nested DefaultLanguage value
 * and the LanguageChoice list are handled by adapters from the same Moshi instance, so their own
 * rules apply inside those values.
 */
package com.garrinix.screens.learning.evaluation.assessment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssessLanguagesModelJsonAdapter(moshi: Moshi) : JsonAdapter<AssessLanguagesModel>() {
    /**
     * The order here gives the indexes 0 to 3 that fromJson's when branches depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowLanguageChoice",
                                                            "attemptInProgress",
                                                            "defaultLanguage",
                                                            "languageChoices")
    /**
     * A primitive boolean adapter shared by both flags. A null read for either flag is rejected in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
                                                          emptySet(), "allowLanguageChoice")
    private val nullableDefaultLanguageAdapter: JsonAdapter<AssessLanguagesModel.DefaultLanguage?> = moshi.adapter(AssessLanguagesModel.DefaultLanguage::class.java,
                                                          emptySet(), "defaultLanguage")
    /**
     * The List<LanguageChoice> type is built with Types.newParameterizedType, so Moshi knows the
     * element type and not just a raw List.
     */
    private val nullableListOfLanguageChoiceAdapter: JsonAdapter<List<AssessLanguagesModel.LanguageChoice>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AssessLanguagesModel.LanguageChoice::class.java),
                                                          emptySet(), "languageChoices")

    /**
     * Example: {"allowLanguageChoice":true,"attemptInProgress":false} gives a model with both
     * language fields null, while leaving out attemptInProgress throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): AssessLanguagesModel {
        reader.beginObject()
        // The flags are boxed so that a key that never appeared can be told apart from false.
        var allowLanguageChoice: Boolean? = null
        var attemptInProgress: Boolean? = null
        var defaultLanguage: AssessLanguagesModel.DefaultLanguage? = null
        var languageChoices: List<AssessLanguagesModel.LanguageChoice>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped so the loop resumes
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    allowLanguageChoice = this.booleanAdapter.fromJson(reader)
                    if (allowLanguageChoice == null) {
                        throw Util.unexpectedNull("allowLanguageChoice",
                                "allowLanguageChoice", reader)
                    }
                }
                1 -> {
                    attemptInProgress = this.booleanAdapter.fromJson(reader)
                    if (attemptInProgress == null) {
                        throw Util.unexpectedNull("attemptInProgress",
                                "attemptInProgress", reader)
                    }
                }
                // defaultLanguage and languageChoices accept both null and absence, so neither is
                // checked after the loop.
                2 -> {
                    defaultLanguage = this.nullableDefaultLanguageAdapter.fromJson(reader)
                }
                3 -> {
                    languageChoices = this.nullableListOfLanguageChoiceAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (allowLanguageChoice == null) {
            throw Util.missingProperty("allowLanguageChoice",
                    "allowLanguageChoice", reader)
        }
        if (attemptInProgress == null) {
            throw Util.missingProperty("attemptInProgress",
                    "attemptInProgress", reader)
        }
        // The !! cannot fail, because both flags were checked just above.
        return AssessLanguagesModel(
                allowLanguageChoice = allowLanguageChoice!!,
                attemptInProgress = attemptInProgress!!,
                defaultLanguage = defaultLanguage,
                languageChoices = languageChoices
        )
    }

    /**
     * Writes keys in the same order as options, and passes null language fields to their adapters
     * as null.
     */
    override fun toJson(writer: JsonWriter, value_: AssessLanguagesModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowLanguageChoice")
        this.booleanAdapter.toJson(writer, value_.allowLanguageChoice)
        writer.name("attemptInProgress")
        this.booleanAdapter.toJson(writer, value_.attemptInProgress)
        writer.name("defaultLanguage")
        this.nullableDefaultLanguageAdapter.toJson(writer, value_.defaultLanguage)
        writer.name("languageChoices")
        this.nullableListOfLanguageChoiceAdapter.toJson(writer, value_.languageChoices)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length of "GeneratedJsonAdapter(AssessLanguagesModel)": 21 + 20 + 1.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("AssessLanguagesModel").append(')')
        return sb.toString()
    }
}
