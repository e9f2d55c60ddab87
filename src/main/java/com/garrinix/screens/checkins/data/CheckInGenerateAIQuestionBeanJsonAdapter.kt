/*
 * Reads and writes CheckInGenerateAIQuestionBean as a JSON object whose only recognised key is
 * "Map". The nested object is handed to the MapDetails adapter obtained from Moshi, while the JSON
 * name "Map" is mapped to the Kotlin property map in both directions.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInGenerateAIQuestionBeanJsonAdapter(moshi: Moshi) :
	JsonAdapter<CheckInGenerateAIQuestionBean>() {
	private val options: JsonReader.Options = JsonReader.Options
			.of("Map")

	private val mapDetailsAdapter: JsonAdapter<CheckInGenerateAIQuestionBean.MapDetails> =
		moshi.adapter(
			CheckInGenerateAIQuestionBean.MapDetails::class.java,
			emptySet(), "map"
		)

	override fun toString(): String = buildString(51) {
		append("GeneratedJsonAdapter(").append("CheckInGenerateAIQuestionBean").append(')') }

	override fun fromJson(reader: JsonReader): CheckInGenerateAIQuestionBean {
		var map: CheckInGenerateAIQuestionBean.MapDetails? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Keys other than "Map" are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					map = mapDetailsAdapter.fromJson(reader)
					// An explicit null fails immediately. An absent key gets through the loop and
					// fails at construction, so a returned bean always has a map.
					if (map == null) {
						throw Util.unexpectedNull("map", "Map", reader)
					}
				}
			}
		}
		reader.endObject()
		return CheckInGenerateAIQuestionBean(
			map = map ?: throw Util.missingProperty("map", "Map", reader)
		)
	}

	override fun toJson(
		writer: JsonWriter,
		value_: CheckInGenerateAIQuestionBean?
	) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Writes only the "Map" key. A null bean throws instead of being written as JSON null.
		writer.beginObject()
		writer.name("Map")
		mapDetailsAdapter.toJson(writer, value_.map)
		writer.endObject()
	}
}
