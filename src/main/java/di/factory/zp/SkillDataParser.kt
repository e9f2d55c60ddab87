/*
 * Turns one JSON response into a SkillDataHolder that holds the skill list, the summary counts and
 * the filter metadata. parse stores the raw string in a field and then calls the three private
 * parsers in turn. Each parser re-parses that string with org.json and reads its own top-level
 * key. The per-skill sources, groups and plans objects are handed to Moshi after their
 * "@type":"map" markers are stripped. Each of those maps falls back to empty when it cannot be
 * read. Any JSONException that reaches parse makes the whole result null.
 */
package di.factory.zp

import app.core.JsonParser
import app.json2.MoshiProvider
import app.json2.TypeToken
import app.skills.filter.SkillProgressUtils
import com.garrinix.R
import com.garrinix.screens.skills.data.FilterMetaData
import com.garrinix.screens.skills.data.SkillBean
import com.garrinix.screens.skills.data.SkillDataHolder
import com.garrinix.screens.skills.data.SkillSummaryCount
import com.garrinix.screens.skills.data.SkillType
import com.garrinix.util.AppContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import com.squareup.moshi.JsonDataException

/**
 * Holds state between calls: parse must set json before any private parser runs, and one instance
 * reuses that field on every call.
 */
class SkillDataParser : JsonParser<SkillDataHolder> {

    /**
     * Raw response kept for the private parsers. Each of them builds a fresh JSONObject from it
     * rather than sharing one parsed tree.
     */
    private lateinit var json: String
    /**
     * Type tokens whose type is read below to build the Moshi map adapter for each of the three
     * per-skill maps; all three declare the same Map<String?, String?>? shape.
     */
    private class SourcesMapType : TypeToken<Map<String?, String?>?>()
    private class GroupsMapType : TypeToken<Map<String?, String?>?>()
    private class PlansMapType : TypeToken<Map<String?, String?>?>()

    @Throws(JSONException::class)
    private fun parseFilters(): FilterMetaData {

        /**
         * For groups, source and plan the filter list is taken from index 1 of each array. An
         * array with fewer than two entries, or a non-array there, throws JSONException.
         */
        val group = JSONObject(json).getJSONObject("filters").getJSONArray("groups").getJSONArray(1)
        val source = JSONObject(json).getJSONObject("filters").getJSONArray("source").getJSONArray(1)
        val plan = JSONObject(json).getJSONObject("filters").getJSONArray("plan").getJSONArray(1)

        /**
         * LinkedHashMap keeps the entries in the order they appear in the JSON, and a repeated key
         * keeps its first position but takes the later value.
         */
        val groupMap = LinkedHashMap<String, String>()
        val sourceMap = LinkedHashMap<String, String>()
        val skillMap = LinkedHashMap<SkillType, String>()
        val planMap = LinkedHashMap<String, String>()

        for (i in 0 until group.length()) {
            val obj = group.getJSONObject(i)
            // For example, a groups entry {"key":"g1","value":"Design"} becomes groupMap["g1"] =
            // "Design".
            groupMap[obj.getString("key")] = obj.getString("value")
        }

        for (i in 0 until source.length()) {
            val obj = source.getJSONObject(i)
            sourceMap[obj.getString("key")] = obj.getString("value")
        }

        /**
         * The skill-type filter labels come from string resources keyed by SkillType, not from the
         * JSON, so they follow the device locale.
         */
        for (key in SkillProgressUtils.skillTypeResIds.keys) {
            skillMap[key] = AppContext.resources.getString(SkillProgressUtils.skillTypeResIds[key]!!)
        }

        for (i in 0 until plan.length()) {
            val obj = plan.getJSONObject(i)
            planMap[obj.getString("key")] = obj.getString("value")
        }
        return FilterMetaData(groupMap, sourceMap, skillMap, planMap)
    }

    @Throws(JSONException::class)
    private fun parseSkills(): ArrayList<SkillBean> {

        val skills = ArrayList<SkillBean>()
        // The skill objects are read from index 1 of the "data" array, the same layout the filter
        // lists use.
        val data = JSONObject(json).getJSONArray("data").getJSONArray(1)
        for (i in 0 until data.length()) {
            val skillObj = data.getJSONObject(i)
            val sourcesMapType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)

            //mapped by source id
            val sources = skillObj.getJSONObject("sources")
            val moshi = MoshiProvider.moshi
            // Both "@type":"map" forms, with and without a trailing comma, are removed before
            // Moshi reads the object. For example, {"@type":"map","s1":"Course"} becomes
            // {"s1":"Course"}.
            val sourcesReader = JsonReader.of(Buffer().writeUtf8(sources.toString().replace("\"@type\":\"map\",", "").replace("\"@type\":\"map\"", "")))
            val sourcesMap: Map<String, String>? = try {
                // Build the map adapter from the token's type arguments, unwrapping wildcards
                val type = SourcesMapType().type
                // A parameterized token gives its key and value types to
                // Types.newParameterizedType, with any wildcard replaced by its first upper bound,
                // so the adapter matches Map<String, String>.
                val adapter: JsonAdapter<Map<String, String>> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var valueType = type.actualTypeArguments.first()
                        if (valueType is WildcardType) {
                            valueType = valueType.upperBounds.first()
                        }
                        // One-argument case: only a value type is passed to newParameterizedType
                        // for Map.
                        moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, valueType))!!
                    } else {
                        var keyType = type.actualTypeArguments[0]
                        var valueType = type.actualTypeArguments[1]
                        if (keyType is WildcardType) {
                            keyType = keyType.upperBounds.first()
                        }
                        if (valueType is WildcardType) {
                            valueType = valueType.upperBounds.first()
                        }
                        moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, keyType, valueType))!!
                    }
                } else {
                    // If the token's type is not parameterized, a raw Map adapter is used.
                    moshi.adapter(Map::class.java as Class<Map<String, String>>)!!
                }
                // nullSafe lets a JSON null come back as null, and that null is then turned into
                // JsonDataException, so both a null and a malformed object lead to the null
                // sources map below.
                adapter.nullSafe().fromJson(sourcesReader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }


            //mapped by groups id
            val groups = skillObj.getJSONObject("groups")
            val gmoshi = MoshiProvider.moshi
            // Same marker stripping and adapter building as for sources, but the value type is
            // nullable, because group names may be null.
            val groupsReader = JsonReader.of(Buffer().writeUtf8(groups.toString().replace("\"@type\":\"map\",", "").replace("\"@type\":\"map\"", "")))
            val groupsMap: Map<String, String?>? = try {
                val type = GroupsMapType().type
                val adapter: JsonAdapter<Map<String, String?>> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var valueType = type.actualTypeArguments.first()
                        if (valueType is WildcardType) {
                            valueType = valueType.upperBounds.first()
                        }
                        gmoshi.adapter<Map<String, String?>>(Types.newParameterizedType(Map::class.java, valueType))!!
                    } else {
                        var keyType = type.actualTypeArguments[0]
                        var valueType = type.actualTypeArguments[1]
                        if (keyType is WildcardType) {
                            keyType = keyType.upperBounds.first()
                        }
                        if (valueType is WildcardType) {
                            valueType = valueType.upperBounds.first()
                        }
                        gmoshi.adapter<Map<String, String?>>(Types.newParameterizedType(Map::class.java, keyType, valueType))!!
                    }
                } else {
                    gmoshi.adapter(Map::class.java as Class<Map<String, String?>>)!!
                }
                adapter.nullSafe().fromJson(groupsReader) ?: throw JsonDataException()
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }



            //mapped by plans id
            val plans = skillObj.getJSONObject("plans")
            val planMoshi = MoshiProvider.moshi
            // Plans follow the groups pattern exactly, including nullable values and the same
            // fallback to null on failure.
            val plansReader = JsonReader.of(Buffer().writeUtf8(plans.toString().replace("\"@type\":\"map\",", "").replace("\"@type\":\"map\"", "")))
            val plansMap: Map<String, String?>? = try {
                val type = PlansMapType().type
                val adapter: JsonAdapter<Map<String, String?>> = if (type is ParameterizedType) {
                    if (type.actualTypeArguments.size == 1) {
                        var valueType = type.actualTypeArguments.first()
                        if (valueType is WildcardType) {
                            valueType = valueType.upperBounds.first()
                        }
                        planMoshi.adapter<Map<String, String?>>(Types.newParameterizedType(Map::class.java, valueType))!!
                    } else {
                        var keyType = type.actualTypeArguments[0]
                        var valueType = type.actualTypeArguments[1]
                        if (keyType is WildcardType) {
                            keyType = keyType.upperBounds.first()
                        }
                        if (valueType is WildcardType) {
                            valueType = valueType.upperBounds.first()
                        }
                        planMoshi.adapter<Map<String, String?>>(Types.newParameterizedType(Map::class.java, keyType, valueType))!!
                    }
                } else {
                    planMoshi.adapter(Map::class.java as Class<Map<String, String?>>)!!
                }
                adapter.nullSafe().fromJson(plansReader) ?: throw JsonDataException()
            } catch (ex: JsonDataException) {
                ex.printStackTrace()
                null
            } catch (e: Exception) {
                null
            }

            val name: String = skillObj.getString("name")
            val id: String = skillObj.getString("id")
            // A JSON null or absent groupName becomes the localized "not assigned" text, so a
            // skill without a group still shows a label.
            val groupName: String? = if (skillObj.isNull("groupName")) AppContext.resources?.getString(R.string.skill_not_assigned_group_text) else skillObj.getString("groupName")
            // The skill type is the "progress" object's "key" string matched to a SkillType
            // constant by exact name.
            val type: SkillType = SkillType.valueOf(skillObj.getJSONObject("progress").getString("key"))
            val heldLevel: Int = skillObj.getInt("heldLevel")
            val requiredLevel: Int = skillObj.getInt("requiredLevel")
            val maximumLevel: Int = skillObj.getInt("maximumLevel")
            // isVerified is filled from the "pendingApproval" flag.
            val isVerified: Boolean = skillObj.getBoolean("pendingApproval")
            val sourceType: String = skillObj.getString("sourceType")
            val sourceName: String = skillObj.getString("sourceName")
            // Each skill gets its own mutable copies of the three maps, and any map that failed to
            // parse becomes an empty one; a group or plan without a name keeps its key with an empty name.
            skills.add(SkillBean(name, isVerified, id, sourceType, sourceName, groupName, type, heldLevel, requiredLevel, maximumLevel, groupsMap?.mapValues { it.value.orEmpty() }?.toMutableMap() ?: mutableMapOf(), sourcesMap?.toMutableMap() ?: mutableMapOf(), plansMap?.mapValues { it.value.orEmpty() }?.toMutableMap() ?: mutableMapOf()))
        }

        return skills
    }

    @Throws(JSONException::class)
    private fun parseSummary(): SkillSummaryCount {
        // Summary entries are read from index 1 of the "summary" array, each holding a "key" and a
        // "count".
        val summary = JSONObject(json).getJSONArray("summary").getJSONArray(1)
        val summary1: MutableMap<String, Int> = HashMap()
        for (i in 0 until summary.length()) {
            // A repeated key keeps the last count read.
            summary1[summary.getJSONObject(i).getString("key")] = summary.getJSONObject(i).getInt("count")
        }

        // A missing bucket counts as 0. For example, a summary with only AVERAGE=4 yields below 0,
        // average 4, above 0.
        val average: Int = summary1["AVERAGE"]?:0
        val aboveAverage: Int = summary1["ABOVEAVERAGE"] ?: 0
        val belowAverage: Int = summary1["BELOWAVERAGE"] ?: 0

        // The constructor takes the buckets in the order below, average, above, which differs from
        // the order they are read in.
        return SkillSummaryCount(belowAverage, average, aboveAverage)
    }

    override fun parse(json: String): SkillDataHolder? {
        return try {
            // Must be assigned first, because all three private parsers read this field.
            this.json = json
            // Skills are parsed first, then the summary, then the filters. A JSONException from
            // any of them discards the results already built and returns null.
            SkillDataHolder(parseSkills(), parseSummary(), parseFilters())
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

}
