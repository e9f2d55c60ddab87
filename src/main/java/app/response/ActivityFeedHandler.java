/*
 * Turns one activity-feed JSON string into a JobFolder and hands it to the callback inherited from
 * RemainingTimeFormatter. render reads the action list into flags and checks the main object's
 * type against AppShellConstants.objectTypes. It then fills the owner, target, reviewers, a main
 * Job and related Jobs, calling parseItems for each job's comments, likes and shares. The current
 * user's id, read from SecurePrefs under "userId", decides which people are renamed "You", which
 * entries move to the front and which department a job gets. Lists in the payload are wrapped, so
 * their entries sit at index 1 of an outer array.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.util.AppShellConstants;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.SecurePrefs;

import app.handler.RemainingTimeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model2.Binding;
import app.model2.Job;
import app.model2.JobFolder;
import app.model2.JsonUtils;
import app.model2.ListItem;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;

/**
 * An instance is built with one callback and one showAll value and can render any number of
 * payloads, because render keeps all its working state in locals and never changes a field.
 */
public class ActivityFeedHandler extends RemainingTimeFormatter {

    /**
     * Supplies the current user's id to parseItems and to the reviewer loop; render's other user
     * checks call SecurePrefs.getInstance() each time instead.
     */
    private SecurePrefs prefs;
    /**
     * The three key fields are used both as JSON property names on each object and as the mode
     * parseItems switches on, so changing one value changes both uses.
     */
    private String likesKey = "likes";
    private String commentsKey = "comments";
    private String sharesKey = "shares";
    /**
     * Copied into the folder's pinned flag by render; nothing else reads it.
     */
    private boolean showAll;

    public ActivityFeedHandler(Handler.Callback callback, boolean showAll) {
        super(callback);
        prefs = SecurePrefs.getInstance();
        this.showAll = showAll;
    }

    /**
     * Builds ListItems from a comments, likes or shares group shaped as totalItems plus details,
     * with the entries at index 1 of details. It returns null when the group is null or totalItems
     * is 0, so callers get null rather than an empty list for an empty group. A JSONException
     * stops the loop and is only logged, so any items parsed before the bad entry are still
     * returned.
     */
    private List<ListItem> parseItems(JSONObject jsonObject, String key) {
        List<ListItem> items = null;
        if (jsonObject != null) {
            try {
                int total = jsonObject.getInt("totalItems");
                if (total == 0) {
                    return items;
                }
                JSONArray array = jsonObject.getJSONArray("details");
                array = array.getJSONArray(1);
                if (array == null) {
                    return items;
                }
                items = new ArrayList<ListItem>();
                for (int index = 0; index < array.length(); index++) {
                    JSONObject item = array.getJSONObject(index);
                    ListItem listItem = new ListItem();
                    // Only comments carry text, rating, age and their own likes; content,
                    // siblingId, parent, rating, age, type and likes must all be present, or the
                    // JSONException ends the loop.
                    if (key.equals(commentsKey)) {
                        listItem.setContent(item.getString("content"));
                        listItem.setSiblingId(item.getString("siblingId"));
                        listItem.setParent(item.getString("parent"));
                        listItem.setRating(item.getString("rating"));
                        listItem.setAge(formatLongDuration(item.getJSONObject("age")));
                        listItem.setType(item.getString("type"));

                        ArrayList<MediaTrack> likes = new ArrayList<>();
                        // Likes use the same wrapped form. The current user's own like sets the
                        // liked flag and is left out of the list, so likes by [me, A, B] give
                        // liked=true and likes [A, B].
                        if (item.getJSONObject("likes").getInt("totalItems") != 0) {
                            JSONArray likesArray = item.getJSONObject("likes").getJSONArray("details");
                            likesArray = likesArray.getJSONArray(1);
                            for (int index1 = 0; index1 < likesArray.length(); index1++) {
                                MediaTrack mediaTrack = new MediaTrack();
                                JSONObject likeObj = likesArray.getJSONObject(index1).getJSONObject("author");
                                mediaTrack.setIdentifier(likeObj.getString("internalId"));
                                mediaTrack.setStreamUrl(likeObj.getString("name"));
                                mediaTrack.setAlbumName(likeObj.getJSONObject("image").getString("url"));
                                if (mediaTrack.getIdentifier().equals(prefs.getString("userId"))) {
                                    listItem.setLiked(true);
                                } else {
                                    likes.add(mediaTrack);
                                }
                            }
                        }
                        listItem.setLikes(likes);
                    }
                    // createdOn and author are optional for every kind of item, and so is the
                    // author image, but an author that is present needs internalId and name.
                    if (!item.isNull("createdOn")) {
                        JSONObject createdOn = item.getJSONObject("createdOn");
                        listItem.setCreatedOn(new LocalizedDate(createdOn));
                    }
                    MediaTrack author = new MediaTrack();
                    if (!item.isNull("author")) {
                        JSONObject authorObj = item.getJSONObject("author");
                        author.setIdentifier(authorObj.getString("internalId"));
                        if (!authorObj.isNull("image")) {
                            author.setAlbumName(authorObj.getJSONObject("image").getString("url"));
                        }
                        author.setStreamUrl(authorObj.getString("name"));
                        listItem.setAuthor(author);
                    }
                    // Shares also require shareWithType and a shareWith object carrying internalId
                    // and name.
                    if (key.equals(sharesKey)) {
                        listItem.setShareWithType(item.getString("shareWithType"));
                        MediaTrack shareWith = new MediaTrack();
                        JSONObject shareWithObj = item.getJSONObject("shareWith");
                        shareWith.setIdentifier(shareWithObj.getString("internalId"));
                        if (!shareWithObj.isNull("image")) {
                            shareWith.setAlbumName(shareWithObj.getJSONObject("image").getString("url"));
                        }
                        shareWith.setStreamUrl(shareWithObj.getString("name"));
                        listItem.setShareWith(shareWith);
                    }
                    items.add(listItem);
                }
            } catch (JSONException exp) {
                exp.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Linear exact-match scan; render uses it to drop payloads whose main object type is not
     * listed.
     */
    private boolean isKnownObjectType(String type) {
        for (int index = 0; index < AppShellConstants.objectTypes.length; index++) {
            if (type.equals(AppShellConstants.objectTypes[index])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void render(Object data) {
        String jsonString = (String) data;
        JobFolder jobFolder = new JobFolder();
        // The folder is marked deleted from the start and nothing in render clears that flag.
        jobFolder.setDeleted(true);
        jobFolder.setPinned(showAll);
        if (jsonString != null) {
            try {
                JSONArray objects = null;
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray itemsArray = jsonObject.optJSONArray("actions");
                JSONObject reviewObject = null;
                JSONArray currentContent = null;
                // Only the entry at index 1 of "actions" is read, so a missing array or one with
                // fewer than two entries counts as no actions.
                if (itemsArray != null && itemsArray.length() > 1) {
                    currentContent = itemsArray.optJSONArray(1);
                }
                if (currentContent != null && currentContent.length() > 0) {
                    for (int index = 0; index < currentContent.length(); index++) {
                        String current = currentContent.optString(index, "");
                        // Each action sets its own flag independently (SHARE sets starred, COMMENT
                        // sets shared, LIKE sets archived), and unrecognised strings are ignored.
                        if (current.equals("SHARE")) {
                            jobFolder.setStarred(true);
                        }
                        if (current.equals("COMMENT")) {
                            jobFolder.setShared(true);
                        }
                        if (current.equals("LIKE")) {
                            jobFolder.setArchived(true);
                        }
                    }

                    // Enabled is cleared when no entry sets any of the three flags.
                    if (!(jobFolder.isArchived() || jobFolder.isShared() || jobFolder.isStarred())) {
                        jobFolder.setEnabled(false);
                    }
                } else {
                    // A missing or empty action list also clears enabled.
                    jobFolder.setEnabled(false);
                }
                try {
                    // A main object whose objectType is not in the known list ends render here,
                    // with no refreshState and no message. If "object" is absent or is not a
                    // JSONObject, the exception is only logged, reviewObject stays null and the
                    // main job is skipped.
                    reviewObject = (JSONObject) jsonObject.get("object");
                    if (!isKnownObjectType(reviewObject.getString("objectType"))) {
                        return;
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

                try {
                    // objects is optional; a value that is not a JSONArray is logged and treated
                    // as absent.
                    if (jsonObject.has("objects")) {
                        objects = (JSONArray) jsonObject.get("objects");
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                // verb becomes the folder category, which the FOLLOW checks further down compare
                // against.
                Object category = JsonUtils.getObject("verb", jsonObject);
                if (category != null) {
                    jobFolder.setCategory((String) category);
                }
                // The age object is formatted by the inherited formatLongDuration and stored as
                // the folder code.
                JSONObject age = (JSONObject) JsonUtils.getObject("age", jsonObject);
                if (age != null) {
                    jobFolder.setCode(formatLongDuration(age));
                }
                // A present target needs targetId and displayName; without a target the manager
                // stays unset.
                if (!jsonObject.isNull("target")) {
                    JSONObject target = jsonObject.getJSONObject("target");
                    MediaTrack mediaTrack = new MediaTrack();
                    mediaTrack.setIdentifier(target.getString("targetId"));
                    mediaTrack.setStreamUrl(target.getString("displayName"));
                    jobFolder.setManager(mediaTrack);
                }
                if (jsonObject.has("id") && !jsonObject.isNull("id")) {
                    jobFolder.setName(jsonObject.getString("id"));
                }
                try {
                    // The current user is renamed "You" and inserted at the front, while others
                    // keep payload order, so actors [A, me, B] give reviewers [me as You, A, B].
                    // Each actor needs an image; any failure here is logged and leaves reviewers
                    // unset for the whole folder.
                    if (jsonObject.has("actors")) {
                        JSONArray actorsArray = (JSONArray) jsonObject.get("actors");
                        if (actorsArray != null) {
                            actorsArray = actorsArray.getJSONArray(1);
                            List<MediaTrack> reviewers = new ArrayList<>();
                            for (int index = 0; index < actorsArray.length(); index++) {
                                MediaTrack mediaTrack = new MediaTrack();
                                JSONObject current = actorsArray.getJSONObject(index);
                                mediaTrack.setIdentifier(current.getString("internalId"));
                                String name = current.getString("name");
                                if (mediaTrack.getIdentifier().equals(prefs.getString("userId"))) {
                                    name = "You";
                                    reviewers.add(0, mediaTrack);
                                } else {
                                    reviewers.add(mediaTrack);
                                }
                                mediaTrack.setStreamUrl(name);
                                mediaTrack.setAlbumName(current.getJSONObject("image").getString("url"));
                            }
                            jobFolder.setReviewers(reviewers);
                        }
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

                // The owner must be set before the job blocks read it. Its image is optional here,
                // but internalId and name are not.
                if (!jsonObject.isNull("actor")) {
                    JSONObject actor = (JSONObject) jsonObject.get("actor");
                    if (actor != null) {
                        MediaTrack mediaTrack = new MediaTrack();
                        mediaTrack.setIdentifier(actor.getString("internalId"));
                        mediaTrack.setStreamUrl(actor.getString("name"));
                        if (!actor.isNull("image")) {
                            mediaTrack.setAlbumName(actor.getJSONObject("image").getString("url"));
                        }
                        jobFolder.setOwner(mediaTrack);
                    }
                }

                if (reviewObject != null) {
                    Job job = new Job();
                    // additionalData values become job attributes and reqIdsMap values become
                    // extras, both keyed by their JSON property names.
                    JSONObject additionalData = (JSONObject) JsonUtils.getObject("additionalData", reviewObject);
                    if (additionalData != null) {
                        Iterator<String> keys = additionalData.keys();
                        while (keys.hasNext()) {
                            String keyName = keys.next();
                            try {
                                job.putAttribute(keyName, additionalData.getString(keyName));
                            } catch (JSONException ignored) {
                                // unreadable entries are skipped
                            }
                        }
                    }
                    if (!reviewObject.isNull("fileType")) {
                        job.setCreatedAt(reviewObject.getString("fileType"));
                    }
                    if (!reviewObject.isNull("previewURL")) {
                        job.setUpdatedAt(reviewObject.getString("previewURL"));
                    }
                    additionalData = (JSONObject) JsonUtils.getObject("reqIdsMap", reviewObject);
                    if (additionalData != null) {
                        Iterator<String> keys = additionalData.keys();
                        while (keys.hasNext()) {
                            String keyName = keys.next();
                            try {
                                job.putExtra(keyName, additionalData.getString(keyName));
                            } catch (JSONException ignored) {
                                // unreadable entries are skipped
                            }
                        }
                    }
                    // objectId, displayName and url are required; a missing one aborts render
                    // through the outer catch.
                    job.setJobId(reviewObject.getString("objectId"));
                    if (!reviewObject.isNull("content")) {
                        job.setTitle(reviewObject.getString("content"));
                    }
                    job.setLocation(reviewObject.getString("displayName"));
                    job.setType(reviewObject.getString("url"));
                    // A BADGE gets department "you" when the owner is the current user, otherwise
                    // "others", and is marked featured. Under a FOLLOW verb, another type gets
                    // "you" when either the owner or the object itself is the current user; the
                    // second case also sets the location to "You". Otherwise the department is the
                    // objectType.
                    boolean isBadge = reviewObject.getString("objectType").equals("BADGE");
                    if (isBadge) {
                        if (jobFolder.getOwner() != null && jobFolder.getOwner().getIdentifier().equals(SecurePrefs.getInstance().getString("userId"))) {
                            job.setDepartment("you");
                        } else {
                            job.setDepartment("others");
                        }
                        job.setFeatured(true);
                    } else {
                        if (jobFolder.getOwner() != null && jobFolder.getOwner().getIdentifier().equals(SecurePrefs.getInstance().getString("userId")) && jobFolder.getCategory().equals("FOLLOW")) {
                            job.setDepartment("you");
                        } else if (job.getJobId().equals(SecurePrefs.getInstance().getString("userId")) && jobFolder.getCategory().equals("FOLLOW")) {
                            job.setDepartment("you");
                            job.setLocation("You");
                        } else {
                            job.setDepartment(reviewObject.getString("objectType"));
                        }
                    }
                    if (!reviewObject.isNull("image")) {
                        job.setLevel(reviewObject.getJSONObject("image").getString("url"));
                    }
                    // Type-specific overrides run after the general rule. For ROCKSTAR the object
                    // id decides the outcome. With verb FOLLOW and objectId equal to the user's
                    // id, the general rule sets department "you" and location "You"; this block
                    // then renames the owner "You", keeps "you" and sets the location to "".
                    if (reviewObject.getString("objectType").equals("ROCKSTAR")) {
                        MediaTrack actor = jobFolder.getOwner();
                        if (job.getJobId().equals(SecurePrefs.getInstance().getString("userId"))) {
                            if (actor != null) {
                                actor.setStreamUrl("You");
                            }
                            job.setDepartment("you");
                        } else {
                            job.setDepartment("others");
                        }
                        job.setLocation("");
                    } else if (reviewObject.getString("objectType").equals("JOBOFFER")) {
                        MediaTrack actor = jobFolder.getOwner();
                        if (actor != null && actor.getIdentifier().equals(SecurePrefs.getInstance().getString("userId"))) {
                            actor.setStreamUrl("You");
                            job.setDepartment(reviewObject.getString("objectType"));
                        } else {
                            job.setDepartment(reviewObject.getString("objectType"));
                        }

                        job.setLocation(job.getLocation());
                        if (actor != null) {
                            actor.setAlbumName(actor.getAlbumName());
                        }
                    } else if (reviewObject.getString("objectType").equals("JOBREQUISITION")) {
                        MediaTrack actor = jobFolder.getOwner();
                        if (actor != null && actor.getIdentifier().equals(SecurePrefs.getInstance().getString("userId"))) {
                            actor.setStreamUrl("You");
                            job.setDepartment(reviewObject.getString("objectType"));
                        } else {
                            job.setDepartment(reviewObject.getString("objectType"));
                        }

                        job.setLocation(job.getLocation());
                        if (actor != null) {
                            actor.setAlbumName(actor.getAlbumName());
                        }
                    }

                    // comments, likes and shares must each exist as objects. Their parsed lists,
                    // or null for empty groups, go to stages, interviewers and screeners.
                    job.setStages(parseItems(reviewObject.getJSONObject(commentsKey), commentsKey));
                    job.setInterviewers(parseItems(reviewObject.getJSONObject(likesKey), likesKey));
                    job.setScreeners(parseItems(reviewObject.getJSONObject(sharesKey), sharesKey));
                    // Each non-null field of videoContentMetadata is copied into its own job
                    // field; absent or null fields leave the job untouched.
                    if (!reviewObject.isNull("videoContentMetadata")) {
                        JSONObject postObject = reviewObject.getJSONObject("videoContentMetadata");
                        if (!postObject.isNull("videoContentSabaId")) {
                            job.setRegion(postObject.getString("videoContentSabaId"));
                        }
                        if (!postObject.isNull("vendorType")) {
                            job.setCategory(postObject.getString("vendorType"));
                        }
                        if (!postObject.isNull("videoContentId")) {
                            job.setStatus(postObject.getString("videoContentId"));
                        }
                        if (!postObject.isNull("videoContentName")) {
                            job.setSummary(postObject.getString("videoContentName"));
                        }
                        if (!postObject.isNull("videoContentCategory")) {
                            job.setOwner(postObject.getString("videoContentCategory"));
                        }
                        if (!postObject.isNull("uploadType")) {
                            job.setPostedBy(postObject.getString("uploadType"));
                        }
                        if (!postObject.isNull("embedCode")) {
                            job.setDeadline(postObject.getString("embedCode"));
                        }
                    }
                    // Tags are optional, but each listed tag needs a name and a createdOn object,
                    // which become the binding's key and value.
                    if (!reviewObject.isNull("tags")) {
                        JSONObject tagGroup = reviewObject.getJSONObject("tags");
                        if (!tagGroup.isNull("details")) {
                            JSONArray tagArray = tagGroup.getJSONArray("details");
                            tagArray = tagArray.getJSONArray(1);
                            List<Binding> attachments = new ArrayList<>();
                            for (int index = 0; index < tagArray.length(); index++) {
                                JSONObject currentTag = tagArray.getJSONObject(index);
                                Binding binding = new Binding();
                                binding.setKey(currentTag.getString("name"));
                                binding.setBinding(new LocalizedDate(currentTag.getJSONObject("createdOn")));
                                attachments.add(binding);
                            }
                            job.setAttachments(attachments);
                        }

                    }

                    // The job is attached only after all its parts have parsed; an exception above
                    // leaves the folder without it and ends render.
                    jobFolder.setJob(job);
                }
                // Related objects follow the main object's department rules, but without the type
                // overrides, additionalData, reqIdsMap or video fields. Entries given "you" are
                // inserted at the front, so for objects [X, Y, Z] where only Y is the current user
                // under FOLLOW, the result is [Y, X, Z]. Several such entries end up in reverse
                // payload order.
                if (objects != null) {
                    List<Job> relatedJobs = new ArrayList<>();
                    objects = objects.getJSONArray(1);
                    for (int index = 0; index < objects.length(); index++) {
                        JSONObject object = objects.getJSONObject(index);
                        Job job = new Job();
                        job.setJobId(object.getString("objectId"));
                        if (!object.isNull("content")) {
                            job.setTitle(object.getString("content"));
                        }
                        job.setLocation(object.getString("displayName"));
                        job.setType(object.getString("url"));
                        boolean isBadge = object.getString("objectType").equals("BADGE");
                        if (isBadge) {
                            if (jobFolder.getOwner() != null && jobFolder.getOwner().getIdentifier().equals(SecurePrefs.getInstance().getString("userId"))) {
                                job.setDepartment("you");
                            } else {
                                job.setDepartment("others");
                            }
                            job.setFeatured(true);
                            relatedJobs.add(job);
                        } else {
                            if (jobFolder.getOwner() != null && jobFolder.getOwner().getIdentifier().equals(SecurePrefs.getInstance().getString("userId")) && jobFolder.getCategory().equals("FOLLOW")) {
                                job.setDepartment("you");
                                relatedJobs.add(0, job);
                            } else if (job.getJobId().equals(SecurePrefs.getInstance().getString("userId")) && jobFolder.getCategory().equals("FOLLOW")) {
                                job.setDepartment("you");
                                job.setLocation("You");
                                relatedJobs.add(0, job);
                            } else {
                                job.setDepartment(object.getString("objectType"));
                                relatedJobs.add(job);
                            }
                        }

                        // Image, comments, likes, shares and tags follow the main job's rules. The
                        // job is already in relatedJobs, so these setters change the listed
                        // instance.
                        if (!object.isNull("image")) {
                            job.setLevel(object.getJSONObject("image").getString("url"));
                        }
                        job.setStages(parseItems(object.getJSONObject(commentsKey), commentsKey));
                        job.setInterviewers(parseItems(object.getJSONObject(likesKey), likesKey));
                        job.setScreeners(parseItems(object.getJSONObject(sharesKey), sharesKey));

                        if (!object.isNull("tags")) {
                            JSONObject tagGroup = object.getJSONObject("tags");
                            if (!tagGroup.isNull("details")) {
                                JSONArray tagArray = tagGroup.getJSONArray("details");
                                tagArray = tagArray.getJSONArray(1);
                                ArrayList<Binding> attachments = new ArrayList<>();
                                for (int subIndex = 0; subIndex < tagArray.length(); subIndex++) {
                                    JSONObject currentTag = tagArray.getJSONObject(subIndex);
                                    Binding binding = new Binding();
                                    binding.setKey(currentTag.getString("name"));
                                    binding.setBinding(new LocalizedDate(currentTag.getJSONObject("createdOn")));
                                    attachments.add(binding);
                                }
                                job.setAttachments(attachments);
                            }

                        }
                    }
                    // relatedJobs is set only when objects was present; a JSONException in any
                    // entry aborts render before this point.
                    jobFolder.setRelatedJobs(relatedJobs);
                }
            } catch (JSONException exp) {
                exp.printStackTrace();
                return;
            }
        }
        // The activity's state is refreshed before the callback runs, and this step is also
        // reached when the input string is null.
        AppshellConfiguration.getInstance().getSpcActivity().refreshState();
        // With no callback, the folder is dropped after the refresh.
        Message message = new Message();
        message.obj = jobFolder;
        message.arg1 = 1;
        if (callback != null) {
            callback.handleMessage(message);
        }
    }
}
