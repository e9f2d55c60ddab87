/*
 * Converts ReviewBookBean.ReviewBook.Section to and from JSON with Moshi, using the same
 * lookup-by-index pattern as the ReviewBook adapter. The constructor obtains nine delegate
 * adapters once. Four cover the plain types String, nullable Boolean, Int and Double, and five
 * cover lists of String, Item, CycleRatingScale, FutureGoalBasicDetail and FutureGoalCategory.
 * fromJson walks the object's keys, stores each recognized value in a nullable local and builds
 * the Section after the closing brace. toJson writes the thirty keys back in the order of the
 * options table. Nested lists go to the Moshi-supplied adapters for their element types, so those
 * adapters, not this one, parse any deeper structure.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewBookBean_ReviewBook_SectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewBookBean.ReviewBook.Section>() {
  /**
   * The thirty names are matched by position, from actions at index 0 to futureGoalCategories at
   * index 29, and each when branch in fromJson uses that index. The JSON key item_count (index 17)
   * fills the property itemCount, so the underscore form must be kept here and in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions",
      "canViewOtherReviewersResponses", "futureGoalCount", "id", "instruction", "type",
      "isCommentEnabled", "isEachItemRequired", "isItemWeightEnabled", "isLoggedInPersonRater",
      "isRatingEnabled", "isSectionOverrideRating", "isSectionRequired", "isSectionSummaryEnabled",
      "isSectionSupportsComment", "isSectionSupportsRating", "isSuggestedCommentsEnabled",
      "item_count", "items", "maxGoalCount", "minGoalCount", "name", "ratingInherited",
      "sectionRatingScale", "weight", "weightPercent", "makeCommentsOptional",
      "categoryBasedZaldeNor", "futureGoalBasicDetail", "futureGoalCategories")

  /**
   * Reads actions as a JSON array of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "actions")

  /**
   * Shared by all fifteen Boolean fields, from canViewOtherReviewersResponses through
   * categoryBasedZaldeNor.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canViewOtherReviewersResponses")

  /**
   * Shared by the four integer fields futureGoalCount, item_count, maxGoalCount and minGoalCount;
   * a fractional number such as 2.5 cannot be read as an Int and makes the reader throw.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "futureGoalCount")

  /**
   * id, instruction, type and name all read and write through this one String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Each element of items is decoded by the adapter the Moshi instance provides for Item.
   */
  private val itemListAdapter:
      JsonAdapter<List<ReviewBookBean.ReviewBook.Section.Item>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewBookBean.ReviewBook.Section.Item::class.java), emptySet(), "items")

  /**
   * Uses the same element type as the review book's cycleRatingScale list, but is filled from the
   * sectionRatingScale key.
   */
  private val cycleRatingScaleListAdapter:
      JsonAdapter<List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewBookBean.ReviewBook.Section.CycleRatingScale::class.java), emptySet(), "sectionRatingScale")

  /**
   * Used for weight and weightPercent; a whole number such as 40 is read as 40.0.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "weight")

  private val futureGoalBasicDetailListAdapter:
      JsonAdapter<List<ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail::class.java), emptySet(),
      "futureGoalBasicDetail")

  private val futureGoalCategoryListAdapter:
      JsonAdapter<List<ReviewBookBean.ReviewBook.Section.FutureGoalCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewBookBean.ReviewBook.Section.FutureGoalCategory::class.java), emptySet(),
      "futureGoalCategories")

  /**
   * The capacity 55 matches the result: 21 characters for the prefix, 33 for
   * "ReviewBookBean.ReviewBook.Section" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ReviewBookBean.ReviewBook.Section").append(')')
  }

  /**
   * Reads one JSON object into a Section. Keys may arrive in any order, unknown keys are dropped,
   * a missing key leaves its property null and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ReviewBookBean.ReviewBook.Section {
    var actions: List<String>? = null
    var canViewOtherReviewersResponses: Boolean? = null
    var futureGoalCount: Int? = null
    var id: String? = null
    var instruction: String? = null
    var type: String? = null
    var isCommentEnabled: Boolean? = null
    var isEachItemRequired: Boolean? = null
    var isItemWeightEnabled: Boolean? = null
    var isLoggedInPersonRater: Boolean? = null
    var isRatingEnabled: Boolean? = null
    var isSectionOverrideRating: Boolean? = null
    var isSectionRequired: Boolean? = null
    var isSectionSummaryEnabled: Boolean? = null
    var isSectionSupportsComment: Boolean? = null
    var isSectionSupportsRating: Boolean? = null
    var isSuggestedCommentsEnabled: Boolean? = null
    var itemCount: Int? = null
    var items: List<ReviewBookBean.ReviewBook.Section.Item>? = null
    var maxGoalCount: Int? = null
    var minGoalCount: Int? = null
    var name: String? = null
    var ratingInherited: Boolean? = null
    var sectionRatingScale: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>? = null
    var weight: Double? = null
    var weightPercent: Double? = null
    var makeCommentsOptional: Boolean? = null
    var categoryBasedZaldeNor: Boolean? = null
    var futureGoalBasicDetail:
        List<ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail>? = null
    var futureGoalCategories: List<ReviewBookBean.ReviewBook.Section.FutureGoalCategory>? = null
    // Throws unless the next token opens an object, so each element of a sections array must be a
    // JSON object.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 while leaving the name unread, hence
      // skipName followed by skipValue in the unknown branch.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown key: skip it together with its value.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so an
          // unknown key leaves the reader positioned at the next key.
          reader.skipValue()
        }
        0 -> actions = listOfStringAdapter.fromJson(reader)
        1 -> canViewOtherReviewersResponses = booleanAdapter.fromJson(reader)
        2 -> futureGoalCount = integerAdapter.fromJson(reader)
        3 -> id = stringAdapter.fromJson(reader)
        4 -> instruction = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        6 -> isCommentEnabled = booleanAdapter.fromJson(reader)
        7 -> isEachItemRequired = booleanAdapter.fromJson(reader)
        8 -> isItemWeightEnabled = booleanAdapter.fromJson(reader)
        9 -> isLoggedInPersonRater = booleanAdapter.fromJson(reader)
        10 -> isRatingEnabled = booleanAdapter.fromJson(reader)
        11 -> isSectionOverrideRating = booleanAdapter.fromJson(reader)
        12 -> isSectionRequired = booleanAdapter.fromJson(reader)
        13 -> isSectionSummaryEnabled = booleanAdapter.fromJson(reader)
        14 -> isSectionSupportsComment = booleanAdapter.fromJson(reader)
        15 -> isSectionSupportsRating = booleanAdapter.fromJson(reader)
        16 -> isSuggestedCommentsEnabled = booleanAdapter.fromJson(reader)
        17 -> itemCount = integerAdapter.fromJson(reader)
        // The whole items array is read here, and item_count (index 17) is stored on its own;
        // neither value is derived from the other.
        18 -> items = itemListAdapter.fromJson(reader)
        19 -> maxGoalCount = integerAdapter.fromJson(reader)
        20 -> minGoalCount = integerAdapter.fromJson(reader)
        21 -> name = stringAdapter.fromJson(reader)
        22 -> ratingInherited = booleanAdapter.fromJson(reader)
        23 -> sectionRatingScale = cycleRatingScaleListAdapter.fromJson(reader)
        24 -> weight = doubleAdapter.fromJson(reader)
        25 -> weightPercent = doubleAdapter.fromJson(reader)
        26 -> makeCommentsOptional = booleanAdapter.fromJson(reader)
        27 -> categoryBasedZaldeNor = booleanAdapter.fromJson(reader)
        28 -> futureGoalBasicDetail = futureGoalBasicDetailListAdapter.fromJson(reader)
        29 -> futureGoalCategories = futureGoalCategoryListAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace so the enclosing list adapter can continue with the next section.
    reader.endObject()
    // Every property is passed by name, so reordering Section's constructor parameters does not
    // affect this call, but a new parameter without a default would not compile here.
    return ReviewBookBean.ReviewBook.Section(
        actions = actions,
        canViewOtherReviewersResponses = canViewOtherReviewersResponses,
        futureGoalCount = futureGoalCount,
        id = id,
        instruction = instruction,
        type = type,
        isCommentEnabled = isCommentEnabled,
        isEachItemRequired = isEachItemRequired,
        isItemWeightEnabled = isItemWeightEnabled,
        isLoggedInPersonRater = isLoggedInPersonRater,
        isRatingEnabled = isRatingEnabled,
        isSectionOverrideRating = isSectionOverrideRating,
        isSectionRequired = isSectionRequired,
        isSectionSummaryEnabled = isSectionSummaryEnabled,
        isSectionSupportsComment = isSectionSupportsComment,
        isSectionSupportsRating = isSectionSupportsRating,
        isSuggestedCommentsEnabled = isSuggestedCommentsEnabled,
        itemCount = itemCount,
        items = items,
        maxGoalCount = maxGoalCount,
        minGoalCount = minGoalCount,
        name = name,
        ratingInherited = ratingInherited,
        sectionRatingScale = sectionRatingScale,
        weight = weight,
        weightPercent = weightPercent,
        makeCommentsOptional = makeCommentsOptional,
        categoryBasedZaldeNor = categoryBasedZaldeNor,
        futureGoalBasicDetail = futureGoalBasicDetail,
        futureGoalCategories = futureGoalCategories
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewBookBean.ReviewBook.Section?) {
    // A null Section is rejected with NullPointerException rather than written as JSON null;
    // wrapping this adapter with nullSafe() allows null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All thirty keys are written in options order even for null properties; the writer's
    // serializeNulls setting decides whether those null pairs remain in the output.
    writer.name("actions")
    listOfStringAdapter.toJson(writer, value.actions)
    writer.name("canViewOtherReviewersResponses")
    booleanAdapter.toJson(writer, value.canViewOtherReviewersResponses)
    writer.name("futureGoalCount")
    integerAdapter.toJson(writer, value.futureGoalCount)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("instruction")
    stringAdapter.toJson(writer, value.instruction)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("isCommentEnabled")
    booleanAdapter.toJson(writer, value.isCommentEnabled)
    writer.name("isEachItemRequired")
    booleanAdapter.toJson(writer, value.isEachItemRequired)
    writer.name("isItemWeightEnabled")
    booleanAdapter.toJson(writer, value.isItemWeightEnabled)
    writer.name("isLoggedInPersonRater")
    booleanAdapter.toJson(writer, value.isLoggedInPersonRater)
    writer.name("isRatingEnabled")
    booleanAdapter.toJson(writer, value.isRatingEnabled)
    writer.name("isSectionOverrideRating")
    booleanAdapter.toJson(writer, value.isSectionOverrideRating)
    writer.name("isSectionRequired")
    booleanAdapter.toJson(writer, value.isSectionRequired)
    writer.name("isSectionSummaryEnabled")
    booleanAdapter.toJson(writer, value.isSectionSummaryEnabled)
    writer.name("isSectionSupportsComment")
    booleanAdapter.toJson(writer, value.isSectionSupportsComment)
    writer.name("isSectionSupportsRating")
    booleanAdapter.toJson(writer, value.isSectionSupportsRating)
    writer.name("isSuggestedCommentsEnabled")
    booleanAdapter.toJson(writer, value.isSuggestedCommentsEnabled)
    // The wire name must stay item_count to match index 17 of options; otherwise a written section
    // would not read back into itemCount.
    writer.name("item_count")
    integerAdapter.toJson(writer, value.itemCount)
    writer.name("items")
    itemListAdapter.toJson(writer, value.items)
    writer.name("maxGoalCount")
    integerAdapter.toJson(writer, value.maxGoalCount)
    writer.name("minGoalCount")
    integerAdapter.toJson(writer, value.minGoalCount)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("ratingInherited")
    booleanAdapter.toJson(writer, value.ratingInherited)
    writer.name("sectionRatingScale")
    cycleRatingScaleListAdapter.toJson(writer, value.sectionRatingScale)
    writer.name("weight")
    doubleAdapter.toJson(writer, value.weight)
    writer.name("weightPercent")
    doubleAdapter.toJson(writer, value.weightPercent)
    writer.name("makeCommentsOptional")
    booleanAdapter.toJson(writer, value.makeCommentsOptional)
    writer.name("categoryBasedZaldeNor")
    booleanAdapter.toJson(writer, value.categoryBasedZaldeNor)
    writer.name("futureGoalBasicDetail")
    futureGoalBasicDetailListAdapter.toJson(writer, value.futureGoalBasicDetail)
    writer.name("futureGoalCategories")
    futureGoalCategoryListAdapter.toJson(writer, value.futureGoalCategories)
    writer.endObject()
  }
}
