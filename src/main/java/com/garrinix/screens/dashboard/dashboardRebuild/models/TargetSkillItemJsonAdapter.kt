/*
 * Reads and writes TargetSkillItem objects for Moshi. fromJson walks the object's fields in any
 * order and keeps each in a nullable local. It then checks that the required fields arrived and
 * builds the item. A bit mask records whether pendingApproval was read. When it was not, Kotlin's
 * default-arguments constructor is called by reflection; that constructor is looked up once and
 * cached in constructorRef. toJson writes all ten fields in a fixed order using the same delegate
 * adapters.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TargetSkillItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TargetSkillItem>() {
  /**
   * These positions are the indices selectName returns, and each when branch in fromJson is
   * numbered to match them, so reordering names means renumbering branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupName", "heldLevel", "id",
      "maximumLevel", "name", "pendingApproval", "progress", "requiredLevel", "sourceName",
      "sourceType")

  /**
   * Shared by every nullable text field; id uses its own adapter below, and fromJson rejects a
   * null id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "groupName")

  /**
   * One Int adapter serves heldLevel, maximumLevel and requiredLevel.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "heldLevel")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "pendingApproval")

  private val progressAdapter: JsonAdapter<Progress?> = moshi.adapter(Progress::class.java,
      emptySet(), "progress")

  @Volatile
  private var constructorRef: Constructor<TargetSkillItem>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TargetSkillItem").append(')')
  }

  override fun fromJson(reader: JsonReader): TargetSkillItem {
    var groupName: String? = null
    var heldLevel: Int? = null
    var id: String? = null
    var maximumLevel: Int? = null
    var name: String? = null
    var progress: Progress? = null
    var requiredLevel: Int? = null
    var sourceName: String? = null
    var sourceType: String? = null
    reader.beginObject()
    // All bits start set, meaning "use the default". Only bit 5, for pendingApproval, is ever
    // cleared.
    var mask0 = -1
    // Placeholder only: if pendingApproval is absent, its bit stays set and the defaults
    // constructor ignores this value.
    var pendingApproval = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groupName = stringAdapter.fromJson(reader)
        // An explicit null fails at once with unexpectedNull; a missing key fails later with
        // missingProperty when the item is built.
        1 -> heldLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heldLevel",
            "heldLevel", reader)

        2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        3 -> maximumLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maximumLevel",
            "maximumLevel", reader)

        4 -> {
          name = stringAdapter.fromJson(reader)
        }
        5 -> {
          pendingApproval = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingApproval",
              "pendingApproval", reader)
          // Clears bit 5: 1 shl 5 is 32, its inverse is -33, and -1 and -33 gives -33, the value
          // the check after endObject compares against.
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          progress = progressAdapter.fromJson(reader)
        }
        7 -> requiredLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredLevel",
            "requiredLevel", reader)

        8 -> {
          sourceName = stringAdapter.fromJson(reader)
        }
        9 -> {
          sourceType = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only pendingApproval has a default; when it was read, the primary constructor is enough.
    if (mask0 == ((1 shl 5).inv())) {
      return TargetSkillItem(
          groupName,
          heldLevel ?: throw Util.missingProperty("heldLevel", "heldLevel", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          maximumLevel ?: throw Util.missingProperty("maximumLevel", "maximumLevel", reader),
          name,
          pendingApproval,
          progress,
          requiredLevel ?: throw Util.missingProperty("requiredLevel", "requiredLevel", reader),
          sourceName,
          sourceType
      )
    }

    // Synthetic defaults constructor: the mask marks parameters left to their default values.
    val localConstructor: Constructor<TargetSkillItem> = this.constructorRef
        ?: TargetSkillItem::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
            String::class.java, Int::class.java, String::class.java, Boolean::class.java,
            Progress::class.java, Int::class.java, String::class.java, String::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // When pendingApproval was absent, mask0 is still -1, so bit 5 is set and the constructor
    // substitutes false. Missing required fields still throw while the arguments are evaluated.
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        groupName,
        heldLevel ?: throw Util.missingProperty("heldLevel", "heldLevel", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        maximumLevel ?: throw Util.missingProperty("maximumLevel", "maximumLevel", reader),
        name,
        pendingApproval,
        progress,
        requiredLevel ?: throw Util.missingProperty("requiredLevel", "requiredLevel", reader),
        sourceName,
        sourceType,
        mask0,
        null)
  }

  /**
   * Writes all ten names in the same order as the options table, including pendingApproval when it
   * is false. A null TargetSkillItem is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TargetSkillItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("heldLevel")
    intAdapter.toJson(writer, value_.heldLevel)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("maximumLevel")
    intAdapter.toJson(writer, value_.maximumLevel)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("pendingApproval")
    booleanAdapter.toJson(writer, value_.pendingApproval)
    writer.name("progress")
    progressAdapter.toJson(writer, value_.progress)
    writer.name("requiredLevel")
    intAdapter.toJson(writer, value_.requiredLevel)
    writer.name("sourceName")
    stringAdapter.toJson(writer, value_.sourceName)
    writer.name("sourceType")
    stringAdapter.toJson(writer, value_.sourceType)
    writer.endObject()
  }
}
