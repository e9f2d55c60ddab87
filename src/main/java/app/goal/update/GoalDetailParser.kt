/*
 * Turns a JSON string passed to render into a GoalDetailResponse and stores it on
 * goalDetailResponse. render reads the "Map" object and parses four sections in turn: goalBasic
 * (after stripping list and type wrappers from its text), goalStructure's parent and children, the
 * "learning" entries of goalAssociation (filtered by feature flags from AppshellConfiguration),
 * and goalProgress. Each section object goes through its own Moshi adapter, chosen from a
 * TypeToken type. A piece that fails to parse becomes null or is left out of its list.
 * goalDetailResponse can be read only after a render call has finished, because it is lateinit and
 * assigned as the last step.
 */
package app.goal.update

import android.os.Handler
import app.handler.RemainingTimeFormatter
import app.json2.JsonParser
import app.json2.TypeToken
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import com.garrinix.util.AppshellConfiguration
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import okio.Buffer

/**
 * Subclass of RemainingTimeFormatter whose render override does all the parsing; the
 * Handler.Callback is only passed on to the superclass constructor here.
 */
class GoalDetailParser(handler: Handler.Callback) : RemainingTimeFormatter(
    handler
) {
    /**
     * Assigned only by the final statement of render, so reading it before any render has
     * completed throws UninitializedPropertyAccessException; each later successful render replaces
     * it with a new response.
     */
    lateinit var goalDetailResponse: GoalDetailResponse
        private set

    override fun render(dataObject: Any?) {


        // The cast fails on null or non-String input, and JSONObject throws on malformed text;
        // neither is caught, so render ends without setting goalDetailResponse.
        val data = dataObject as String
        val jsonObject = JSONObject(data)
        // "Map" must be present as an object. Inside it, "goalBasic" and "goalProgress" are read
        // without a presence check, so their absence throws out of render, while goalStructure and
        // goalAssociation are optional.
        val map = jsonObject.getJSONObject("Map")

        // The replacements below are plain text edits on the serialized object. For example,
        // "x":["list",[{"a":1}]] first loses "list", and then "[[" and "]]" collapse, giving
        // "x":[{"a":1}]; {"@type":"map","k":1} becomes {"k":1}. They match anywhere in the text,
        // including inside string values.
        val basicInfoString = map.getJSONObject("goalBasic").toString()
        // Strip the "list" and "@type" wrappers so the basic info parses as a plain object
        val basicInfo = basicInfoString.replace("\"list\",", "")
            .replace("[[", "[")
            .replace("]]", "]")
            .replace("\"@type\":\"map\",", "")

        // goalBasic stays null when parsing fails, and GoalDetail is still built with that null.
        var goalBasic = try {
            val type = object : TypeToken<GoalDetailResponse.GoalDetail.GoalBasic?>() {}.type

            // If the token's type is parameterized, the adapter is built for GoalBasic with that
            // type's arguments, each wildcard swapped for its first upper bound, so ? extends Foo
            // becomes Foo. Otherwise the plain class adapter is requested. The lookup against the
            // shared Moshi instance happens on every render.
            val adapter = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var subtype = type.actualTypeArguments
                    var subsubtype: Type = subtype.first()

                    if (subsubtype is WildcardType) {
                        subsubtype = subsubtype.upperBounds.first()
                    }
                    val parameterizedType: ParameterizedType =
                        Types.newParameterizedType(GoalDetailResponse.GoalDetail.GoalBasic::class.java, subsubtype)
                    JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalBasic>(parameterizedType)
                } else {
                    // This branch reads only arguments 0 and 1, so it assumes exactly two; any
                    // further arguments would be dropped from the rebuilt type.
                    var firstTypeArg: Type = type.actualTypeArguments[0]
                    var secondTypeArg = type.actualTypeArguments[1]
                    if (firstTypeArg is WildcardType) {
                        firstTypeArg = firstTypeArg.upperBounds.first()
                    }
                    if (secondTypeArg is WildcardType) {
                        secondTypeArg = secondTypeArg.upperBounds.first()
                    }
                    val parameterizedType: ParameterizedType = Types.newParameterizedType(
                        GoalDetailResponse.GoalDetail.GoalBasic::class.java,
                        firstTypeArg, secondTypeArg
                    )
                    JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalBasic>(parameterizedType)
                }
            } else {
                JsonParser.getMoshi().adapter(GoalDetailResponse.GoalDetail.GoalBasic::class.java)
            }
            // The reader runs over a UTF-8 buffer of the stripped text, not the original
            // JSONObject, so the wrapper removal above decides what Moshi sees.
            val reader = JsonReader.of(Buffer().writeUtf8(basicInfo))
            // A null result is turned into JsonDataException so it gets logged. That case and any
            // other parse failure leave goalBasic null instead of ending render.
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (c: JsonDataException) {
            // Only JsonDataException, which includes the thrown null case, gets a stack trace; the
            // general catch below swallows other failures, such as malformed JSON, with no log.
            c.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }

        // Stays null when "goalStructure" is missing or JSON null; otherwise it gets a
        // GoalStructure, even if parent is null and children is empty.
        var goalStructure : GoalDetailResponse.GoalDetail.GoalStructure?=null

if(map.has("goalStructure") && !map.isNull("goalStructure")){
     // Extract Goal Structure
     val goalStructureObj = map.getJSONObject("goalStructure")
     // org.json's isNull is true both for a missing key and for JSON null, so either case yields a
     // null parent without throwing.
     val parent = if (!goalStructureObj.isNull("parent")) {
         val parentJSON = goalStructureObj.getJSONObject("parent").toString()
         try {
             val type = object : TypeToken<GoalDetailResponse.GoalDetail.GoalStructure.Parent?>() {}.type

             // Same adapter selection as for goalBasic, applied to Parent.
             val adapter = if (type is ParameterizedType) {
                 if (type.actualTypeArguments.size == 1) {
                     var subtype = type.actualTypeArguments
                     var subsubtype: Type = subtype.first()

                     if (subsubtype is WildcardType) {
                         subsubtype = subsubtype.upperBounds.first()
                     }
                     val parameterizedType: ParameterizedType =
                         Types.newParameterizedType(GoalDetailResponse.GoalDetail.GoalStructure.Parent::class.java, subsubtype)
                     JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalStructure.Parent>(parameterizedType)
                 } else {
                     var firstTypeArg: Type = type.actualTypeArguments[0]
                     var secondTypeArg = type.actualTypeArguments[1]
                     if (firstTypeArg is WildcardType) {
                         firstTypeArg = firstTypeArg.upperBounds.first()
                     }
                     if (secondTypeArg is WildcardType) {
                         secondTypeArg = secondTypeArg.upperBounds.first()
                     }
                     val parameterizedType: ParameterizedType = Types.newParameterizedType(
                         GoalDetailResponse.GoalDetail.GoalStructure.Parent::class.java,
                         firstTypeArg, secondTypeArg
                     )
                     JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalStructure.Parent>(parameterizedType)
                 }
             } else {
                 JsonParser.getMoshi().adapter(GoalDetailResponse.GoalDetail.GoalStructure.Parent::class.java)
             }
             // The parent object text is parsed as serialized, without the wrapper stripping
             // applied to goalBasic.
             val reader = JsonReader.of(Buffer().writeUtf8(parentJSON))
             adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
         } catch (c: JsonDataException) {
             c.printStackTrace()
             null
         } catch (e: Exception) {
             null
         }
     }else{
         null
     }

    // Filled in source array order. Entries that fail to parse are skipped, so its size can be
    // smaller than the source array.
    val children: MutableList<GoalDetailResponse.GoalDetail.GoalStructure.Child> = mutableListOf()
    if(goalStructureObj.has("children") && !goalStructureObj.isNull("children")){
        // Element 1 of "children" is taken as the real list, so ["list",[{...},{...}]] yields the
        // two objects. getJSONArray throws if that element is missing or not an array, and nothing
        // here catches it.
        val childrenArray = goalStructureObj.getJSONArray("children").getJSONArray(1)
        for (i in 0 until childrenArray.length()) {
            // getJSONObject throws for a non-object element outside the try, which ends render
            // instead of skipping the entry.
            val childJSON = childrenArray.getJSONObject(i).toString()
            val child = try {
                // A fresh TypeToken and adapter lookup are made for each child in the loop.
                val type = object : TypeToken<GoalDetailResponse.GoalDetail.GoalStructure.Child?>() {}.type

                val adapter = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var subtype = type.actualTypeArguments
                        var subsubtype: Type = subtype.first()

                        if (subsubtype is WildcardType) {
                            subsubtype = subsubtype.upperBounds.first()
                        }
                        val parameterizedType: ParameterizedType =
                            Types.newParameterizedType(GoalDetailResponse.GoalDetail.GoalStructure.Child::class.java, subsubtype)
                        JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalStructure.Child>(parameterizedType)
                    } else {
                        var firstTypeArg: Type = type.actualTypeArguments[0]
                        var secondTypeArg = type.actualTypeArguments[1]
                        if (firstTypeArg is WildcardType) {
                            firstTypeArg = firstTypeArg.upperBounds.first()
                        }
                        if (secondTypeArg is WildcardType) {
                            secondTypeArg = secondTypeArg.upperBounds.first()
                        }
                        val parameterizedType: ParameterizedType = Types.newParameterizedType(
                            GoalDetailResponse.GoalDetail.GoalStructure.Child::class.java,
                            firstTypeArg, secondTypeArg
                        )
                        JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalStructure.Child>(parameterizedType)
                    }
                } else {
                    JsonParser.getMoshi().adapter(GoalDetailResponse.GoalDetail.GoalStructure.Child::class.java)
                }
                val reader = JsonReader.of(Buffer().writeUtf8(childJSON))
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (c: JsonDataException) {
                c.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            // Nulls from failed parses are filtered here, so children never holds null entries.
            if(child!=null){
                children.add(child)
            }
        }
    }



    // Built whenever the key exists, pairing the possibly null parent with the filtered child
    // list.
    goalStructure = GoalDetailResponse.GoalDetail.GoalStructure(
        parent, children
    )
}else{
    goalStructure =null
}

// Extract Goal Association
        val learningasocArray = if (map.has("goalAssociation") && !map.isNull("goalAssociation")){
            val goalAssociationObj = map.getJSONObject("goalAssociation")
            if (goalAssociationObj.has("learning") && !goalAssociationObj.isNull(
                    "learning"
                )
            ) {
                // Returns element 1 of "learning", the same list-wrapper layout as children. A
                // missing or null "learning" key leaves the array null, and a present one without
                // an array at index 1 throws.
                goalAssociationObj.getJSONArray("learning").getJSONArray(1)
            } else null
        }else{
            null
        }
        // Extract Goal Association

        var goalassociation =  GoalDetailResponse.GoalDetail.GoalAssociation()

        // goalassociation keeps its no-argument default unless learning is enabled and a learning
        // array exists; in that case it is replaced, even when the resulting list is empty. The
        // flags are read once per render.
        val funcBean = AppshellConfiguration.getInstance().funcBean
        // When learning is disabled, the "learning" array is still fetched above but never parsed.
        if(funcBean.isLearningEnabled) {

            if (learningasocArray != null) {
                val learningList: MutableList<GoalDetailResponse.GoalDetail.GoalAssociation.Learning?>? =
                    ArrayList<GoalDetailResponse.GoalDetail.GoalAssociation.Learning?>()
                // Each entry is parsed with its own adapter lookup, and failed entries drop out as
                // nulls.
                for (i in 0 until learningasocArray.length()) {
                    val learningJSON = learningasocArray.getJSONObject(i).toString()
                    val learning = try {
                        val type: Type? = object : TypeToken<GoalDetailResponse.GoalDetail.GoalAssociation.Learning?>() {}.type

                        val adapter = if (type is ParameterizedType) {
                            if (type.actualTypeArguments.size == 1) {
                                var subtype: Array<Type> = type.actualTypeArguments
                                var subsubtype: Type = subtype.first()

                                if (subsubtype is WildcardType) {
                                    subsubtype = subsubtype.upperBounds.first()
                                }
                                val parameterizedType: ParameterizedType = Types.newParameterizedType(
                                    GoalDetailResponse.GoalDetail.GoalAssociation.Learning::class.java,
                                    subsubtype
                                )
                                JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning>(parameterizedType)
                            } else {
                                var firstTypeArg: Type = type.actualTypeArguments[0]
                                var secondTypeArg = type.actualTypeArguments[1]
                                if (firstTypeArg is WildcardType) {
                                    firstTypeArg = firstTypeArg.upperBounds.first()
                                }
                                if (secondTypeArg is WildcardType) {
                                    secondTypeArg = secondTypeArg.upperBounds.first()
                                }
                                val parameterizedType: ParameterizedType = Types.newParameterizedType(
                                    GoalDetailResponse.GoalDetail.GoalAssociation.Learning::class.java,
                                    firstTypeArg, secondTypeArg
                                )
                                JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning>(parameterizedType)
                            }
                        } else {
                            JsonParser.getMoshi().adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning::class.java)
                        }
                        val reader: JsonReader =
                            JsonReader.of(Buffer().writeUtf8(learningJSON))
                        adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
                    } catch (c: JsonDataException) {
                        c.printStackTrace()
                        null
                    } catch (e: java.lang.Exception) {
                        null
                    }

                    // Each parsed item is added and then removed again if its attributeList type
                    // value matches "Curriculum" while curricula are disabled, or "Certification"
                    // while certification is unavailable, compared ignoring case. An item with a
                    // null type value is kept, because equals on a null receiver matches only
                    // null. For example, type "curriculum" with curricula off is dropped, while
                    // "Course" stays.
                    if (learning != null) {
                        learningList!!.add(learning)
                        if (!funcBean.isCurriculaEnabled && learning.attributeList?.type?.value.equals(
                                "Curriculum", true
                            )
                        ) {
                            learningList.remove(learning)
                        }
                        if (!funcBean.isCertificationAvailable && learning.attributeList?.type?.value.equals(
                                "Certification", true
                            )
                        ) {
                            learningList.remove(learning)
                        }
                    }
                }
                // Wraps the filtered list, which keeps the source order of the surviving items.
                goalassociation = GoalDetailResponse.GoalDetail.GoalAssociation(learningList)

            }
        }


        // Extract Goal Progress
        val goalProgressArray = map.getJSONArray("goalProgress").getJSONArray(1)
        // goalProgress is read with no has or isNull guard, so a missing key, a null value or no
        // array at index 1 throws JSONException and render ends without setting
        // goalDetailResponse. Entries that fail to parse are skipped, as with children.
        val goalProgressList: MutableList<GoalDetailResponse.GoalDetail.GoalProgress?>? =
            ArrayList<GoalDetailResponse.GoalDetail.GoalProgress?>()
        for (i in 0 until goalProgressArray.length()) {
            val goalProgressJSON = goalProgressArray.getJSONObject(i).toString()
            val goalProgress = try {
                val type = object : TypeToken<GoalDetailResponse.GoalDetail.GoalProgress?>() {}.type

                val adapter = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var subtype = type.actualTypeArguments
                        var subsubtype: Type = subtype.first()

                        if (subsubtype is WildcardType) {
                            subsubtype = subsubtype.upperBounds.first()
                        }
                        val parameterizedType: ParameterizedType =
                            Types.newParameterizedType(GoalDetailResponse.GoalDetail.GoalProgress::class.java, subsubtype)
                        JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalProgress>(parameterizedType)
                    } else {
                        var firstTypeArg: Type = type.actualTypeArguments[0]
                        var secondTypeArg = type.actualTypeArguments[1]
                        if (firstTypeArg is WildcardType) {
                            firstTypeArg = firstTypeArg.upperBounds.first()
                        }
                        if (secondTypeArg is WildcardType) {
                            secondTypeArg = secondTypeArg.upperBounds.first()
                        }
                        // Spreading arrayOf into the vararg passes the same two type arguments as
                        // the other branches.
                        val parameterizedType: ParameterizedType = Types.newParameterizedType(
                            GoalDetailResponse.GoalDetail.GoalProgress::class.java,
                            *arrayOf(firstTypeArg, secondTypeArg)
                        )
                        JsonParser.getMoshi().adapter<GoalDetailResponse.GoalDetail.GoalProgress>(parameterizedType)
                    }
                } else {
                    JsonParser.getMoshi().adapter(GoalDetailResponse.GoalDetail.GoalProgress::class.java)
                }
                val reader = JsonReader.of(Buffer().writeUtf8(goalProgressJSON))
                adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
            } catch (c: JsonDataException) {
                c.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }
            if(goalProgress!=null){
                goalProgressList!!.add(goalProgress)
            }
        }

        // Structure and basic may be null here. The association is never null, and the progress
        // list is always present, though it may be empty.
        val goalDetail: GoalDetailResponse.GoalDetail = GoalDetailResponse.GoalDetail(
            goalStructure, goalProgressList, goalassociation, goalBasic
        )

        // Add the created GoalDetail to the response object
        goalDetailResponse = GoalDetailResponse(goalDetail)
    }


}
