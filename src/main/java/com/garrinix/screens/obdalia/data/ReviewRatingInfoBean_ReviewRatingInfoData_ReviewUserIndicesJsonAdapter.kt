/*
 * Maps one JSON object onto ReviewUserIndices and back in a single pass over its keys. selectName
 * turns each name into an index into options, and the matching branch decodes the value with one
 * of the typed adapters built in the constructor. The result is stored in a local, and the locals
 * feed the constructor once the object closes. Nested objects go to their own adapters, so a
 * failure inside a rating or a date surfaces here as an exception. Writing walks the same 22 keys
 * in the same fixed order.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndicesJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices>() {
  /**
   * The when branches in fromJson rely on these positions, so 0 is approverComment and 21 is
   * overallRatingLevelValue. Inserting or reordering a name without renumbering the branches would
   * put values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approverComment",
      "businessCardTitle", "isApprover", "isReviewer", "isReviewOwner", "personName", "pictureURL",
      "userId", "accountabilityType", "overallRatingLevel", "overallRatingValue",
      "overridenComments", "percentRating", "raterStatus", "sectionRatings", "groupedSectionRatings",
      "lastRatedObject", "oneOnOneComment", "oneOnOneDate", "submitForApprovalComments",
      "submitForApprovalDate", "overallRatingLevelValue")

  /**
   * One nullable string adapter serves all eleven text properties. The last argument is only a
   * hint for Moshi's error message if the adapter lookup fails; it is not a key that is read.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "approverComment")

  /**
   * Uses the boxed Boolean class, so a JSON null yields null instead of failing. It is shared by
   * isApprover, isReviewer and isReviewOwner.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isApprover")

  private val accountabilityTypeAdapter:
      JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType>
      = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType::class.java,
      emptySet(), "accountabilityType")

  private val overallRatingLevelAdapter:
      JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel>
      = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel::class.java,
      emptySet(), "overallRatingLevel")

  /**
   * Reads overallRatingValue as a JSON array of numbers. An empty array gives an empty list, which
   * differs from a missing key that leaves null.
   */
  private val floatListAdapter: JsonAdapter<List<Float>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Float::class.javaObjectType), emptySet(), "overallRatingValue")

  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "percentRating")

  /**
   * sectionRatings is a JSON object whose names become map keys and whose values each go through
   * the RatingItemDetail adapter. Moshi's map adapter rejects a key that repeats inside that
   * object.
   */
  private val ratingItemDetailMapAdapter:
      JsonAdapter<Map<String, ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail>?>
      = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail::class.java),
      emptySet(), "sectionRatings")

  /**
   * Shared by oneOnOneDate and submitForApprovalDate, which both arrive in the
   * SubmitForApprovalDate shape.
   */
  private val submitForApprovalDateAdapter:
      JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate>
      = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate::class.java,
      emptySet(), "oneOnOneDate")

  /**
   * Boxed Int, so null is allowed. A fractional number such as 2.5 cannot become an Int and makes
   * the read throw.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "overallRatingLevelValue")

  /**
   * The 81 passed to buildString is only an initial capacity, so the full text is returned
   * whatever its length.
   */
  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices").append(')')
  }

  override fun fromJson(reader: JsonReader):
      ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices {
    // Every property starts as null and changes only if its key appears, so a missing key and an
    // explicit JSON null end up the same.
    var approverComment: String? = null
    var businessCardTitle: String? = null
    var isApprover: Boolean? = null
    var isReviewer: Boolean? = null
    var isReviewOwner: Boolean? = null
    var personName: String? = null
    var pictureURL: String? = null
    var userId: String? = null
    var accountabilityType:
        ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType? = null
    var overallRatingLevel:
        ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel? = null
    var overallRatingValue: List<Float>? = null
    var overridenComments: String? = null
    var percentRating: List<String>? = null
    var raterStatus: String? = null
    var sectionRatings: Map<String,
        ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail>? = null
    var groupedSectionRatings: String? = null
    var lastRatedObject: String? = null
    var oneOnOneComment: String? = null
    var oneOnOneDate:
        ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate? = null
    var submitForApprovalComments: String? = null
    var submitForApprovalDate:
        ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate? = null
    var overallRatingLevelValue: Int? = null
    // Fails on anything other than an object start, such as a bare JSON null, unless a nullSafe()
    // wrapper handled that null first.
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"isApprover":true,"extra":[1,2],"userId":"u1"} the first name gives 2, "extra" gives
      // -1 and is skipped together with its array, and "userId" gives 7. The other 20 properties
      // stay null. A key repeated in the input is decoded twice, and the later value wins.
      when (reader.selectName(options)) {
        0 -> approverComment = stringAdapter.fromJson(reader)
        1 -> businessCardTitle = stringAdapter.fromJson(reader)
        2 -> isApprover = booleanAdapter.fromJson(reader)
        3 -> isReviewer = booleanAdapter.fromJson(reader)
        4 -> isReviewOwner = booleanAdapter.fromJson(reader)
        5 -> personName = stringAdapter.fromJson(reader)
        6 -> pictureURL = stringAdapter.fromJson(reader)
        7 -> userId = stringAdapter.fromJson(reader)
        8 -> accountabilityType = accountabilityTypeAdapter.fromJson(reader)
        9 -> overallRatingLevel = overallRatingLevelAdapter.fromJson(reader)
        10 -> overallRatingValue = floatListAdapter.fromJson(reader)
        11 -> overridenComments = stringAdapter.fromJson(reader)
        12 -> percentRating = stringListAdapter.fromJson(reader)
        13 -> raterStatus = stringAdapter.fromJson(reader)
        14 -> sectionRatings = ratingItemDetailMapAdapter.fromJson(reader)
        15 -> groupedSectionRatings = stringAdapter.fromJson(reader)
        16 -> lastRatedObject = stringAdapter.fromJson(reader)
        17 -> oneOnOneComment = stringAdapter.fromJson(reader)
        18 -> oneOnOneDate = submitForApprovalDateAdapter.fromJson(reader)
        19 -> submitForApprovalComments = stringAdapter.fromJson(reader)
        20 -> submitForApprovalDate = submitForApprovalDateAdapter.fromJson(reader)
        21 -> overallRatingLevelValue = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown structures of any depth
          // are passed over without being decoded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices(approverComment =
        approverComment,businessCardTitle = businessCardTitle, isApprover = isApprover,
        isReviewer = isReviewer, isReviewOwner = isReviewOwner, personName = personName,
        pictureURL = pictureURL, userId = userId, accountabilityType = accountabilityType,
        overallRatingLevel = overallRatingLevel, overallRatingValue = overallRatingValue,
        overridenComments = overridenComments, percentRating = percentRating, raterStatus =
            raterStatus, sectionRatings = sectionRatings, groupedSectionRatings =
            groupedSectionRatings, lastRatedObject = lastRatedObject, oneOnOneComment =
            oneOnOneComment, oneOnOneDate = oneOnOneDate, submitForApprovalComments =
            submitForApprovalComments, submitForApprovalDate = submitForApprovalDate,
        overallRatingLevelValue = overallRatingLevelValue)
  }

  override fun toJson(writer: JsonWriter,
      value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices?) {
    // A null bean cannot be written as an object. Callers holding a nullable value must use
    // nullSafe(), which writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 22 names are written in options order even when a value is null. Whether such name and
    // null pairs appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("approverComment")
    stringAdapter.toJson(writer, value_.approverComment)
    writer.name("businessCardTitle")
    stringAdapter.toJson(writer, value_.businessCardTitle)
    writer.name("isApprover")
    booleanAdapter.toJson(writer, value_.isApprover)
    writer.name("isReviewer")
    booleanAdapter.toJson(writer, value_.isReviewer)
    writer.name("isReviewOwner")
    booleanAdapter.toJson(writer, value_.isReviewOwner)
    writer.name("personName")
    stringAdapter.toJson(writer, value_.personName)
    writer.name("pictureURL")
    stringAdapter.toJson(writer, value_.pictureURL)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("accountabilityType")
    accountabilityTypeAdapter.toJson(writer, value_.accountabilityType)
    writer.name("overallRatingLevel")
    overallRatingLevelAdapter.toJson(writer, value_.overallRatingLevel)
    writer.name("overallRatingValue")
    floatListAdapter.toJson(writer, value_.overallRatingValue)
    writer.name("overridenComments")
    stringAdapter.toJson(writer, value_.overridenComments)
    writer.name("percentRating")
    stringListAdapter.toJson(writer, value_.percentRating)
    writer.name("raterStatus")
    stringAdapter.toJson(writer, value_.raterStatus)
    writer.name("sectionRatings")
    ratingItemDetailMapAdapter.toJson(writer, value_.sectionRatings)
    writer.name("groupedSectionRatings")
    stringAdapter.toJson(writer, value_.groupedSectionRatings)
    writer.name("lastRatedObject")
    stringAdapter.toJson(writer, value_.lastRatedObject)
    writer.name("oneOnOneComment")
    stringAdapter.toJson(writer, value_.oneOnOneComment)
    writer.name("oneOnOneDate")
    submitForApprovalDateAdapter.toJson(writer, value_.oneOnOneDate)
    writer.name("submitForApprovalComments")
    stringAdapter.toJson(writer, value_.submitForApprovalComments)
    writer.name("submitForApprovalDate")
    submitForApprovalDateAdapter.toJson(writer, value_.submitForApprovalDate)
    writer.name("overallRatingLevelValue")
    integerAdapter.toJson(writer, value_.overallRatingLevelValue)
    writer.endObject()
  }
}
