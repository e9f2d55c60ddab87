/*
 * Turns one offering JSON object into a CatalogItem, reusing CatalogItem's general fields to hold
 * offering data. parse first reads the scalar fields and nested display names into locals and then
 * copies them onto the item. After that it adds the offering template id, one CatalogEntry per
 * learning assignment, and one tag per effective drop policy. Several lists arrive as arrays whose
 * element at index 1 holds the actual items. A JSONException is logged and the item built so far
 * is returned, so callers can get a partly filled item; other exceptions, such as a failed cast,
 * leave parse.
 */
package app.di.course

import app.core.JsonParser
import app.model2.CatalogItem
import app.model2.JsonUtils
import app.model2.LocalizedDate
import com.garrinix.util.AppContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OfferingJsonParser : JsonParser<CatalogItem> {

    /**
     * Never returns null: text that cannot be read as a JSON object throws JSONException, which is
     * caught, and an empty CatalogItem comes back.
     */
    override fun parse(json: String): CatalogItem {

        // Created outside the try so that whatever was already set on it is still returned after a
        // caught exception.
        val offeringItem = CatalogItem()

        try {
            val offeringJsonObject = JSONObject(json)

            // The as String casts throw if a value comes back null, and that exception is not the
            // JSONException caught below.
            val name = JsonUtils.getString2("name", offeringJsonObject) as String
            val offeringNumber = JsonUtils.getString2("offeringNumber", offeringJsonObject) as String
            val description = JsonUtils.getString2("description", offeringJsonObject) as String
            val durationString = JsonUtils.getString2("durationString", offeringJsonObject)
            val priceDisplayString = JsonUtils.getString2("priceDisplayString", offeringJsonObject) as String
            val startDateI18n = JsonUtils.getString2("startDateI18n", offeringJsonObject) as String
            val endDateI18n = JsonUtils.getString2("endDateI18n", offeringJsonObject) as String
            val courseVersion = JsonUtils.getString2("courseVersion", offeringJsonObject) as String
            val itemId = JsonUtils.getString2("id", offeringJsonObject) as String
            val enforced_seq = JsonUtils.getString2("enforced_seq", offeringJsonObject) as String

            // A missing or JSON-null location gives the none string, and a location whose
            // displayName is empty gives the unknown string. This var is reused by the room and
            // instructor loops later, after its value has already been copied to region.
            var displayName = if (!offeringJsonObject.isNull("location")) {
                val location = JsonUtils.getObject("location", offeringJsonObject) as JSONObject
                if (JsonUtils.getString2("displayName", location) != "")
                    JsonUtils.getString2("displayName", location)
                else
                    AppContext.getContext().getString(R.string.unknown)
            } else
                AppContext.getContext().getString(R.string.none)

            // Delivery type and language both reduce to their displayName, with an empty name
            // mapped to null.
            var deliveryTypeName: String? = if (!offeringJsonObject.isNull("deliveryType")) {
                val displayName = JsonUtils.getString2("displayName", (JsonUtils.getObject("deliveryType", offeringJsonObject)) as JSONObject)
                if (displayName == "")
                    null
                else
                    displayName
            } else {
                null
            }

            var languageName: String? = if (!offeringJsonObject.isNull("language_id")) {
                val displayName = JsonUtils.getString2("displayName", (JsonUtils.getObject("language_id", offeringJsonObject)) as JSONObject)
                if (displayName == "")
                    null
                else
                    displayName
            } else {
                null
            }

            // Stores the availableSeats value from inside availabilityDetails as text, or null
            // when availabilityDetails is missing or JSON null.
            var sourceUrl: String? = if (!offeringJsonObject.isNull("availabilityDetails")) {
                val availableSeats = JsonUtils.getObject("availableSeats", JsonUtils.getObject("availabilityDetails", offeringJsonObject) as JSONObject)?.toString()
                if (availableSeats == "")
                    null
                else
                    availableSeats
            } else {
                null
            }

            // Gated on availabilityDetails, but waitListedCount is read from the top-level object.
            var level: String? = if (!offeringJsonObject.isNull("availabilityDetails")) {
                val waitListedCount = JsonUtils.getObject("waitListedCount", offeringJsonObject).toString()
                if (waitListedCount == "")
                    null
                else
                    waitListedCount
            } else {
                null
            }

            var publisher: String? = if (!offeringJsonObject.isNull("facility")) {
                val publisherValue = JsonUtils.getObject("displayName", JsonUtils.getObject("facility", offeringJsonObject) as JSONObject)?.toString()
                if (publisherValue == "")
                    null
                else
                    publisherValue
            } else {
                null
            }

            // A missing key or JSON null defaults to false.
            var isAvailable: Boolean = if (!offeringJsonObject.isNull("consumeWithinCert")) {
                val consumeWithinCert = JsonUtils.getBoolean("consumeWithinCert", offeringJsonObject)
                consumeWithinCert
            } else false

            // Takes element 1 of price.amount and parses it as a number. For an amount of [x,
            // "12.5"] the rating is 12.5, while a one-element array or non-numeric text gives
            // null.
            var rating: Double? = if (!offeringJsonObject.isNull("price")) {
                val price = JsonUtils.getObject("price", offeringJsonObject) as JSONObject
                if (!price.isNull("amount")) {
                    val amount = (JsonUtils.getObject("amount", price) as JSONArray)
                    if (amount.length() > 1) {
                        if (amount.get(1) != null) {
                            amount.get(1).toString().toDoubleOrNull()
                        } else null
                    } else null
                } else null
            } else null

            // Fields are copied only after every read above has succeeded, so a JSONException
            // during those reads leaves the item blank. The mapping is positional; for example,
            // name goes into code and offeringNumber into description.
            offeringItem.version = enforced_seq
            offeringItem.rating = rating
            offeringItem.isAvailable = isAvailable
            offeringItem.publisher = publisher
            offeringItem.level = level
            offeringItem.sourceUrl = sourceUrl
            offeringItem.language = languageName
            offeringItem.format = deliveryTypeName
            offeringItem.code = name
            offeringItem.description = offeringNumber
            offeringItem.subtitle = description
            offeringItem.keyword = endDateI18n
            offeringItem.startDateI18n = startDateI18n
            offeringItem.shortName = priceDisplayString
            offeringItem.category = courseVersion
            offeringItem.vendor = itemId
            offeringItem.region = displayName
            // thumbnailUrl keeps its default when durationString is null.
            if (durationString != null) {
                offeringItem.thumbnailUrl = durationString
            }

            // From here on the scalar fields are already set, so a later JSONException yields a
            // partly filled item.
            val offeringTemplateObject = JsonUtils.getObject("offeringTemplate", offeringJsonObject) as JSONObject
            val id = JsonUtils.getString2("id", offeringTemplateObject) as String
            offeringItem.owner = id

            val learningAssignmentsJSONArray = (JsonUtils.getObject("learningAssignments", offeringJsonObject) as JSONArray?)

            if (learningAssignmentsJSONArray != null) {
                // Element 1 of learningAssignments is the list of assignments. org.json's get
                // throws JSONException when the array has no index 1, and parsing stops there.
                val catalogEntryJsonArray = learningAssignmentsJSONArray.get(1) as JSONArray?;
                if (catalogEntryJsonArray != null && catalogEntryJsonArray.length() > 0) {
                    for (i in 0 until catalogEntryJsonArray.length()) {
                        val catalogEntry = CatalogItem.CatalogEntry()

                        val assignmentJsonObject = catalogEntryJsonArray.get(i) as JSONObject

                        // The Int? casts succeed only for Int values or null.
                        catalogEntry.rank = JsonUtils.getObject("assignmentType", assignmentJsonObject) as Int?
                        catalogEntry.note = JsonUtils.getString2("title", assignmentJsonObject)
                        catalogEntry.count = JsonUtils.getObject("maxAttempts", assignmentJsonObject) as Int?
                        catalogEntry.title = JsonUtils.getString2("startTime", assignmentJsonObject)
                        catalogEntry.name = JsonUtils.getString2("endTime", assignmentJsonObject)
                        catalogEntry.location = JsonUtils.getString2("appliedTimeZone", assignmentJsonObject)

                        val startDateJsonObject = JsonUtils.getObject("startDate", assignmentJsonObject) as JSONObject?
                        if (startDateJsonObject != null) {
                            catalogEntry.startDate = LocalizedDate(startDateJsonObject)
                        }

                        val endDateJsonObject = JsonUtils.getObject("endDate", assignmentJsonObject) as JSONObject?
                        if (endDateJsonObject != null) {
                            catalogEntry.endDate = LocalizedDate(endDateJsonObject)
                        }

                        // masteryScore is kept as text and required as a Boolean; each keeps its
                        // default when its key is missing or null.
                        if (!assignmentJsonObject.isNull("masteryScore"))
                            catalogEntry.status = JsonUtils.getObject("masteryScore", assignmentJsonObject).toString()

                        if (!assignmentJsonObject.isNull("required"))
                            catalogEntry.isEnabled = JsonUtils.getBoolean("required", assignmentJsonObject)

                        catalogEntry.count = JsonUtils.getObject("maxAttempts", assignmentJsonObject) as Int?

                        if (!assignmentJsonObject.isNull("contentInfo")) {

                            // contentFormat is read with getInt, which throws JSONException when
                            // the key is missing and so stops the rest of the parse. optString
                            // instead gives an empty string for a missing fileSize.
                            val contentInfo = assignmentJsonObject.getJSONObject("contentInfo")

                            if (!contentInfo.isNull("fileExtension"))
                                catalogEntry.comment = contentInfo.getString("fileExtension")

                            catalogEntry.priority = contentInfo.getInt("contentFormat")
                            catalogEntry.subtype = contentInfo.optString("fileSize")
                        }

                        if (!assignmentJsonObject.isNull("resources")) {
                            val resourceJsonArray = JsonUtils.getObject("resources", assignmentJsonObject) as JSONArray
                            // As with learningAssignments, the resource list sits at index 1 of
                            // the resources array.
                            val catalogArrayJsonObject = resourceJsonArray.get(1) as JSONArray

                            // Check if room exists or not..
                            if (catalogArrayJsonObject.length() == 0) {
                                // An empty resource array means no room, which is recorded as the
                                // unknown string.
                                catalogEntry.timeZone = AppContext.getContext().getString(R.string.unknown)
                            }

                            // Now get Room's Display Name..
                            for (i in 0 until catalogArrayJsonObject.length()) {
                                // The room loop writes unknown for each non-room resource until it
                                // meets the first TYPE_ROOM entry, whose displayName (or unknown
                                // if empty) wins and ends the loop. For [person, room A1],
                                // timeZone ends as A1; with no room it stays unknown.
                                val catalogObject = catalogArrayJsonObject.get(i) as JSONObject

                                val type = JsonUtils.getString2("type", catalogObject)
                                if (type == "TYPE_ROOM") {
                                    val resource = JsonUtils.getObject("resource", catalogObject) as JSONObject
                                    displayName = JsonUtils.getString2("displayName", resource)
                                    if (displayName != "")
                                        catalogEntry.timeZone = displayName
                                    else
                                        catalogEntry.timeZone = AppContext.getContext().getString(R.string.unknown)

                                    break
                                } else {
                                    catalogEntry.timeZone = AppContext.getContext().getString(R.string.unknown)
                                }
                            }

                            // Now get Instructor's Display Name..
                            for (i in 0 until catalogArrayJsonObject.length()) {
                                // The instructor loop clears type on every pass and stops at the
                                // first TYPE_PERSON entry, so type ends as that person's non-empty
                                // displayName or null.
                                val catalogObject = catalogArrayJsonObject.get(i) as JSONObject

                                val type = JsonUtils.getString2("type", catalogObject)
                                catalogEntry.type = null
                                if (type == "TYPE_PERSON") {
                                    val resource = JsonUtils.getObject("resource", catalogObject) as JSONObject

                                    displayName = JsonUtils.getString2("displayName", resource)
                                    if (displayName != "")
                                        catalogEntry.type = displayName

                                    break
                                }
                            }
                        }else {
                            // Assignments without resources also get the unknown room text.
                            catalogEntry.timeZone = AppContext.getContext().getString(R.string.unknown)
                        }

                        // Each assignment adds one entry, in array order.
                        offeringItem.addEntry(catalogEntry)
                    }
                }
            }

            val dropPolicyInfoJsonObject = JsonUtils.getObject("dropPolicyInfo", offeringJsonObject) as JSONObject?

            if (dropPolicyInfoJsonObject != null) {
                // Drop policies use the same index-1 layout; a missing allEffectivePolicies makes
                // the ?. call yield null, and no tags are added.
                val effectivePoliciesJSONArray = JsonUtils.getObject("allEffectivePolicies", dropPolicyInfoJsonObject) as JSONArray?
                val drop_policy_info = effectivePoliciesJSONArray?.get(1) as JSONArray?;
                if (drop_policy_info != null && drop_policy_info.length() > 0) {
                    for (i in 0 until drop_policy_info.length()) {
                        val catalogEntry = drop_policy_info.get(i) as JSONObject
                        // displayString may be null and is passed to addTag as it is.
                        val item = JsonUtils.getObject("displayString", catalogEntry) as String?
                        offeringItem.addTag(item)
                    }
                }
            }

        } catch (e: JSONException) {
            // Logging is the only handling here; the partly built item is still returned.
            e.printStackTrace()
        }

        return offeringItem
    }
}
