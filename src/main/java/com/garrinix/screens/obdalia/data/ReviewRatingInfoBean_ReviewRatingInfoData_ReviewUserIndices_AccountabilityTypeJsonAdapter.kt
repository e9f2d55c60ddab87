/*
 * Decodes one AccountabilityType object in a single pass over its keys and writes it back with the
 * same 16 keys in a fixed order. selectName turns each name into an index, and the matching branch
 * reads the value through a typed adapter built once from the Moshi instance. Locals collect the
 * results until the object closes. Locale, primary key, security domain and update metadata are
 * nested objects handled by their own adapters, whose failures propagate out of fromJson.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndices_AccountabilityTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType>() {
  /**
   * The when branches in fromJson depend on these positions, from 0 for description to 15 for
   * usesRule. Adding or reordering a name means renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "displayName",
      "id", "name", "auditReason", "componentName", "locale", "primaryKey", "resolverClass",
      "resolverSql", "ruleClass", "ruleSql", "securityDomain", "updateMetadata", "usesResolver",
      "usesRule")

  /**
   * Shared by the eight text properties: description, displayName, id, name, auditReason,
   * componentName, resolverClass and ruleClass.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val localeAdapter:
      JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale>
      = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale::class.java,
      emptySet(), "locale")

  private val primaryKeyAdapter:
      JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey>
      = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey::class.java,
      emptySet(), "primaryKey")

  /**
   * resolverSql and ruleSql are read as boxed integers. JSON null is accepted, but a fractional
   * number such as 1.5 makes the read throw.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "resolverSql")

  private val securityDomainAdapter:
      JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain>
      = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain::class.java,
      emptySet(), "securityDomain")

  private val updateMetaDataAdapter:
      JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData>
      = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData::class.java,
      emptySet(), "updateMetadata")

  /**
   * Boxed Boolean shared by usesResolver and usesRule. A JSON null leaves the property null rather
   * than false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "usesResolver")

  override fun toString(): String = buildString(100) {
      append("GeneratedJsonAdapter(").append("ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType").append(')')
  }

  override fun fromJson(reader: JsonReader):
      ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType {
    var description: String? = null
    var displayName: String? = null
    // The keys id and name are held in typeId and typeName here and passed back to the
    // constructor's id and name parameters.
    var typeId: String? = null
    var typeName: String? = null
    var auditReason: String? = null
    var componentName: String? = null
    var locale: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.Locale? = null
    var primaryKey: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.PrimaryKey? = null
    var resolverClass: String? = null
    var resolverSql: Int? = null
    var ruleClass: String? = null
    var ruleSql: Int? = null
    var securityDomain:
        ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.SecurityDomain? =
            null
    var updateMetadata:
        ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType.UpdateMetaData? =
            null
    var usesResolver: Boolean? = null
    var usesRule: Boolean? = null
    // Anything other than an object start, including a bare JSON null, makes this throw unless a
    // nullSafe() wrapper intercepted it.
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"id":"A1","usesRule":false,"extra":{}} selectName gives 2, 15 and -1. typeId becomes
      // A1, usesRule becomes false, the empty object is skipped, and the other 14 properties stay
      // null. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        2 -> typeId = stringAdapter.fromJson(reader)
        3 -> typeName = stringAdapter.fromJson(reader)
        4 -> auditReason = stringAdapter.fromJson(reader)
        5 -> componentName = stringAdapter.fromJson(reader)
        6 -> locale = localeAdapter.fromJson(reader)
        7 -> primaryKey = primaryKeyAdapter.fromJson(reader)
        8 -> resolverClass = stringAdapter.fromJson(reader)
        9 -> resolverSql = integerAdapter.fromJson(reader)
        10 -> ruleClass = stringAdapter.fromJson(reader)
        11 -> ruleSql = integerAdapter.fromJson(reader)
        12 -> securityDomain = securityDomainAdapter.fromJson(reader)
        13 -> updateMetadata = updateMetaDataAdapter.fromJson(reader)
        14 -> usesResolver = booleanAdapter.fromJson(reader)
        15 -> usesRule = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value however deeply it is nested, so unexpected objects do
          // not upset the reader's position.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType(description =
        description,displayName = displayName, id = typeId, name = typeName, auditReason =
        auditReason, componentName = componentName, locale = locale, primaryKey = primaryKey,
        resolverClass = resolverClass, resolverSql = resolverSql, ruleClass = ruleClass, ruleSql =
            ruleSql, securityDomain = securityDomain, updateMetadata = updateMetadata, usesResolver =
            usesResolver, usesRule = usesRule)
  }

  override fun toJson(writer: JsonWriter,
      value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.AccountabilityType?) {
    // Writing null fails outright. A nullable value must go through nullSafe(), which emits JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including ones whose value is null. The writer's serializeNulls
    // setting decides whether those pairs are kept.
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("auditReason")
    stringAdapter.toJson(writer, value_.auditReason)
    writer.name("componentName")
    stringAdapter.toJson(writer, value_.componentName)
    writer.name("locale")
    localeAdapter.toJson(writer, value_.locale)
    writer.name("primaryKey")
    primaryKeyAdapter.toJson(writer, value_.primaryKey)
    writer.name("resolverClass")
    stringAdapter.toJson(writer, value_.resolverClass)
    writer.name("resolverSql")
    integerAdapter.toJson(writer, value_.resolverSql)
    writer.name("ruleClass")
    stringAdapter.toJson(writer, value_.ruleClass)
    writer.name("ruleSql")
    integerAdapter.toJson(writer, value_.ruleSql)
    writer.name("securityDomain")
    securityDomainAdapter.toJson(writer, value_.securityDomain)
    writer.name("updateMetadata")
    updateMetaDataAdapter.toJson(writer, value_.updateMetadata)
    writer.name("usesResolver")
    booleanAdapter.toJson(writer, value_.usesResolver)
    writer.name("usesRule")
    booleanAdapter.toJson(writer, value_.usesRule)
    writer.endObject()
  }
}
