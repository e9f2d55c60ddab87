/*
 * Turns one page of a JSON activity feed into a SearchResults2 that holds one JobFolder per
 * accepted entry, and hands it to the superclass's callback inside a Message. render reads the
 * page metadata and walks the entry list. For each entry it sets action flags, drops entries whose
 * object type is not in AppShellConstants.objectTypes, and fills in actors, owner, the main object
 * as a Job and any related objects. parseActivities turns each comments, likes or shares block
 * into a list of ListItem. The current user's id is read from SecurePrefs once, at construction,
 * and is used to relabel that user as "You" and to tag items "you". Success is posted with arg1
 * 183; the failure sentinel or a JSONException posts arg1 9.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;
import app.model2.Binding;
import app.model2.Job;
import app.model2.JobFolder;
import app.model2.JsonUtils;
import app.model2.ListItem;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import app.model2.SearchResults2;

import com.garrinix.util.AppShellConstants;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits the callback field that receives results, and the formatLongDuration and
 * formatShortDuration helpers used below to turn "age" objects into text.
 */
public class ActivityFeedParser extends RemainingTimeFormatter {


    /**
     * Log tag passed to LogUtil.logLong when an optional block fails to read.
     */
    private final String tag = ActivityFeedParser.class.getSimpleName();

    private SecurePrefs prefs;

    /**
     * The stored user id is read once here, so a later change to the "userId" preference is not
     * seen by this instance.
     */
    public ActivityFeedParser(Handler.Callback mCallback) {
        super(mCallback);
        prefs = SecurePrefs.getInstance();
        // currentUserId has no initializer, so assigning it here is not overwritten by field
        // initialization, even though the field is declared further down.
        currentUserId = prefs.getString("userId");
    }

    /**
     * These three strings serve both as the JSON keys that render reads and as the mode selector
     * that parseActivities compares by equals. Changing one value changes both the key that is
     * looked up and the branch that is taken.
     */
    private String comments = "comments";
    private String likes = "likes";
    private String shares = "shares";
    private String currentUserId;

    /**
     * Posts arg1 9 for the failure sentinel, arg1 183 with the results otherwise, and arg1 9
     * when a JSONException escapes the parse.
     */
    @Override
    public void render(Object rawObject) {
        // Precondition: rawObject must be a String or null. Any other type throws
        // ClassCastException before the try block is entered.
        String jsonstr = (String) rawObject;

        Message mMessage = null;
        // The sentinel is checked before any parsing, so a failed request never reaches the JSON
        // parser.
        if (jsonstr != null && jsonstr.equals("API_Failed_Error")) {
            mMessage = new Message();
            mMessage.arg1 = 9;
            this.callback.handleMessage(mMessage);
            return;
        }
        // The variables from here down are declared outside the entry loop and reused. activityJob
        // is replaced with a new Job for each entry that has an object, and the folder only
        // receives it inside that branch.
        List<JobFolder> jobs = new ArrayList<>();
        SearchResults2 jobSearchResults = new SearchResults2();
        Binding activityFile;
        JSONObject actorJobj = null;
        Job activityJob = null;
        List<Binding> binding;
        List<MediaTrack> actorsList;
        HashMap<String, String> kalturaVideoIds = null;

        // Any JSONException not caught by an inner block aborts the whole page, including entries
        // already parsed, and the failure code is sent instead.
        try {
            // With a null payload, parsing is skipped and a 183 message is still posted, carrying
            // an empty job list and whatever defaults SearchResults2 starts with.
            if (jsonstr != null) {
                JSONObject msgJsonBody;
                msgJsonBody = new JSONObject(jsonstr);
                // Every one of these six keys is required. A missing one throws JSONException and
                // the whole page is reported as failure. The keys map as follows: totalItems to
                // pageSize, totalPageItems to offset, totalPages to totalCount.
                jobSearchResults.setHasMore(msgJsonBody.getBoolean("nextPage"));
                jobSearchResults.setFetchedAt(msgJsonBody.getLong("lastAccessedToken"));
                jobSearchResults.setCursor(msgJsonBody.getString("nextPageToken"));
                jobSearchResults.setPageSize(msgJsonBody.getInt("totalItems"));
                jobSearchResults.setOffset(msgJsonBody.getInt("totalPageItems"));
                jobSearchResults.setTotalCount(msgJsonBody.getInt("totalPages"));

                // Lists in this payload arrive wrapped in an array, with the items at index 1. The
                // same getJSONArray(1) step recurs for actions, actors, objects, details and
                // likes.
                JSONArray jobLaunchArr = msgJsonBody.getJSONArray("asEntryDetails").getJSONArray(1);

                for (int index = 0; index < jobLaunchArr.length(); index++) {
                    JobFolder job = new JobFolder();
                    actorsList = new ArrayList<>();
                    JSONObject jobJobj = jobLaunchArr.getJSONObject(index);

                    // An entry without "actions" throws outside any inner try, which aborts the
                    // page.
                    JSONArray actionsArr = jobJobj.getJSONArray("actions").getJSONArray(1);

                    // A break out of this labeled block jumps past jobs.add at the end, so the
                    // entry is left out of the results entirely.
                    selection:
                    {

                        // Flags are set as follows: SHARE sets starred, COMMENT sets shared, LIKE
                        // sets archived. For example, actions ["LIKE","COMMENT"] set archived and
                        // shared and leave enabled as it was; an empty actions list clears
                        // enabled.
                        if (actionsArr.length() > 0) {
                            for (int j = 0; j < actionsArr.length(); j++) {
                                if (actionsArr.get(j).toString().equals("SHARE"))
                                    job.setStarred(true);
                                if (actionsArr.get(j).toString().equals("COMMENT")) {
                                    job.setShared(true);
                                }
                                if (actionsArr.get(j).toString().equals("LIKE"))
                                    job.setArchived(true);
                            }
                            // Enabled is only ever cleared here, never set. The check runs
                            // once all actions have been read.
                            if (!(job.isArchived() || job.isShared() || job.isStarred()))
                                job.setEnabled(false);
                        } else
                            job.setEnabled(false);

                        // Stays null when the entry has no "object". The entry is then kept, but
                        // no Job is attached to it.
                        JSONObject objDetailsJobj = null;

                        // Entries whose object type is not supported are skipped
                        try {
                            // isNull is true for both a missing key and a JSON null. If the cast
                            // fails, objDetailsJobj stays null. If only "objectType" is missing,
                            // the exception is logged after objDetailsJobj was already assigned,
                            // so the entry is not skipped here.
                            if (!jobJobj.isNull("object")) {
                                objDetailsJobj = (JSONObject) jobJobj.get("object");
                                if (!isKnownObjectType(objDetailsJobj.getString("objectType")))
                                    break selection;
                            }
                        } catch (Exception ex) {
                            LogUtil.logLong(tag, ex.toString());
                        }

                        JSONArray entriesJobjs = null;

                        // If "objects" is present but is not an array, the failed cast is logged
                        // and the entry simply gets no related jobs.
                        try {
                            if (!jobJobj.isNull("objects")) {
                                entriesJobjs = (JSONArray) jobJobj.get("objects");
                            }
                        } catch (Exception ex) {
                            LogUtil.logLong(tag, ex.toString());
                        }

                        // "verb" and "age" are required. The same age object is formatted twice,
                        // once in the long form and once in the short form.
                        job.setCategory(jobJobj.getString("verb"));
                        job.setCode(formatLongDuration(jobJobj.getJSONObject("age")));
                        job.setRegion(formatShortDuration(jobJobj.getJSONObject("age")));
                        // A present "target" must carry both targetId and displayName.
                        if (!jobJobj.isNull("target")) {
                            JSONObject jobjectObj = jobJobj.getJSONObject("target");
                            MediaTrack targetlist = new MediaTrack();
                            targetlist.setIdentifier(jobjectObj.getString("targetId"));
                            targetlist.setStreamUrl(jobjectObj.getString("displayName"));
                            job.setManager(targetlist);
                        }

                        if (jobJobj.has("id") && !jobJobj.isNull("id"))
                            job.setName(jobJobj.getString("id"));


                        /* Actors of the activity; the current user is listed first as "You" */

                        try {
                            // The whole actors block sits in one try. If any actor fails, for
                            // example one that has no "image", setReviewers is never reached and
                            // the folder gets no reviewers, even though some actors were already
                            // parsed.
                            if (jobJobj.has("actors") && !jobJobj.isNull("actors")) {
                                JSONArray innerarr = (JSONArray) jobJobj.get("actors");
                                if (innerarr != null) {
                                    innerarr = innerarr.getJSONArray(1);
                                    for (int inner = 0; inner < innerarr.length(); inner++) {
                                        MediaTrack fav = new MediaTrack();
                                        JSONObject innerobj = innerarr.getJSONObject(inner);
                                        fav.setIdentifier(innerobj.getString("internalId"));
                                        String name = innerobj.getString("name");
                                        // The current user is moved to the front and renamed. For
                                        // example, actors [A, me, B] become [me, A, B], with me
                                        // shown as "You". If several actors match, the last one
                                        // read ends up first.
                                        if (fav.getIdentifier().equals(currentUserId)) {
                                            actorsList.add(0, fav);
                                            name = "You";
                                        } else
                                            actorsList.add(fav);
                                        // The name is set after the actor has been added. This is
                                        // fine because the list holds the same object.
                                        fav.setStreamUrl(name);
                                        JSONObject imgJobj = innerobj.getJSONObject("image");
                                        fav.setAlbumName(imgJobj.getString("url"));
                                    }

                                    job.setReviewers(actorsList);
                                }
                            }
                        } catch (Exception ex) {
                            // A malformed actors list is ignored
                        }

                        // The single "actor" becomes the folder's owner. Unlike actors, it is read
                        // outside any inner try, so a missing internalId or name aborts the whole
                        // page. Only its image is optional.
                        if (!jobJobj.isNull("actor")) {
                            actorJobj = (JSONObject) jobJobj.get("actor");
                            if (actorJobj != null) {
                                MediaTrack owneractor = new MediaTrack();
                                owneractor.setIdentifier(actorJobj.getString("internalId"));
                                owneractor.setStreamUrl(actorJobj.getString("name"));
                                if (!actorJobj.isNull("image")) {
                                    JSONObject ownerimgJobj = actorJobj.getJSONObject("image");
                                    owneractor.setAlbumName(ownerimgJobj.getString("url"));
                                }
                                job.setOwner(owneractor);
                            }
                        }

                        // The main object builds a Job in several stages. First come the raw
                        // attribute maps and fields, then a department from the verb and the
                        // user's identity, then per-type overrides, and finally the comments,
                        // likes, shares and tags blocks.
                        if (objDetailsJobj != null) {
                            activityJob = new Job();
                            // Each non-null value in additionalData is stored as text through
                            // String.valueOf. Numbers keep their printed form and nested objects
                            // become JSON text. These attributes are read back later, for example
                            // "reqNm" for REQUISITION_CANDIDATE.
                            JSONObject activityItemAdditionDetailsJobj = (JSONObject) JsonUtils.getObject("additionalData", objDetailsJobj);

                            if (activityItemAdditionDetailsJobj != null) {
                                Iterator<?> keys = activityItemAdditionDetailsJobj.keys();

                                while (keys.hasNext()) {
                                    String key = (String) keys.next();
                                    try {
                                        if (activityItemAdditionDetailsJobj.isNull(key)) {
                                            continue;
                                        }
                                        Object object = activityItemAdditionDetailsJobj.get(key);
                                        activityJob.putAttribute(key, String.valueOf(object));
                                    } catch (org.json.JSONException e) {
                                        continue;
                                    }
                                }
                            }

                            // Unlike additionalData, null values are not skipped here. A JSON null
                            // is stored as the text "null".
                            JSONObject activityItemAdditionDetailsJobj1 = (JSONObject) JsonUtils.getObject("reqIdsMap", objDetailsJobj);

                            if (activityItemAdditionDetailsJobj1 != null) {
                                Iterator<String> keys = activityItemAdditionDetailsJobj1.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    try {
                                        activityJob.putExtra(key, String.valueOf(activityItemAdditionDetailsJobj1.get(key)));
                                    } catch (org.json.JSONException e) {
                                        continue;
                                    }
                                }
                            }


                            if (!objDetailsJobj.isNull("fileType")) {
                                activityJob.setCreatedAt(objDetailsJobj.getString("fileType"));
                            }

                            // getInt accepts a number or a numeric string. Any other value throws,
                            // which aborts the page.
                            if (!objDetailsJobj.isNull("fileSize")) {
                                activityJob.setOpenings(objDetailsJobj.getInt("fileSize"));
                            }

                            if (!objDetailsJobj.isNull("previewURL")) {
                                activityJob.setUpdatedAt(objDetailsJobj.getString("previewURL"));
                            }


                            // objectId, displayName and url are required for the main object.
                            // objectId is later compared with currentUserId.
                            activityJob.setJobId(objDetailsJobj.getString("objectId"));


                            if (!objDetailsJobj.isNull("content")) {
                                activityJob.setTitle(objDetailsJobj.getString("content"));
                            }

                            activityJob.setLocation(objDetailsJobj.getString("displayName"));
                            activityJob.setType(objDetailsJobj.getString("url"));

                            // When "inReplyTo" is present, all four of its keys must be present.
                            if (!objDetailsJobj.isNull("inReplyTo")) {
                                JSONObject inReplyToJobj = objDetailsJobj.getJSONObject("inReplyTo");
                                activityJob.setSalaryRange(inReplyToJobj.getString("displayName"));
                                activityJob.setCurrency(inReplyToJobj.getString("objectType"));
                                activityJob.setExperienceLevel(inReplyToJobj.getString("objectId"));
                                activityJob.setEducation(inReplyToJobj.getString("ownerId"));

                            }

                            // This is the first pass at the department. For a BADGE, it is "you"
                            // when the owner is the current user and "others" otherwise, and the
                            // item is featured. For a FOLLOW verb, it is "you" when the owner or
                            // the followed object is the current user, and in the second case the
                            // location becomes "You". In every other case it is the object type.
                            // The chain below can overwrite this value.
                            if (objDetailsJobj.getString("objectType").equals("BADGE")) {

                                if (job.getOwner() != null && job.getOwner().getIdentifier().equals(currentUserId))
                                    activityJob.setDepartment("you");
                                else activityJob.setDepartment("others");

                                activityJob.setFeatured(true);
                            }

                            else if (job.getOwner() != null && job.getOwner().getIdentifier().equals(currentUserId) && job.getCategory().equals("FOLLOW")) {
                                activityJob.setDepartment("you");
                            } else {
                                if (activityJob.getJobId().equals(currentUserId) && job.getCategory().equals("FOLLOW")) {
                                    activityJob.setDepartment("you");
                                    activityJob.setLocation("You");
                                } else {
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                }
                            }

                            if (!objDetailsJobj.isNull("image")) {
                                JSONObject objectJobj = objDetailsJobj.getJSONObject("image");
                                activityJob.setLevel(objectJobj.getString("url"));
                            }


                            // This is the second pass by object type. It replaces the department
                            // set above for ROCKSTAR and VIDEOCONTENT, and it sets the object type
                            // again for the requisition, offer and event types. The owner changed
                            // here is the same object held by the folder, so renaming it to "You"
                            // shows on the folder too.
                            if (objDetailsJobj.getString("objectType").equals("ROCKSTAR")) {
                                MediaTrack owner = job.getOwner();
                                // For ROCKSTAR, the object id, not the owner, decides the outcome.
                                // A profile that belongs to the current user becomes "you" with
                                // the owner renamed; any other becomes "others". The location is
                                // cleared in both cases.
                                if (activityJob.getJobId().equals(currentUserId)) {
                                    if (owner != null)
                                        owner.setStreamUrl("You");
                                    activityJob.setDepartment("you");
                                } else {
                                    activityJob.setDepartment("others");
                                }
                                activityJob.setLocation("");
                            }

                            else if (objDetailsJobj.getString("objectType").equals("JOBOFFER")) {
                                // The department ends up as the object type whether or not the
                                // owner is the current user; only the owner's display name
                                // differs. The same pattern repeats for the three requisition
                                // types and EVENT.
                                MediaTrack owner = job.getOwner();
                                if (owner != null && owner.getIdentifier().equals(currentUserId)) {
                                    owner.setStreamUrl("You");
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                } else
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                activityJob.setLocation(activityJob.getLocation());
                                if (owner != null)
                                    owner.setAlbumName(owner.getAlbumName());
                            } else if (objDetailsJobj.getString("objectType").equals("JOBREQUISITION")) {
                                MediaTrack owner = job.getOwner();
                                if (owner != null && owner.getIdentifier().equals(currentUserId)) {
                                    owner.setStreamUrl("You");
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                } else
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                activityJob.setLocation(activityJob.getLocation());
                                if (owner != null)
                                    owner.setAlbumName(owner.getAlbumName());
                            } else if (objDetailsJobj.getString("objectType").equals("REQUISITION_CANDIDATE")) {
                                MediaTrack owner = job.getOwner();
                                if (owner != null && owner.getIdentifier().equals(currentUserId)) {
                                    owner.setStreamUrl("You");
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                } else
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                // The location is replaced with the "reqNm" attribute that was
                                // read from additionalData above.
                                activityJob.setLocation(activityJob.getAttribute("reqNm"));
                                if (owner != null)
                                    owner.setAlbumName(owner.getAlbumName());
                            } else if (objDetailsJobj.getString("objectType").equals("REQUISITION_POSTED")) {
                                MediaTrack owner = job.getOwner();
                                if (owner != null && owner.getIdentifier().equals(currentUserId)) {
                                    owner.setStreamUrl("You");
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                } else
                                    activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                activityJob.setLocation(activityJob.getLocation());
                                if (owner != null)
                                    owner.setAlbumName(owner.getAlbumName());
                            } else if (objDetailsJobj.getString("objectType").equals("EVENT")) {
                                MediaTrack owner = job.getOwner();
                                // For EVENT, the owner is only relabelled when one exists; the
                                // department is set only in that case.
                                if (owner != null) {
                                    if (owner.getIdentifier().equals(currentUserId)) {
                                        owner.setStreamUrl("You");
                                        activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                    } else
                                        activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                    owner.setAlbumName(owner.getAlbumName());
                                }
                                activityJob.setLocation(activityJob.getLocation());
                            } else if (objDetailsJobj.getString("objectType").equals("VIDEOCONTENT")) {

                                // The video metadata keys are each optional. They are stored into
                                // Job fields as follows: the content id goes to status, the vendor
                                // to category, the name to summary, the content category to owner,
                                // and the embed code to deadline.
                                activityJob.setDepartment(objDetailsJobj.getString("objectType"));
                                if (!objDetailsJobj.isNull("videoContentMetadata")) {
                                    JSONObject videoObject = objDetailsJobj.getJSONObject("videoContentMetadata");

                                    if (!videoObject.isNull("videoContentSabaId")) {
                                        activityJob.setRegion(videoObject.getString("videoContentSabaId"));
                                    }

                                    if (!videoObject.isNull("vendorType")) {
                                        activityJob.setCategory(videoObject.getString("vendorType"));
                                    }

                                    if (!videoObject.isNull("videoContentId")) {
                                        activityJob.setStatus(videoObject.getString("videoContentId"));
                                    }

                                    if (!videoObject.isNull("videoContentName")) {
                                        activityJob.setSummary(videoObject.getString("videoContentName"));

                                    }
                                    if (!videoObject.isNull("videoContentCategory")) {
                                        activityJob.setOwner(videoObject.getString("videoContentCategory"));

                                    }

                                    if (!videoObject.isNull("uploadType")) {
                                        activityJob.setPostedBy(videoObject.getString("uploadType"));
                                    }

                                    if (!videoObject.isNull("embedCode")) {
                                        activityJob.setDeadline(videoObject.getString("embedCode"));
                                    }
                                    // Content ids from a KALTURA vendor, matched ignoring case,
                                    // are collected as map keys with null values. The map is
                                    // created at most once per render call, and a repeated id
                                    // collapses into one key.
                                    if (activityJob.getCategory() != null && activityJob.getCategory().equalsIgnoreCase("KALTURA")) {
                                        if (null == kalturaVideoIds)
                                            kalturaVideoIds = new HashMap<>();
                                        if (activityJob.getStatus() != null)
                                            kalturaVideoIds.put(activityJob.getStatus(), null);
                                    }
                                }
                            }

                            // All three blocks must be present on the object, or the page aborts
                            // here. parseActivities itself returns null when a block has zero
                            // totalItems.
                            activityJob.setStages(parseActivities(objDetailsJobj.getJSONObject(comments), comments));
                            activityJob.setInterviewers(parseActivities(objDetailsJobj.getJSONObject(likes), likes));
                            activityJob.setScreeners(parseActivities(objDetailsJobj.getJSONObject(shares), shares));

                            if (!objDetailsJobj.isNull("tags")) {
                                JSONObject tagsObj = objDetailsJobj.getJSONObject("tags");
                                if (!tagsObj.isNull("details")) {
                                    // Each attachment needs a "name" and a "createdOn" date
                                    // object. The date object is handed whole to LocalizedDate.
                                    JSONArray attachments = tagsObj.getJSONArray("details").getJSONArray(1);
                                    binding = new ArrayList<>();
                                    for (int attachmentVideo = 0; attachmentVideo < attachments.length(); attachmentVideo++) {

                                        JSONObject attachmntObj = attachments.getJSONObject(attachmentVideo);
                                        activityFile = new Binding();
                                        activityFile.setKey(attachmntObj.getString("name"));
                                        JSONObject createdJobObject = attachmntObj.getJSONObject("createdOn");
                                        LocalizedDate createdDate = new LocalizedDate(createdJobObject);
                                        activityFile.setBinding(createdDate);
                                        binding.add(activityFile);
                                    }
                                    activityJob.setAttachments(binding);
                                }
                            }

                            job.setJob(activityJob);
                        }

                        // Related objects get the same maps and basic fields as the main object.
                        // They get no file fields and no per-type second pass, and the department
                        // rules also decide each object's position in relatedJobs.
                        if (entriesJobjs != null) {
                            List<Job> relatedJobs = new ArrayList<>();
                            // The raw "objects" array is replaced by its inner list at index 1.
                            entriesJobjs = entriesJobjs.getJSONArray(1);

                            for (int i = 0; i < entriesJobjs.length(); i++) {
                                JSONObject item = entriesJobjs.getJSONObject(i);
                                Job relatedJob = new Job();
                                JSONObject itemAdditionDetails = (JSONObject) JsonUtils.getObject("additionalData", item);

                                if (itemAdditionDetails != null) {
                                    Iterator<?> keys_value = itemAdditionDetails.keys();
                                    while (keys_value.hasNext()) {
                                        String key = (String) keys_value.next();
                                        try {
                                            if (itemAdditionDetails.isNull(key)) {
                                                continue;
                                            }
                                            Object object = itemAdditionDetails.get(key);
                                            relatedJob.putAttribute(key, String.valueOf(object));
                                        } catch (org.json.JSONException e) {
                                            continue;
                                        }
                                    }
                                }

                                JSONObject itemAddtionalDetails1 = (JSONObject) JsonUtils.getObject("reqIdsMap", item);
                                if (itemAddtionalDetails1 != null) {
                                    Iterator<String> keys = itemAddtionalDetails1.keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        try {
                                            relatedJob.putExtra(key, String.valueOf(itemAddtionalDetails1.get(key)));
                                        } catch (org.json.JSONException e) {
                                            continue;
                                        }
                                    }
                                }
                                relatedJob.setJobId(item.getString("objectId"));
                                if (!item.isNull("content")) {
                                    relatedJob.setTitle(item.getString("content"));
                                }
                                relatedJob.setLocation(item.getString("displayName"));
                                relatedJob.setType(item.getString("url"));

                                // Badges are appended in order. Under a FOLLOW verb where the
                                // owner is the current user, every object is inserted at the
                                // front, so objects [A, B, C] end up as [C, B, A]. If instead only
                                // the followed object matches the user, only that object moves to
                                // the front: [X, me, Y] becomes [me, X, Y].
                                if (item.getString("objectType").equals("BADGE")) {
                                    if (job.getOwner() != null && job.getOwner().getIdentifier().equals(currentUserId))
                                        relatedJob.setDepartment("you");
                                    else relatedJob.setDepartment("others");

                                    relatedJob.setFeatured(true);
                                    relatedJobs.add(relatedJob);
                                } else if (job.getOwner() != null && job.getOwner().getIdentifier().equals(currentUserId) && job.getCategory().equals("FOLLOW")) {
                                    relatedJob.setDepartment("you");
                                    relatedJobs.add(0, relatedJob);
                                } else {
                                    if (relatedJob.getJobId().equals(currentUserId) && job.getCategory().equals("FOLLOW")) {
                                        relatedJob.setDepartment("you");
                                        relatedJob.setLocation("You");
                                        relatedJobs.add(0, relatedJob);
                                    } else {
                                        relatedJob.setDepartment(item.getString("objectType"));
                                        relatedJobs.add(relatedJob);
                                    }
                                }

                                // The object has already been added to the list, so the setters
                                // below still change the entry that the list holds.
                                if (!item.isNull("image")) {
                                    JSONObject progLogoObj = item.getJSONObject("image");
                                    relatedJob.setLevel(progLogoObj.getString("url"));
                                }

                                // As for the main object, a missing comments, likes or shares
                                // block aborts the page.
                                relatedJob.setStages(parseActivities(item.getJSONObject(comments), comments));
                                relatedJob.setInterviewers(parseActivities(item.getJSONObject(likes), likes));
                                relatedJob.setScreeners(parseActivities(item.getJSONObject(shares), shares));

                                if (!item.isNull("tags")) {
                                    JSONObject tagsObj = item.getJSONObject("tags");
                                    if (!tagsObj.isNull("details")) {
                                        JSONArray attachments = tagsObj.getJSONArray("details").getJSONArray(1);
                                        binding = new ArrayList<>();
                                        for (int attachmentVideo = 0; attachmentVideo < attachments.length(); attachmentVideo++) {

                                            JSONObject attachmntObj = attachments.getJSONObject(attachmentVideo);
                                            activityFile = new Binding();
                                            activityFile.setKey(attachmntObj.getString("name"));
                                            JSONObject createdJobObject = attachmntObj.getJSONObject("createdOn");
                                            LocalizedDate createdDate = new LocalizedDate(createdJobObject);
                                            activityFile.setBinding(createdDate);
                                            binding.add(activityFile);
                                        }
                                        relatedJob.setAttachments(binding);
                                    }
                                }
                                if (!item.isNull("inReplyTo")) {
                                    JSONObject inReplyTo = item.getJSONObject("inReplyTo");
                                    relatedJob.setSalaryRange(inReplyTo.getString("displayName"));
                                    relatedJob.setCurrency(inReplyTo.getString("objectType"));
                                    relatedJob.setExperienceLevel(inReplyTo.getString("objectId"));
                                    relatedJob.setEducation(inReplyTo.getString("ownerId"));
                                }
                            }

                            job.setRelatedJobs(relatedJobs);
                        }
                        // Only reached when the entry was not dropped by the break above, so the
                        // folder order follows the feed order among the accepted entries.
                        jobs.add(job);
                    }
                }
            }
            // Also reached when jsonstr was null, in which case an empty list is posted.
            jobSearchResults.setJobs(jobs);
            mMessage = new Message();
            mMessage.obj = jobSearchResults;
            mMessage.arg1 = 183;
            if (this.callback != null) {
                this.callback.handleMessage(mMessage);
            }
        } catch (JSONException e) {
            // After this catch the failure code is posted, without results.
            e.printStackTrace();
            // Only JSONException lands here. Other runtime errors outside the inner catch blocks,
            // such as a failed cast of "actor", propagate to the caller, and no message is posted.
            if (this.callback != null) {
                mMessage = new Message();
                mMessage.arg1 = 9;
                this.callback.handleMessage(mMessage);
            }
        }

    }

    /**
     * Builds one ListItem per entry in a block's details list. Every kind reads createdOn and
     * author when they are present. "comments" also reads text, rating, age, type and likers, and
     * "shares" also reads the share target. It returns null when the block is null or its
     * totalItems is 0. On a JSONException, it returns whatever was built before the failure: for
     * example, totalItems 3 with a bad second entry yields a list holding only the first.
     */
    private List<ListItem> parseActivities(JSONObject commentsJSONObj, String name) {
        JSONArray commentsList;
        JSONObject objJbjs;
        List<ListItem> list = null;
        ListItem comments = null;
        List<MediaTrack> likedActivities;
        MediaTrack critique;

        try {
            // A missing totalItems throws and is caught below, so the result is null. A count of 0
            // also gives null rather than an empty list, even if details holds entries.
            if (commentsJSONObj != null && commentsJSONObj.getInt("totalItems") != 0) {
                commentsList = commentsJSONObj.getJSONArray("details").getJSONArray(1); // 'details'
                if (commentsList != null) {
                    list = new ArrayList<>();
                    for (int i = 0; i < commentsList.length(); i++) {
                        objJbjs = commentsList.getJSONObject(i);
                        comments = new ListItem();

                        // The local variable named comments hides the field, so this.comments is
                        // needed to compare against the key string rather than the ListItem.
                        if (name.equals(this.comments)) {
                            comments.setContent(objJbjs.getString("content"));
                            comments.setSiblingId(objJbjs.getString("siblingId"));
                            comments.setParent(objJbjs.getString("parent"));
                            comments.setRating(objJbjs.getString("rating"));

                            JSONObject ageObj = objJbjs.getJSONObject("age");
                            comments.setAge(formatLongDuration(ageObj));
                            comments.setType(objJbjs.getString("type"));
                            likedActivities = new ArrayList<>();
                            // The current user's own like is not added to the likers list; it sets
                            // the liked flag instead. For example, likers [me, A] give liked true
                            // and likes [A]. Each liker's author image is required here, unlike
                            // elsewhere in this class.
                            if (!(objJbjs.getJSONObject("likes").getInt("totalItems") == 0)) {
                                JSONArray critiques = objJbjs.getJSONObject("likes").getJSONArray("details").getJSONArray(1);

                                for (int j = 0; j < critiques.length(); j++) {
                                    critique = new MediaTrack();
                                    JSONObject criticObj = critiques.getJSONObject(j);
                                    JSONObject critObj = criticObj.getJSONObject("author");
                                    critique.setIdentifier(critObj.getString("internalId"));
                                    critique.setStreamUrl(critObj.getString("name"));
                                    critique.setAlbumName(critObj.getJSONObject("image").getString("url"));
                                    if (critique.getIdentifier().equals(currentUserId))
                                        comments.setLiked(true);
                                    else likedActivities.add(critique);
                                }
                            }
                            comments.setLikes(likedActivities);
                        }
                        if (!objJbjs.isNull("createdOn")) {
                            JSONObject crteObj = objJbjs.getJSONObject("createdOn");
                            LocalizedDate createdDate = new LocalizedDate(crteObj);
                            comments.setCreatedOn(createdDate);
                        }
                        // An actor object is created for every entry, but it is attached only when
                        // "author" is present.
                        MediaTrack entActor = new MediaTrack();
                        if (!objJbjs.isNull("author")) {
                            JSONObject objectJbjs = objJbjs.getJSONObject("author");
                            entActor.setIdentifier(objectJbjs.getString("internalId"));
                            if (!objectJbjs.isNull("image")) {
                                JSONObject profImgJbjs = objectJbjs.getJSONObject("image");
                                entActor.setAlbumName(profImgJbjs.getString("url"));
                            }
                            entActor.setStreamUrl(objectJbjs.getString("name"));
                            comments.setAuthor(entActor);
                        }
                        if (name.equals(shares)) {
                            // For shares, shareWithType and shareWith are both required; a missing
                            // one ends the loop and the partial list is returned.
                            comments.setShareWithType(objJbjs.getString("shareWithType"));
                            MediaTrack entShareWith = new MediaTrack();
                            JSONObject objectJbjs = objJbjs.getJSONObject("shareWith");
                            entShareWith.setIdentifier(objectJbjs.getString("internalId"));
                            if (!objectJbjs.isNull("image")) {
                                JSONObject profImgJbjs = objectJbjs.getJSONObject("image");
                                entShareWith.setAlbumName(profImgJbjs.getString("url"));
                            }
                            entShareWith.setStreamUrl(objectJbjs.getString("name"));
                            comments.setShareWith(entShareWith);
                        }
                        list.add(comments);

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return list;
    }


    /**
     * Matches exactly, with case, against each entry of AppShellConstants.objectTypes in turn, and
     * returns at the first match.
     */
    private boolean isKnownObjectType(String objectType) {
        for (int i = 0; i < AppShellConstants.objectTypes.length; i++) {
            if (objectType.equals(AppShellConstants.objectTypes[i]))
                return true;
        }
        return false;
    }
}
