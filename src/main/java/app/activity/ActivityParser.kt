/*
 * Turns one activity-stream JSON string into a JobFolder. parseActivity reads the top-level fields
 * (verb, age, target, id, actors, actor), then builds one Job from "object" and a list of Jobs
 * from "objects", filling their comment, like and share lists through parseComments and their age
 * text through formatAge. The current user's id, read from SecurePrefs under "userId", is compared
 * with actor, owner and object ids to label entries "You" or "you". The actor is parsed before the
 * objects because the department and order of each Job depend on it. Failures are printed and
 * swallowed, so the result can be only partly filled.
 */
package app.activity

import app.core.JsonParser
import app.model2.Binding
import app.model2.Job
import app.model2.JobFolder
import app.model2.JsonUtils
import app.model2.ListItem
import app.model2.LocalizedDate
import app.model2.MediaTrack
import com.garrinix.util.AppShellConstants
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Nothing in this class assigns includeOwnActions after its initializer, so every result gets
 * setPinned(false); the key fields and the preferences handle are fixed at construction.
 */
class ActivityParser : JsonParser<JobFolder> {
    private var includeOwnActions = false
    /**
     * These key constants name the three nested collections read from each object, and
     * parseComments compares its type argument against them to decide which extra fields to read.
     */
    private val commentsKey = "comments"
    private val likesKey = "likes"
    private val sharesKey = "shares"
    /**
     * Taken once at construction and used by the actors loop and parseComments, while the
     * ownership checks in the object blocks call SecurePrefs.getInstance() again.
     */
    private val preferences = SecurePrefs.getInstance()

    /**
     * parse does not throw on malformed input, because parseActivity catches every exception and
     * returns whatever it has filled so far.
     */
    override fun parse(json: String): JobFolder {
        return parseActivity(json)
    }

    private fun parseActivity(activityStr: String): JobFolder {
        // The deleted and pinned flags are set before the string is parsed, so even text that is
        // not valid JSON yields a non-null JobFolder carrying them.
        val result = JobFolder()
        result.setDeleted(true)
        result.setPinned(this.includeOwnActions)
        try {
            val activityObject = JSONObject(activityStr)
            // The starred, shared and archived flags are set only once the string parses as a JSON
            // object.
            result.setStarred(true)
            result.setShared(true)
            result.setArchived(true)
            var objectObject: JSONObject? = null
            // objectObject is assigned before objectType is read, so a missing objectType still
            // leaves it set. A missing or non-object "object" leaves it null, and the single-job
            // block below is skipped while the other fields still parse.
            try {
                objectObject = activityObject["object"] as JSONObject
                val objectType: String = objectObject.getString("objectType")
                isKnownObjectType(objectType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var objectsObject: JSONArray? = null
            // A missing or non-array "objects" leaves objectsObject null, so no related jobs are
            // set.
            try {
                if (activityObject.has("objects")) {
                    objectsObject = activityObject["objects"] as JSONArray
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var actorObject: JSONObject? = null
            // verb is cast to String, so a value of another type throws ClassCastException and the
            // outer catch ends parsing with only the fields set so far.
            val verb = JsonUtils.getObject("verb", activityObject)
            if (verb != null) {
                result.setCategory(verb as String)
            }
            val age: JSONObject? = JsonUtils.getObject("age", activityObject) as JSONObject?
            if (age != null) {
                // formatAge turns the weeks/days/hrs/min counts into localized relative text,
                // which is stored as the folder's code.
                result.setCode(formatAge(age))
            }
            // org.json's isNull is true for a missing key as well as for JSON null, so this covers
            // both. Once target exists, targetId and displayName are required, and a missing one
            // ends the parse through the outer catch.
            if (!activityObject.isNull("target")) {
                val target = activityObject.getJSONObject("target")
                val owner = MediaTrack()
                owner.setIdentifier(target.getString("targetId"))
                owner.setStreamUrl(target.getString("displayName"))
                result.setManager(owner)
            }
            if (activityObject.has("id") && !activityObject.isNull("id")) {
                result.setName(activityObject.getString("id"))
            }
            try {
                if (activityObject.has("actors")) {
                    val actors = activityObject["actors"] as JSONArray?
                    if (actors != null) {
                        // Entries sit at index 1 of the actors array, and index 0 is not read. An
                        // array shorter than two elements, or any bad entry, throws into the catch
                        // below, which leaves reviewers unset rather than partly filled.
                        val items = actors.getJSONArray(1)
                        val reviewers = ArrayList<MediaTrack>()
                        for (i in 0 until items.length()) {
                            val reviewer = MediaTrack()
                            val obj = items.getJSONObject(i)
                            reviewer.setIdentifier(obj.getString("internalId"))
                            var actorName = obj.getString("name")
                            // The current user goes first and is shown as "You"
                            if (reviewer.getIdentifier() == preferences.getString("userId")) {
                                actorName = "You"
                                // Each match is inserted at index 0, so if two entries carried the
                                // user's id, the later one would end up first.
                                reviewers.add(0, reviewer)
                            } else {
                                reviewers.add(reviewer)
                            }
                            // The name is set after the track is added, which is fine because the
                            // list holds the same reference and still sees "You".
                            reviewer.setStreamUrl(actorName)
                            // image is required here. Without it the catch drops the whole
                            // reviewers list, unlike the actor block below, where image is
                            // optional.
                            val image = obj.getJSONObject("image")
                            reviewer.setAlbumName(image.getString("url"))
                        }
                        result.setReviewers(reviewers)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The actor becomes the owner that later decides between "you" and others. A missing
            // internalId or name throws to the outer catch, which also skips all object and
            // objects parsing.
            if (!activityObject.isNull("actor")) {
                actorObject =
                    activityObject["actor"] as JSONObject?
                if (actorObject != null) {
                    val owner = MediaTrack()
                    owner.setIdentifier(actorObject.getString("internalId"))
                    owner.setStreamUrl(actorObject.getString("name"))
                    if (!actorObject.isNull("image")) {
                        owner.setAlbumName(
                            actorObject.getJSONObject("image").getString("url")
                        )
                    }
                    result.setOwner(owner)
                }
            }
            if (objectObject != null) {
                val job = Job()
                val extraData =
                    JsonUtils.getObject("additionalData", objectObject) as JSONObject?
                if (extraData != null) {
                    val keyIterator = extraData.keys()
                    while (keyIterator.hasNext()) {
                        val key = keyIterator.next()
                        // A value that is not a string is skipped for its key, and parsing
                        // continues.
                        try {
                            val value = extraData[key] as String
                            job.putAttribute(key, value)
                        } catch (e1: Exception) {
                        }
                    }
                }
                if (!objectObject.isNull("fileType")) {
                    job.setCreatedAt(objectObject.getString("fileType"))
                }
                if (!objectObject.isNull("previewURL")) {
                    job.setUpdatedAt(objectObject.getString("previewURL"))
                }
                // Unlike additionalData, this loop catches only JSONException, so a non-string
                // value raises ClassCastException, which reaches the outer catch and stops the
                // rest of the parse.
                val reqIdData =
                    JsonUtils.getObject("reqIdsMap", objectObject) as JSONObject?
                if (reqIdData != null) {
                    val keyIterator: Iterator<*> = reqIdData.keys()
                    while (keyIterator.hasNext()) {
                        val key = keyIterator.next() as String
                        try {
                            val value = reqIdData[key] as String
                            job.putExtra(key, value)
                        } catch (e1: JSONException) {
                        }
                    }
                }
                // objectId, displayName and url are required. If any is missing, the outer catch
                // is reached before setJob, so the folder gets no job.
                job.setJobId(objectObject.getString("objectId"))
                if (!objectObject.isNull("content")) {
                    job.setTitle(objectObject.getString("content"))
                }
                job.setLocation(objectObject.getString("displayName"))
                job.setType(objectObject.getString("url"))
                // Without a parsed "actor" the owner is null, and a BADGE is marked as others.
                if (objectObject.getString("objectType") == "BADGE") {
                    val userId = result.getOwner()?.getIdentifier()
                    if (userId == SecurePrefs.getInstance().getString("userId")) {
                        job.setDepartment("you")
                    } else {
                        job.setDepartment("others")
                    }
                    job.setFeatured(true)
                } else if (result.getOwner() != null && result.getOwner()
                        .getIdentifier() == SecurePrefs.getInstance()
                        .getString("userId") && result.getCategory() == "FOLLOW"
                ) {
                    job.setDepartment("you")
                } else if (job.getJobId() == SecurePrefs.getInstance()
                        .getString("userId") && result.getCategory() == "FOLLOW"
                ) {
                    job.setDepartment("you")
                    job.setLocation("You")
                } else {
                    job.setDepartment(objectObject.getString("objectType"))
                }
                // image is optional on the object, and when present its url is stored as the job's
                // level.
                if (!objectObject.isNull("image")) {
                    val image = objectObject.getJSONObject("image")
                    job.setLevel(image.getString("url"))
                }
                // This second check can overwrite the department chosen above. For ROCKSTAR, the
                // objectId decides between "you" and "others", the owner is renamed "You" on a
                // match, and the location is cleared in either case.
                if (objectObject.getString("objectType") == "ROCKSTAR") {
                    val owner = result.getOwner()
                    if (job.getJobId() == SecurePrefs.getInstance().getString("userId")) {
                        owner?.setStreamUrl("You")
                        job.setDepartment("you")
                    } else {
                        job.setDepartment("others")
                    }
                    job.setLocation("")
                } else if (objectObject.getString("objectType") == "JOBOFFER") {
                    val owner = result.getOwner()
                    if (owner?.getIdentifier() == SecurePrefs.getInstance()
                            .getString("userId")
                    ) {
                        owner?.setStreamUrl("You")
                        job.setDepartment(objectObject.getString("objectType"))
                    } else {
                        job.setDepartment(objectObject.getString("objectType"))
                    }
                    job.setLocation(job.getTitle())
                    owner?.let { it.setAlbumName(it.getAlbumName()) }
                } else if (objectObject.getString("objectType") == "JOBREQUISITION") {
                    val owner = result.getOwner()
                    if (owner?.getIdentifier() == SecurePrefs.getInstance()
                            .getString("userId")
                    ) {
                        owner?.setStreamUrl("You")
                        job.setDepartment(objectObject.getString("objectType"))
                    } else {
                        job.setDepartment(objectObject.getString("objectType"))
                    }
                    job.setLocation(job.getTitle())
                    owner?.let { it.setAlbumName(it.getAlbumName()) }
                }
                // The comments, likes and shares objects are all required, because getJSONObject
                // throws when one is missing and that ends the parse before setJob. parseComments
                // returns null when totalItems is 0.
                job.setStages(
                    parseComments(
                        objectObject.getJSONObject(commentsKey),
                        commentsKey
                    )
                )
                job.setInterviewers(
                    parseComments(objectObject.getJSONObject(likesKey), likesKey)
                )
                job.setScreeners(
                    parseComments(objectObject.getJSONObject(sharesKey), sharesKey)
                )
                // Each video metadata field is optional and copied on its own, so a missing key
                // leaves just that job field unset.
                if (!objectObject.isNull("videoContentMetadata")) {
                    val videoContentMetadata =
                        objectObject.getJSONObject("videoContentMetadata")
                    if (!videoContentMetadata.isNull("videoContentSabaId")) {
                        job.setRegion(videoContentMetadata.getString("videoContentSabaId"))
                    }
                    if (!videoContentMetadata.isNull("vendorType")) {
                        job.setCategory(videoContentMetadata.getString("vendorType"))
                    }
                    if (!videoContentMetadata.isNull("videoContentId")) {
                        job.setStatus(videoContentMetadata.getString("videoContentId"))
                    }
                    if (!videoContentMetadata.isNull("videoContentName")) {
                        job.setSummary(videoContentMetadata.getString("videoContentName"))
                    }
                    if (!videoContentMetadata.isNull("videoContentCategory")) {
                        job.setOwner(videoContentMetadata.getString("videoContentCategory"))
                    }
                    if (!videoContentMetadata.isNull("uploadType")) {
                        job.setUploadType(videoContentMetadata.getString("uploadType"))
                    }
                    if (!videoContentMetadata.isNull("embedCode")) {
                        job.setDeadline(videoContentMetadata.getString("embedCode"))
                    }
                }
                if (!objectObject.isNull("tags")) {
                    val tagObject = objectObject.getJSONObject("tags")
                    if (!tagObject.isNull("details")) {
                        val details = tagObject.getJSONArray("details")
                        // Tag entries also sit at index 1 of details. Each needs name and
                        // createdOn, and createdOn is wrapped in a LocalizedDate.
                        val tagsArray = details.getJSONArray(1)
                        val tags = ArrayList<Binding>()
                        for (j in 0 until tagsArray.length()) {
                            val tagObj = tagsArray.getJSONObject(j)
                            val tagBinding = Binding()
                            tagBinding.setKey(tagObj.getString("name"))
                            val tagValue =
                                tagObj.getJSONObject("createdOn")
                            tagBinding.setBinding(LocalizedDate(tagValue))
                            tags.add(tagBinding)
                        }
                        job.setAttachments(tags)
                    }
                }
                // The job is attached only after every step above succeeds, so any throw leaves
                // the folder without a job.
                result.setJob(job)
            }
            // Each related object passes through the same department rules as the single object.
            // The ROCKSTAR/JOBOFFER/JOBREQUISITION overrides, additionalData, reqIdsMap and video
            // metadata are not applied here, and the rule that matches also decides the object's
            // position in the list.
            if (objectsObject != null) {
                val relatedJobs = ArrayList<Job>()
                val items = objectsObject.getJSONArray(1)
                var i = 0
                val count = items.length()
                while (i < count) {
                    val obj = items.getJSONObject(i)
                    val job = Job()
                    job.setJobId(obj.getString("objectId"))
                    if (!obj.isNull("content")) {
                        job.setTitle(obj.getString("content"))
                    }
                    job.setLocation(obj.getString("displayName"))
                    job.setType(obj.getString("url"))

                    if (obj.getString("objectType") == "BADGE") {
                        val userId = result.getOwner()?.getIdentifier()
                        if (userId == SecurePrefs.getInstance().getString("userId")) {
                            job.setDepartment("you")
                        } else {
                            job.setDepartment("others")
                        }
                        job.setFeatured(true)
                        relatedJobs.add(job)
                    } else if (result.getOwner() != null && result.getOwner()
                            .getIdentifier() == SecurePrefs.getInstance()
                            .getString("userId") && result.getCategory() == "FOLLOW"
                    ) {
                        job.setDepartment("you")
                        // When the owner is the current user and the verb is FOLLOW, every
                        // non-badge object is inserted at index 0, so inputs [A, B, C] come out as
                        // [C, B, A].
                        relatedJobs.add(0, job)
                    } else if (job.getJobId() == SecurePrefs.getInstance()
                            .getString("userId") && result.getCategory() == "FOLLOW"
                    ) {
                        job.setDepartment("you")
                        job.setLocation("You")
                        // Example: verb FOLLOW, owner not the user, objects [A, B] where B's
                        // objectId is the userId. A is appended, then B is put in front, giving
                        // [B, A].
                        relatedJobs.add(0, job)
                    } else {
                        job.setDepartment(obj.getString("objectType"))
                        relatedJobs.add(job)
                    }
                    // The job is already in relatedJobs, and later setters change it through the
                    // same reference.
                    if (!obj.isNull("image")) {
                        val image = obj.getJSONObject("image")
                        job.setLevel(image.getString("url"))
                    }
                    job.setStages(
                        parseComments(obj.getJSONObject(commentsKey), commentsKey)
                    )
                    job.setInterviewers(
                        parseComments(obj.getJSONObject(likesKey), likesKey)
                    )
                    job.setScreeners(
                        parseComments(obj.getJSONObject(sharesKey), sharesKey)
                    )
                    if (!obj.isNull("tags")) {
                        val tagObject = obj.getJSONObject("tags")
                        if (!tagObject.isNull("details")) {
                            val details = tagObject.getJSONArray("details")
                            val tagsArray = details.getJSONArray(1)
                            val tags = ArrayList<Binding>()
                            for (j in 0 until tagsArray.length()) {
                                val tagObj = tagsArray.getJSONObject(j)
                                val tagBinding = Binding()
                                tagBinding.setKey(tagObj.getString("name"))
                                val tagValue =
                                    tagObj.getJSONObject("createdOn")
                                tagBinding.setBinding(LocalizedDate(tagValue))
                                tags.add(tagBinding)
                            }
                            job.setAttachments(tags)
                        }
                    }
                    i++
                }
                // The list is set only after the whole loop, so a throw in any element discards
                // every related job, including those already built.
                result.setRelatedJobs(relatedJobs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * parseComments builds ListItems from a comments, likes or shares object, with type choosing
     * the extra fields. Comments read content, siblingId, parent, rating, age, type and likes,
     * shares read shareWithType and shareWith, and every type reads optional createdOn and author.
     * It returns null for a null object, for totalItems 0 or missing, or when details[1] cannot be
     * read. A JSONException inside the loop returns the items built before the failure.
     */
    private fun parseComments(
        activityObject: JSONObject?, type: String
    ): List<ListItem>? {
        var comments: ArrayList<ListItem>? = null
        if (activityObject != null) {
            try {
                if (activityObject.getInt("totalItems") == 0) {
                    return null
                }
                val details = activityObject.getJSONArray("details")
                // Entries sit at index 1 of details, as in the actors and tags arrays.
                val commentArray = details.getJSONArray(1)
                comments = ArrayList()
                var i = 0
                val count = commentArray.length()
                while (i < count) {
                    val obj = commentArray.getJSONObject(i)
                    val comment = ListItem()
                    if (type == commentsKey) {
                        comment.setContent(obj.getString("content"))
                        comment.setSiblingId(obj.getString("siblingId"))
                        comment.setParent(obj.getString("parent"))
                        comment.setRating(obj.getString("rating"))
                        val age = obj.getJSONObject("age")
                        comment.setAge(formatAge(age))
                        comment.setType(obj.getString("type"))
                        val likers =
                            ArrayList<MediaTrack>()
                        // When likes.totalItems is 0, details is not read and the likers list
                        // stays empty rather than null.
                        if (obj.getJSONObject("likes").getInt("totalItems") != 0) {
                            val likeDetails: JSONArray =
                                obj.getJSONObject("likes").getJSONArray("details")
                            val likeArray: JSONArray = likeDetails.getJSONArray(1)
                            for (j in 0 until likeArray.length()) {
                                val likerTrack = MediaTrack()
                                val likeObject: JSONObject = likeArray.getJSONObject(j)
                                val likerAuthor: JSONObject = likeObject.getJSONObject("author")
                                likerTrack.setIdentifier(likerAuthor.getString("internalId"))
                                likerTrack.setStreamUrl(likerAuthor.getString("name"))
                                likerTrack.setAlbumName(likerAuthor.getJSONObject("image").getString("url"))
                                // The current user's own like is flagged instead of listed
                                if (likerTrack.getIdentifier() == preferences.getString("userId")) {
                                    // Example: three likes, one of them by the current user, give
                                    // liked true and two entries in likers.
                                    comment.setLiked(true)
                                } else {
                                    likers.add(likerTrack)
                                }
                            }
                        }
                        comment.setLikes(likers)
                    }
                    if (!obj.isNull("createdOn")) {
                        val createdOn = obj.getJSONObject("createdOn")
                        comment.setCreatedOn(LocalizedDate(createdOn))
                    }
                    // A track is created for every item but attached only when author is present,
                    // so author can remain unset.
                    val commenter = MediaTrack()
                    if (!obj.isNull("author")) {
                        val authorObject = obj.getJSONObject("author")
                        commenter.setIdentifier(authorObject.getString("internalId"))
                        if (!authorObject.isNull("image")) {
                            commenter.setAlbumName(
                                authorObject.getJSONObject("image").getString("url")
                            )
                        }
                        commenter.setStreamUrl(authorObject.getString("name"))
                        comment.setAuthor(commenter)
                    }
                    // Only share items read shareWithType and a required shareWith object, whose
                    // image is optional.
                    if (type == sharesKey) {
                        comment.setShareWithType(obj.getString("shareWithType"))
                        val shareWith =
                            MediaTrack()
                        val shareWithObject: JSONObject = obj.getJSONObject("shareWith")
                        shareWith.setIdentifier(shareWithObject.getString("internalId"))
                        if (!shareWithObject.isNull("image")) {
                            shareWith.setAlbumName(
                                shareWithObject.getJSONObject("image").getString("url")
                            )
                        }
                        shareWith.setStreamUrl(shareWithObject.getString("name"))
                        comment.setShareWith(
                            shareWith
                        )
                    }
                    comments.add(comment)
                    i++
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return comments
    }

    /**
     * formatAge picks only the largest nonzero unit, checking weeks, then days, hours and minutes.
     * It chooses the singular or plural string by whether the count exceeds 1, replaces that
     * unit's token with the count, and then appends a space and the "ago" string. All four keys
     * are read before anything is appended, so a missing key returns an empty string. Only a null
     * input returns null.
     */
    private fun formatAge(ageObject: JSONObject?): String? {
        var formatedAge: StringBuffer? = null
        if (ageObject != null) {
            formatedAge = StringBuffer()
            try {
                val days = ageObject.getInt("days")
                val hours = ageObject.getInt("hrs")
                val minutes = ageObject.getInt("min")
                val weeks = ageObject.getInt("weeks")
                if (weeks > 0) {
                    var unit: String? =
                        if (weeks > 1) AppshellConfiguration.getInstance()
                            .spcActivity.getString(R.string.week_p_ago) else AppshellConfiguration.getInstance().spcActivity.getString(
                            R.string.week_ago
                        )
                    unit = unit!!.replace("%%W%%", "" + weeks)
                    formatedAge.append(" $unit")
                } else if (days > 0) {
                    var unit: String? =
                        if (days > 1) AppshellConfiguration.getInstance()
                            .spcActivity.getString(R.string.day_p_ago) else AppshellConfiguration.getInstance().spcActivity.getString(
                            R.string.day_ago
                        )
                    unit = unit!!.replace("%%D%%", "" + days)
                    formatedAge.append(unit)
                } else if (hours > 0) {
                    var unit: String? =
                        if (hours > 1) AppshellConfiguration.getInstance()
                            .spcActivity.getString(R.string.hour_p_ago) else AppshellConfiguration.getInstance().spcActivity.getString(
                            R.string.hour_ago
                        )
                    unit = unit!!.replace("%%H%%", "" + hours)
                    formatedAge.append(unit)
                } else if (minutes > 0) {
                    var unit: String? =
                        if (minutes > 1) AppshellConfiguration.getInstance()
                            .spcActivity.getString(R.string.min_p_ago) else AppshellConfiguration.getInstance().spcActivity.getString(
                            R.string.min_ago
                        )
                    unit = unit!!.replace("%%M%%", "" + minutes)
                    formatedAge.append(" $unit")
                } else {
                    formatedAge.append(
                        AppshellConfiguration.getInstance()
                            .spcActivity.getString(R.string.education_ago_status)
                    )
                }
                formatedAge.append(
                    " " + AppshellConfiguration.getInstance()
                        .spcActivity.getString(R.string.ago)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        var returnString: String? = null
        if (formatedAge != null) {
            returnString = formatedAge.toString()
        }
        return returnString
    }

    /**
     * isKnownObjectType runs a linear, case-sensitive exact match over
     * AppShellConstants.objectTypes and returns false when that collection is empty.
     */
    private fun isKnownObjectType(objectType: String): Boolean {
        for (type in AppShellConstants.objectTypes) {
            if (objectType == type) {
                return true
            }
        }
        return false
    }
}
