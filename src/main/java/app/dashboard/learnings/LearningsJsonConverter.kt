/*
 * Converts lists of three nested DashboardLearningsApiResponseBean element types to and from JSON
 * strings, with one reader and one writer per type. The not-completed and recommended readers
 * delegate to JsonParser.fromJsonList. The summaries reader and all three writers build a Moshi
 * adapter from JsonParser.moshi for the list type captured by a TypeToken. Writers catch every
 * Exception and return an empty string, readers map null input to an empty list, and no method
 * keeps state between calls.
 */
package app.dashboard.learnings

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.json2.JsonParser
import app.json2.TypeToken
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class LearningsJsonConverter {

  /**
   * A null input and a null result from fromJsonList both yield an empty list, so this reader
   * never returns null.
   */
  fun fromJsonNotCompleted(data: String?): List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED> = when (data) {
    null -> emptyList()
    else -> JsonParser.fromJsonList(DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED::class, data) ?: emptyList()
  }

  fun toJsonNotCompleted(someObjects: List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED>): String = JsonParser.moshi.let {
    try {
      // Only a ParameterizedType result has its element type read; any other type falls back to an
      // adapter for raw List.
      val objectsType = object : TypeToken<List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED>>() {}.type
      // Wildcard type arguments are replaced by their upper bound before the adapter lookup
      val adapter: JsonAdapter<List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED>> = if (objectsType is ParameterizedType) {
        if (objectsType.actualTypeArguments.size == 1) {
          val elementType = objectsType.actualTypeArguments.first()
            .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
          it.adapter(Types.newParameterizedType(List::class.java, elementType))
        } else {
          val firstType = objectsType.actualTypeArguments[0]
            .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
          val secondType = objectsType.actualTypeArguments[1]
            .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
          it.adapter(Types.newParameterizedType(List::class.java, firstType, secondType))
        }
      } else {
        // The adapter for raw List is typed without an element type, hence the unchecked cast to
        // the element-typed adapter.
        @Suppress("UNCHECKED_CAST")
        it.adapter(List::class.java) as JsonAdapter<List<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED>>
      }
      // nullSafe lets the adapter accept null, but the list passed here is non-null, so the output
      // is a JSON array, e.g. an empty list gives "[]"; any exception during lookup or writing is
      // swallowed and yields an empty string.
      adapter.nullSafe().toJson(someObjects)
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * Same contract as fromJsonNotCompleted: null input or a null parse result gives an empty list.
   */
  fun fromJsonRecommended(data: String?): List<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem> = when (data) {
    null -> emptyList()
    else -> JsonParser.fromJsonList(DashboardLearningsApiResponseBean.Recommendation.RecommendedItem::class, data) ?: emptyList()
  }

  fun toJsonRecommended(someObjects: List<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>): String = JsonParser.moshi.let {
    try {
      val objectsType = object : TypeToken<List<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>>() {}.type
      val adapter: JsonAdapter<List<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>> = if (objectsType is ParameterizedType) {
        if (objectsType.actualTypeArguments.size == 1) {
          // For example, an argument ? extends RecommendedItem becomes RecommendedItem, so the
          // lookup is for List<RecommendedItem>.
          val elementType = objectsType.actualTypeArguments.first()
            .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
          it.adapter(Types.newParameterizedType(List::class.java, elementType))
        } else {
          val firstType = objectsType.actualTypeArguments[0]
            .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
          val secondType = objectsType.actualTypeArguments[1]
            .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
          it.adapter(Types.newParameterizedType(List::class.java, firstType, secondType))
        }
      } else {
        @Suppress("UNCHECKED_CAST")
        it.adapter(List::class.java) as JsonAdapter<List<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>>
      }
      // An empty string return means the conversion failed, since a successful write of any list,
      // even an empty one, yields at least "[]".
      adapter.nullSafe().toJson(someObjects)
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * Unlike the other readers, this one can return null: null input gives an empty list, but JSON
   * null, data Moshi rejects or any other exception gives null, so callers must handle both.
   */
  fun fromJsonSummaries(data: String?): List<DashboardLearningsApiResponseBean.CountInfo.Summary>? {
    if (data == null) return emptyList()

    JsonParser.moshi.let {
      // The reader wraps the UTF-8 bytes of data in an okio Buffer and is created outside the try;
      // parsing itself happens inside it.
      val reader = JsonReader.of(Buffer().writeUtf8(data))
      return try {
        val objectsType = object : TypeToken<List<DashboardLearningsApiResponseBean.CountInfo.Summary>>() {}.type
        val adapter: JsonAdapter<List<DashboardLearningsApiResponseBean.CountInfo.Summary>> = if (objectsType is ParameterizedType) {
          if (objectsType.actualTypeArguments.size == 1) {
            val elementType = objectsType.actualTypeArguments.first()
              .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
            it.adapter(Types.newParameterizedType(List::class.java, elementType))
          } else {
            val firstType = objectsType.actualTypeArguments[0]
              .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
            val secondType = objectsType.actualTypeArguments[1]
              .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
            it.adapter(Types.newParameterizedType(List::class.java, firstType, secondType))
          }
        } else {
          @Suppress("UNCHECKED_CAST")
          it.adapter(List::class.java) as JsonAdapter<List<DashboardLearningsApiResponseBean.CountInfo.Summary>>
        }
        // nullSafe turns a JSON null into a Kotlin null. That null is thrown as JsonDataException
        // so that it is logged and then returned as null.
        adapter.nullSafe().fromJson(reader)
          ?: throw JsonDataException()
      } catch (e: JsonDataException) {
        e.printStackTrace()
        null
      } catch (e: Exception) {
        null
      }
    }
  }

  /**
   * Writes summaries the same way as toJsonNotCompleted. A failed write returns an empty string,
   * which fromJsonSummaries turns into null rather than an empty list.
   */
  fun toJsonSummaries(someObjects: List<DashboardLearningsApiResponseBean.CountInfo.Summary>): String {
    return JsonParser.moshi.let {
      try {
        val objectsType = object : TypeToken<List<DashboardLearningsApiResponseBean.CountInfo.Summary>>() {}.type
        val adapter: JsonAdapter<List<DashboardLearningsApiResponseBean.CountInfo.Summary>> = if (objectsType is ParameterizedType) {
          if (objectsType.actualTypeArguments.size == 1) {
            val elementType = objectsType.actualTypeArguments.first()
              .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
            it.adapter(Types.newParameterizedType(List::class.java, elementType))
          } else {
            val firstType = objectsType.actualTypeArguments[0]
              .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
            val secondType = objectsType.actualTypeArguments[1]
              .let { type -> if (type is WildcardType) type.upperBounds.first() else type }
            it.adapter(Types.newParameterizedType(List::class.java, firstType, secondType))
          }
        } else {
          @Suppress("UNCHECKED_CAST")
          it.adapter(List::class.java) as JsonAdapter<List<DashboardLearningsApiResponseBean.CountInfo.Summary>>
        }
        adapter.nullSafe().toJson(someObjects)
      } catch (e: Exception) {
        ""
      }
    }
  }

}
