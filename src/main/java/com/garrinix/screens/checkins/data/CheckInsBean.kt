/*
 * Declares CheckInsBean as a Moshi-serializable data class whose toString returns its JSON form
 * instead of the default data-class text. The adapter is chosen from the type reported by
 * CheckInsBeanTypeToken, using the Moshi instance from JsonParser. Any exception during the lookup
 * or the write is swallowed, and the result is then an empty string.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.json2.JsonParser
import app.model2.LocalizedDate
import com.squareup.moshi.JsonClass
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

@JsonClass(generateAdapter = true)
data class CheckInsBean(
  val topicId: String,
  val associationId: String?,
  val canDelete: Boolean,
  val topicType: Int,
  var revisitStatus: Int,
  val revisitStatusStr: String?,
  val revisitDuration: Int,
  val revisitDurationType: Int,
  val topicComment: String?,
  val topicCreatedOn: LocalizedDate,
  val generateQuestions: Boolean,
  val checkInGoalBean: CheckInGoalBean?,
  val checkInSkillBean: CheckInSkillBean?,
  val checkInTaskBean: CheckInTaskBean?,
  val checkInImpressionBean: CheckInImpressionBean?,
  val checkInNoteBean: CheckInNoteBean?,
  val isHeader: Boolean,
  val headerText: String?
) {
  // Serializes this bean to JSON; yields an empty string when serialization fails.
  override fun toString(): String {
    var json = ""
    val moshi = JsonParser.getMoshi()
    try {
      val type: Type? = CheckInsBeanTypeToken().type
      // If the token's type is parameterized, each wildcard argument is replaced by its first
      // upper bound, and the arguments then parameterize CheckInsBean. Exactly one argument takes
      // the first branch; any other count takes the second, which reads only the first two.
      val adapter: JsonAdapter<CheckInsBean> = if (type is ParameterizedType) {
        if (type.actualTypeArguments.size == 1) {
          var argument: Type = type.actualTypeArguments.first()
          if (argument is WildcardType) {
            argument = argument.upperBounds.first()
          }
          moshi.adapter<CheckInsBean>(Types.newParameterizedType(CheckInsBean::class.java, argument))
        } else {
          var first: Type = type.actualTypeArguments[0]
          var second: Type = type.actualTypeArguments[1]
          if (first is WildcardType) {
            first = first.upperBounds.first()
          }
          if (second is WildcardType) {
            second = second.upperBounds.first()
          }
          moshi.adapter<CheckInsBean>(
              Types.newParameterizedType(CheckInsBean::class.java, first, second))
        }
      } else {
        moshi.adapter(CheckInsBean::class.java)
      }
      // nullSafe is needed because the generated adapter's toJson throws on a null value, even
      // though this is never null here.
      json = adapter.nullSafe().toJson(this)
    } catch (e: Exception) {
    }
    return json
  }
}
