/*
 * Converts AppIntegrity to and from a JSON object with four known names. The two string fields
 * share one String adapter, and the two list fields share one List<String> adapter. fromJson
 * dispatches on the index selectName returns for each name, skips unknown names, and leaves any
 * missing field null. toJson writes the four names in the same order as the option table.
 */
package com.garrinix.playintegrity

import com.garrinix.playintegrity.PlayIntegrityResponse.AppIntegrity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlayIntegrityResponse_AppIntegrityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppIntegrity>() {
  /**
   * These indexes match the when branches in fromJson: 0 and 2 are strings, and 1 and 3 are lists.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appRecognitionVerdict",
      "certificateSha256Digest", "packageName", "versionCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appRecognitionVerdict")

  /**
   * A numeric list element such as 42 is read as the string "42", because the String element
   * adapter reads numbers as text. This lets versionCode hold numeric codes.
   */
  private val listOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "certificateSha256Digest")

  override fun fromJson(reader: JsonReader): AppIntegrity? {
    var appRecognitionVerdict: String? = null
    var certificateSha256Digest: List<String?>? = null
    var packageName: String? = null
    var versionCode: List<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appRecognitionVerdict = stringAdapter.fromJson(reader)
        // Elements of the list may be null, as the element type String? allows.
        1 -> certificateSha256Digest = listOfStringAdapter.fromJson(reader)
        2 -> packageName = stringAdapter.fromJson(reader)
        // versionCode is read with the same list adapter as the certificate digests, so both
        // follow the same element rules.
        3 -> versionCode = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppIntegrity(
        appRecognitionVerdict = appRecognitionVerdict,
        certificateSha256Digest = certificateSha256Digest,
        packageName = packageName,
        versionCode = versionCode
    )
  }

  /**
   * A null AppIntegrity is rejected, while null fields inside it are passed to the shared adapters
   * as they are.
   */
  override fun toJson(writer: JsonWriter, value_: AppIntegrity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appRecognitionVerdict")
    stringAdapter.toJson(writer, value_.appRecognitionVerdict)
    writer.name("certificateSha256Digest")
    listOfStringAdapter.toJson(writer, value_.certificateSha256Digest)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("versionCode")
    listOfStringAdapter.toJson(writer, value_.versionCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PlayIntegrityResponse.AppIntegrity").append(')')
    }
}
