/*
 * Converts checklist lists (doubles, strings and several ChecklistDetailBean element types) to and
 * from JSON strings with the shared JsonParser.moshi instance. Every writer, and the Double,
 * String and RatingLevel readers, reads the reflected type of a TypeToken subclass, swaps wildcard
 * arguments for their upper bounds, rebuilds a List parameterized type and asks Moshi for a
 * nullSafe adapter. The AssignedByDetails, Comments, Evaluators and TaskEvaluators readers instead
 * pass the element class to JsonParser.fromJsonList. Writers turn every exception into an empty
 * string, and readers return an empty list for null or empty text. No state is shared between
 * calls, so they need no particular order.
 */
package app.checklist

import app.json2.JsonParser
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import okio.Buffer
import com.squareup.moshi.JsonDataException
import java.lang.reflect.WildcardType

/**
 * Keeps no fields; every method fetches JsonParser.moshi and builds its adapter anew on each call,
 * so instances can be created freely.
 */
class ChecklistJsonConverter constructor() {

    /*
    * JSON Conversion class for checklist
    * */

    /*
    * To Serialize List<Double>
    * */
    fun toJsonDoubleList(someObjects: List<Double>?): String {
        val moshi = JsonParser.moshi
        return try {
            // DoubleListWriteType captures List<Double?>; Kotlin nullability marks do not reach
            // java.lang.reflect types, so the element type seen here is java.lang.Double.
            val type = DoubleListWriteType().type
            // A parameterized type is rebuilt from its arguments; any other type falls back to the
            // raw List adapter at the end of this expression.
            var adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    // A wildcard such as ? extends Double is replaced by its first upper bound, so
                    // Moshi is asked for an adapter of the concrete type, e.g. List<Double>.
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    // Reached when the captured type has a number of arguments other than one;
                    // both arguments are unwrapped the same way. With zero arguments this index
                    // read throws, and the catch returns an empty string.
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                // Raw List adapter for a non-parameterized type; Moshi then treats the elements as
                // plain objects.
                moshi.adapter(List::class.java)
            }
            // nullSafe makes a null list write the text null instead of throwing; an empty list
            // gives [] and listOf(1.5, 2.0) gives [1.5,2.0]. The elvis empty string applies only
            // when adapter is null, and any exception above also yields an empty string.
            adapter?.nullSafe()?.toJson(someObjects) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /*
    * To Serialize List<String>
    * */
    fun toJsonStringList(someObjects: List<String>?): String {
        val moshi = JsonParser.moshi
        return try {
            // StringListWriteType captures List<String?>, which resolves to the same
            // java.lang.String element type as the read token does.
            val type = StringListWriteType().type

            var adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }
            // Arrays keep null elements, so listOf("a", null) serializes to ["a",null], while a
            // null list gives the text null.
            adapter?.nullSafe()?.toJson(someObjects) ?: ""
        } catch (e: Exception) {
            ""
        }
    }


    /*
    * To Serialize List<AssignedByDetails>
    * */
    fun toJsonAssignedByDetails(someObjects: List<ChecklistDetailBean.AssignedByDetails>?): String {
        val moshi = JsonParser.moshi
        return try {
            // The element adapter is whatever JsonParser.moshi resolves for AssignedByDetails, so
            // the field names in the output follow that class's Moshi mapping.
            val type = AssignedByDetailsListType().type

            var adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }

            // A null list writes null and an empty list writes []; errors thrown by element
            // adapters are caught and turned into an empty string.
            adapter?.nullSafe()?.toJson(someObjects) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /*
    * To Serialize List<Comments>
    * */
    fun toJsonComments(someObjects: List<ChecklistDetailBean.Comments>?): String {
        val moshi = JsonParser.moshi
        return try {
            // CommentsListType supplies List<Comments>; the adapter lookup below matches the other
            // serializers.
            val type = CommentsListType().type

            var adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }

            // Returns the JSON array text, the text null for a null list, or an empty string on
            // any exception.
            adapter?.nullSafe()?.toJson(someObjects) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /*
    * To Serialize List<Evaluators>
    * */
    fun toJsonEvaluators(someObjects: List<ChecklistDetailBean.Evaluators>?): String {
        val moshi = JsonParser.moshi
        return try {
            // EvaluatorsListType supplies List<Evaluators>, which is unwrapped and rebuilt as in
            // toJsonDoubleList.
            val type = EvaluatorsListType().type

            var adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }

            // Gives the same outcomes as the other writers: array text, the text null for a null
            // list, and an empty string on failure.
            adapter?.nullSafe()?.toJson(someObjects) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /*
    * To Serialize List<RatingLevel>
    * */
    fun toJsonRatingLevels(someObjects: List<ChecklistDetailBean.Rating.RatingLevel>?): String {
        val moshi = JsonParser.moshi
        return try {
            // Uses RatingLevelListWriteType, which captures the same List<RatingLevel> as the read
            // token used by fromJsonRatingLevels.
            val type = RatingLevelListWriteType().type

            var adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }
            // Nested RatingLevel objects are written through Moshi's adapter for that class; any
            // exception gives an empty string.
            adapter?.nullSafe()?.toJson(someObjects) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /*
    * To Deserialize List<Double>
    * */
    fun fromJsonDoubleList(data: String?): List<Double>? {
        // Null or empty text returns an empty list; null is kept for text that fails to parse or
        // is the JSON literal null.
        if (data.isNullOrEmpty()) {
            return emptyList()
        }
        val moshi = JsonParser.moshi
        // The reader wraps an okio buffer holding the UTF-8 text. Parsing through a JsonReader,
        // unlike fromJson(String), does not reject text left after the first value, so "[1.0] x"
        // yields [1.0].
        val jsonReader = JsonReader.of(Buffer().writeUtf8(data))
        // Stays null unless the adapter returns a list, which makes null the result of every
        // failure path.
        var returnObject: Any? = null
        try {
            // DoubleListReadType captures List<Double>; after unwrapping, each element is read
            // with Moshi's double adapter.
            val type = DoubleListReadType().type

            var adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }

            // A literal JSON null decodes to null and is turned into JsonDataException so that it
            // gets logged; the result still stays null. A null adapter throws on the !! and is
            // swallowed by the generic catch.
            returnObject = adapter!!.nullSafe().fromJson(jsonReader)
                ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // The printed cases are the JSON null thrown above and Moshi type errors, e.g. ["x"]
            // cannot be read as a double. Syntax errors such as a missing bracket arrive as other
            // exception types and are ignored.
            e.printStackTrace()
        } catch (exception: Exception) {
            //empty
        }
        // Null passes the nullable cast, so every failure path returns null; the cast checks only
        // that the object is a List, not its element types.
        return returnObject as List<Double>?
    }

    /*
    * To Deserialize List<String>
    * */
    fun fromJsonStringList(data: String?): List<String>? {
        // An empty list for null or empty text; null for a failed parse or the JSON literal null.
        if (data.isNullOrEmpty()) {
            return emptyList()
        }
        val moshi = JsonParser.moshi
        // Reads from an okio buffer of the UTF-8 text; content after the first JSON value is not
        // checked.
        val jsonReader = JsonReader.of(Buffer().writeUtf8(data))
        var returnObject: Any? = null
        try {
            // StringListReadType captures List<String>; a boolean or object element makes Moshi
            // throw JsonDataException, which is printed below.
            val type = StringListReadType().type

            val adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }

            // A JSON null is logged through JsonDataException; every other failure is silent, and
            // both leave the result null.
            returnObject = adapter!!.nullSafe().fromJson(jsonReader)
                ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // Prints only for JsonDataException, which covers the JSON null case and element type
            // mismatches.
            e.printStackTrace()
        } catch (exception: Exception) {
            //empty
        }
        // Null passes through the nullable cast; a successful parse returns the list that Moshi
        // built.
        return returnObject as List<String>?
    }

    /*
    * To Deserialize List<AssignedByDetails>
    * */
    fun fromJsonAssignedByDetails(data: String?): List<ChecklistDetailBean.AssignedByDetails>? {
        // Null or empty gives an empty list; other input goes to fromJsonList, which gives null
        // when it can't parse.
        return if (data.isNullOrEmpty()) {
            // Unlike the Double, String and RatingLevel readers, this path builds no adapter here:
            // it passes the element class and the raw text to JsonParser.fromJsonList.
            emptyList()
        } else JsonParser.fromJsonList(ChecklistDetailBean.AssignedByDetails::class, data)
    }

    /*
    * To Deserialize List<Comments>
    * */
    fun fromJsonComments(data: String?): List<ChecklistDetailBean.Comments>? {
        // Null or empty gives an empty list; a parse failure gives null.
        return if (data.isNullOrEmpty()) {
            // Comments are parsed by JsonParser.fromJsonList from the element class, not through
            // CommentsListType, which the writer uses.
            emptyList()
        } else JsonParser.fromJsonList(ChecklistDetailBean.Comments::class, data)
    }

    /*
    * To Deserialize List<Evaluators>
    * */
    fun fromJsonEvaluators(data: String?): List<ChecklistDetailBean.Evaluators>? {
        // Null or empty gives an empty list; a parse failure gives null.
        return if (data.isNullOrEmpty()) {
            // Evaluators go through JsonParser.fromJsonList with the element class; the writer
            // side uses EvaluatorsListType instead.
            emptyList()
        } else JsonParser.fromJsonList(ChecklistDetailBean.Evaluators::class, data)
    }

    /*
    * To Deserialize List<RatingLevel>
    * */
    fun fromJsonRatingLevels(data: String?): List<ChecklistDetailBean.Rating.RatingLevel>? {
        // An empty list for null or empty text, as in the other readers.
        if (data.isNullOrEmpty()) {
            return emptyList()
        }
        val moshi = JsonParser.moshi
        // Reader over the text in an okio buffer; trailing content after the array is not checked.
        val jsonReader = JsonReader.of(Buffer().writeUtf8(data))
        var returnObject: Any? = null
        try {
            // RatingLevelListReadType captures List<RatingLevel>; each element object is read by
            // the adapter JsonParser.moshi supplies for RatingLevel.
            val type = RatingLevelListReadType().type

            var adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }

            // A JSON null is logged through JsonDataException; malformed input is dropped
            // silently. Either way the result is null.
            returnObject = adapter!!.nullSafe().fromJson(jsonReader)
                ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            // Logged for the JSON null case and for Moshi data errors, such as a string where an
            // object is expected.
            e.printStackTrace()
        } catch (exception: Exception) {
            //empty
        }
        // Returns the parsed list, or null from any failure path.
        return returnObject as List<ChecklistDetailBean.Rating.RatingLevel>?
    }

    /*
    * To Deserialize List<TaskEvaluators>
    * */
    fun fromJsonTaskEvaluators(data: String?): List<ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators>? {
        // Null or empty gives an empty list; a parse failure gives null.
        return if (data.isNullOrEmpty()) {
            // The text goes to JsonParser.fromJsonList with the nested TaskEvaluators class, not
            // through TaskEvaluatorsListType.
            emptyList()
        } else JsonParser.fromJsonList(
            ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators::class,
            data
        )
    }

    /*
    * To Serialize List<TaskEvaluators>
    * */
    fun toJsonTaskEvaluators(someObjects: List<ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators>?): String? {
        // Declared to return String?, but each path here returns a String: JSON text, the text
        // null, or an empty string.
        val moshi = JsonParser.moshi
        return try {
            // TaskEvaluatorsListType captures List<TaskEvaluators>; the wildcard unwrap below
            // reaches the nested element class.
            val type = TaskEvaluatorsListType().type
            val adapter = if (type is java.lang.reflect.ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subType = type.actualTypeArguments.first()
                    if (subType is WildcardType) {
                        subType = subType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, subType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, keyType, valueType))
                }
            } else {
                moshi.adapter(List::class.java)
            }
            // A null list writes the text null and an empty list writes []; any exception,
            // including one from an element adapter, gives an empty string.
            adapter?.nullSafe()?.toJson(someObjects) ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
