/*
 * Turns organisation configuration, given as a list of ConfigItem entries that each have a name
 * and an optional JSON value, into typed flags, feed definitions and skill-level labels. Every
 * reader finds its item by exact name through findConfigItem, then walks the JSON with
 * kotlinx.serialization accessors. getConfigBoolean, isContentTypeStandardizationEnabled,
 * isBiaEnabled and getSkillLevelsLocalisation log any exception and return null, while
 * isProviderHidden and isCreatorShownInCard have no catch and default to false. getCalroLix builds
 * the visible feed list and uses parseLanguages to collect per-language labels, which getFeedLabel
 * later matches against the cached org profile language.
 */
package app.feed3

import app.cache.OrgUserInfoCache
import app.contenttype.MessageLogger
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Returns a new list that keeps the receiver's order and adds one trailing entry with code "un",
 * so the result is never empty; for example, [English] becomes [English, Unspecified].
 */
fun List<LanguageDetail>.withUnspecifiedLanguage(): List<LanguageDetail> {
    val languages = mutableListOf<LanguageDetail>()
    if (isNotEmpty()) {
        languages.addAll(this)
    }
    languages.add(
        LanguageDetail(
            "Unspecified",
            "un",
            null,
        ),
    )
    return languages.toList()
}

/**
 * Returns the first item whose name matches exactly, so only the first of several duplicates is
 * used; returns null when there is no match.
 */
private fun findConfigItem(configItems: List<ConfigItem>, name: String): ConfigItem? {
    return configItems.find { it.name == name }
}

/**
 * Expects the value to have the shape {"value": true}. It gives null when the item, its value or
 * the inner "value" key is missing. A non-object value or a non-boolean primitive throws, is
 * logged and also gives null.
 */
fun List<ConfigItem>.getConfigBoolean(configKey: String): Boolean? {
    return try {
        val item = findConfigItem(this, configKey)
        item?.let { configItem ->
            configItem.value?.let { jsonObject ->
                jsonObject.jsonObject.get("value")?.jsonPrimitive?.boolean
            }
        }
    } catch (exception: Exception) {
        MessageLogger.log(" -> (getConfigServiceEnabled) ${exception.message}")
        null
    }
}

/**
 * Picks the label in this order: the language entry whose code equals the org profile language,
 * then feeds.label, then defaultLabel when label is blank.
 */
fun getFeedLabel(feeds: Feeds): String {
    if (!feeds.languages.isNullOrEmpty()) {
        val orgDetails = OrgUserInfoCache.getOrgDetail()
        val languageCode = orgDetails?.profile?.language
        languageCode?.let { code ->
            val labelLanguage = feeds.languages.find { language ->
                language.languageCode == code
            }
            // The fallback applies both when no language matches and when the matching entry's
            // labelValue is null; for example, profile "fr" with a "fr" entry whose labelValue is
            // "Flux" returns "Flux".
            return labelLanguage?.labelValue ?: feeds.label.ifBlank {
                feeds.defaultLabel
            }
        } ?: run {
            return feeds.label.ifBlank {
                feeds.defaultLabel
            }
        }
    }
    return feeds.label.ifBlank {
        feeds.defaultLabel
    }
}

/**
 * Any key other than these four becomes Custom, including keys for feeds the app does not know.
 */
private fun String.toFeedType(): FeedType {
    return when (this) {
        "feed/myAssignments" -> FeedType.MyAssignment
        "feed/teamLearning" -> FeedType.TeamLearning
        "feed/todaysLearningSearch" -> FeedType.TodayUserLearning
        "feed/featured" -> FeedType.Featured
        else -> FeedType.Custom
    }
}

/**
 * Reads the same {"value": bool} shape as getConfigBoolean. Because there is no catch, a malformed
 * value throws to the caller, while a missing item or key gives false.
 */
fun List<ConfigItem>.isProviderHidden(): Boolean {
    val item = findConfigItem(this, "hide_provider")
    return item?.let { configItem ->
        configItem.value?.let { jsonObject ->
            jsonObject.jsonObject.get("value")?.jsonPrimitive?.boolean
        }
    } ?: false
}

/**
 * Unlike the other flags, it reads the item value itself as a bare boolean primitive. A value
 * shaped {"value": true} therefore throws, is logged and gives null.
 */
fun List<ConfigItem>.isContentTypeStandardizationEnabled(): Boolean? {
    return try {
        val item = findConfigItem(this, "content_type_standardization")
        item?.let { configItem ->
            configItem.value?.jsonPrimitive?.boolean
        }
    } catch (exception: Exception) {
        MessageLogger.log(" -> (getIsContentTypeStandardizationEnable) ${exception.message}")
        null
    }
}

/**
 * Reads the "enabled_bia" item in the {"value": bool} shape; a missing item or key gives null.
 */
fun List<ConfigItem>.isBiaEnabled(): Boolean? {
    return try {
        val item = findConfigItem(this, "enabled_bia")
        item?.let { configItem ->
            configItem.value?.let { jsonObject ->
                jsonObject.jsonObject.get("value")?.jsonPrimitive?.boolean
            }
        }
    } catch (exception: Exception) {
        MessageLogger.log(" -> (getIsEnabledBIA) ${exception.message}")
        null
    }
}

/**
 * Collects labels from two sources into one list: first the objects under label.languages, then
 * any top-level key that matches a supported language. When supportedLanguageList is null, the
 * second source adds nothing.
 */
private fun parseLanguages(
    jsonObject: JsonObject?,
    supportedLanguageList: List<LanguageDetail>? = null,
): List<Language> {
    val languageList = mutableListOf<Language>()
    jsonObject?.let { jsonObjectValue ->
        // Labels given as a list of language objects under "label"
        if (jsonObjectValue.containsKey("label")) {
            jsonObjectValue.get("label")?.jsonObject?.let { labelObject ->
                labelObject.get("languages")?.jsonArray?.let { array ->
                    array.forEach {
                        // Each array element must be a JSON object, or the call throws; the
                        // exception reaches getCalroLix's catch.
                        val language = it.jsonObject
                        val languageId = language.get("id")?.jsonPrimitive?.long
                        val status = language.get("status")?.jsonPrimitive?.content
                        val defaultLanguage =
                            language.get("is_default_language")?.jsonPrimitive?.boolean
                        val userId = language.get("user_id")?.jsonPrimitive?.long
                        val languageLabel =
                            language.get("language")?.jsonPrimitive?.content
                        val label =
                            language.get("value")?.jsonPrimitive?.content
                        languageList.add(
                            Language(
                                languageId = languageId,
                                labelValue = label,
                                languageCode = languageLabel,
                                status = status,
                                defaultLanguage = defaultLanguage,
                                userId = userId,
                            ),
                        )
                    }
                }
            }
        }
        // Labels keyed by a supported language's label or code
        jsonObjectValue.toList().forEach { (key, value) ->
            val languageDetail = supportedLanguageList?.find {
                // Compares case-insensitively against either the label or the code; for example,
                // key "FR" or "french" matches LanguageDetail("French", "fr") and stores code
                // "fr".
                it.label.equals(key, true) || it.code.equals(
                    key,
                    true,
                )
            }
            languageDetail?.let {
                languageList.add(
                    Language(
                        labelValue = value.jsonPrimitive.content,
                        languageCode = languageDetail.code,
                    ),
                )
            }
        }
    }

    return languageList
}

/**
 * Returns null when OrgCustomizationConfig is missing, when its value lacks value.feed, or when
 * parsing throws. Otherwise it returns the feeds that pass the filter, sorted and renumbered.
 */
fun List<ConfigItem>.getCalroLix(
    languageList: List<LanguageDetail>? = null,
): List<Feeds>? {
    val feed = findConfigItem(this, "OrgCustomizationConfig")?.let { item ->
        try {
            item.value?.run {
                // If "value" is absent, the chain yields null and !! throws. The catch below turns
                // that into a null result.
                jsonObject.get("value")?.jsonObject!!.get("feed")?.jsonObject
            } ?: return null
        } catch (exception: Exception) {
            return null
        }
    } ?: return null

    try {
        val list = mutableListOf<Feeds>()
        feed.entries.filter {
            val configFeed = it.value.jsonObject
            val isVisible = configFeed.get("visible")?.jsonPrimitive?.boolean ?: false
            val feedOnly = configFeed.get("only")?.jsonPrimitive?.content
            val feedUrl = configFeed.get("url")?.jsonPrimitive?.content
            // A feed is kept only if it is visible, has a blank or absent "only", and either has
            // no url or has a url containing "/api/v2".
            isVisible && feedOnly.isNullOrBlank() && (feedUrl == null || (!feedUrl.isNullOrBlank() && feedUrl.contains(
                "/api/v2",
            )))
        }.forEach {
            val feedType = it.key.toFeedType()
            val configFeed = it.value.jsonObject
            val label = configFeed.get("label")?.jsonPrimitive?.content ?: ""
            val defaultLabel = configFeed.get("defaultLabel")?.jsonPrimitive?.content ?: ""
            val url = configFeed.get("url")?.jsonPrimitive?.content
            val isVisible = configFeed.get("visible")?.jsonPrimitive?.boolean ?: false
            // A feed with no index gets -1, so it sorts ahead of every feed that has an explicit
            // non-negative index.
            val feedIndex = configFeed.get("index")?.jsonPrimitive?.int ?: -1
            val feedOnly = configFeed.get("only")?.jsonPrimitive?.content
            val tooltip = configFeed.get("tooltip")?.jsonPrimitive?.content ?: ""
            val languages = parseLanguages(
                it.value.jsonObject.get("languages")?.jsonObject,
                languageList,
            )
            list.add(
                Feeds(
                    feedId = it.key,
                    feedType = feedType,
                    label = label,
                    defaultLabel = defaultLabel,
                    url = url,
                    visible = isVisible,
                    index = feedIndex,
                    only = feedOnly,
                    tooltip = tooltip,
                    languages = languages,
                ),
            )
        }

        // sortedBy is stable, so feeds with equal indexes keep their map order. The indexes are
        // then overwritten on the same Feeds objects; for example, indexes 5, 2 and missing become
        // 2, 0 and 1.
        return list.sortedBy { it.index }.mapIndexed { index, feeds ->
            feeds.index = index
            feeds
        }
    } catch (exception: Exception) {
        MessageLogger.log("No data -> (getCalroLix)")
        return null
    }
}

fun List<ConfigItem>.isCreatorShownInCard(): Boolean {
    val item = findConfigItem(this, "show_creator_in_card")
    return item?.let { configItem ->
        configItem.value?.let { jsonObject ->
            jsonObject.jsonObject.get("value")?.jsonPrimitive?.boolean
        }
    } ?: false
}

/**
 * The level string is looked up as a single literal key under web.labels, not as a path. The
 * root's entries are scanned until one has a "web" section, and any entry value that is not an
 * object throws.
 */
private fun getSkillLevelLabels(configItem: JsonElement, level: String): SkillLanguages {
    var skillLevelLabel: String? = null
    // The first entry that has a "web" section supplies the labels
    val webObject = configItem.run {
        jsonObject.entries.find {
            it.value.jsonObject.get("web") != null
        }
    }?.value?.jsonObject?.get("web")?.jsonObject

    // When nothing is found, the method still returns a SkillLanguages whose label and languages
    // are both null, rather than returning null.
    val skillLevel = webObject?.get("labels")?.jsonObject?.get(level)?.jsonObject

    val languageLabelList =
        skillLevel?.get("languages")?.jsonObject?.entries?.map { language ->
            SkillLanguageDetail(
                defaultLanguage = language.key,
                languageTranslation = language.value.jsonPrimitive.content,
            )
        }

    // The label stays null unless the level object has a "label" key.
    skillLevel?.get("label")?.let { labelJsonElement ->
        skillLevelLabel = labelJsonElement.jsonPrimitive.content
    }

    return SkillLanguages(
        label = skillLevelLabel,
        languages = languageLabelList,
    )
}

/**
 * Passes the item's whole value to getSkillLevelLabels, not its nested "value" object as
 * getCalroLix does. The result is null when the item or its value is missing, or when parsing
 * throws and is logged.
 */
fun List<ConfigItem>.getSkillLevelsLocalisation(): SkillLevelLocalisation? {
    return try {
        findConfigItem(this, "OrgCustomizationConfig")?.let { item ->
            item.value?.let {
                val beginnerSkillLabel = getSkillLevelLabels(it, "web/labels/beginner")
                val advancedSkillLabel = getSkillLevelLabels(it, "web/labels/advanced")
                val intermediateSkillLabel = getSkillLevelLabels(it, "web/labels/intermediate")
                SkillLevelLocalisation(
                    beginner = beginnerSkillLabel,
                    intermediate = intermediateSkillLabel,
                    advanced = advancedSkillLabel,
                )
            }
        }
    } catch (exception: Exception) {
        MessageLogger.log(" -> (getSkillLevelsLocalisation) ${exception.message}")
        null
    }
}
