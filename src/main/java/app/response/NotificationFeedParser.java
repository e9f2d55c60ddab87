/*
 * Turns a JSON notification feed string into a PagedResult of TaskItem entries and passes it to
 * the inherited callback in a Message. A failure marker string instead yields a Message with arg1
 * 57 and no object, and a null string sends nothing. Each entry that has an event is checked
 * against the feature flags from the shared configuration and dropped when its verb or object type
 * belongs to a feature that is off. The remaining entries are copied field by field into
 * TaskItems. Any JSONException, including a required key being absent, abandons the whole page and
 * no Message is sent.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.FeatureFlags;
import app.model2.JsonUtils;
import app.model2.MediaTrack;
import app.model2.PagedResult;
import app.model2.TaskItem;
import com.garrinix.util.AppshellConfiguration;

public class NotificationFeedParser extends RemainingTimeFormatter {
	/**
	 * When true, the success Message carries arg1 999; otherwise arg1 keeps its default.
	 */
	private boolean urgent = false;

	public NotificationFeedParser(Handler.Callback instanceremaintime) {
		super(instanceremaintime);

	}

	@Override
	public void render(Object data) {

		String result = (String) data;
		Message message = null;
		// The marker is compared before any parsing, so it is never fed to the JSON parser.
		if (result != null && result.equals("API_Failed_Error")) {
			message = new Message();
			message.arg1 = 57;
			message.obj = null;
			callback.handleMessage(message);
		} else if (null != result) {
			try {
				PagedResult feed = new PagedResult();

				JSONObject alertcen = new JSONObject(result);
				// The entries are read from index 1 of the alertDetails array, not from the array
				// itself; a shorter array throws and drops the page.
				JSONArray alertdetails = alertcen.getJSONArray("alertDetails").getJSONArray(1);

				// The cursors, the nextPage flag and lastAccessedToken are required, because
				// getString, getBoolean and getLong throw when a key is absent.
				feed.setNextCursor(alertcen.getString("nextPageToken"));
				feed.setHasMore(alertcen.getBoolean("nextPage"));
				feed.setCursor(alertcen.getString("prevPageToken"));
				feed.setLastAccessedToken(alertcen.getLong("lastAccessedToken"));
				// Declared outside the loop but assigned a new MediaTrack for each entry, so
				// entries never share an actor.
				MediaTrack actor;
				List<TaskItem> feedItems = new ArrayList<>();
				for (int i = 0; i < alertdetails.length(); i++) {
					JSONObject object = alertdetails.getJSONObject(i);

					// Entries whose event is missing or JSON null are skipped and do not appear in
					// the page.
					if (!object.isNull("event")) {
						JSONObject event = object.getJSONObject("event");
						JSONObject eventJsonObject = event.getJSONObject("object");
						FeatureFlags funcBean = AppshellConfiguration.getInstance().getFuncBean();

						// Skip notifications that belong to features which are turned off
						if (!event.isNull("verb")) {
							String verb = event.getString("verb");

							// Example: verb GOALAPPROVAL with goals disabled skips the entry; with
							// goals enabled, or with a verb not listed here, the entry goes on to
							// the object type check.
							if ((verb.equals("TASKAPPROVAL") && !funcBean.isTasksEnabled())
									|| (verb.equals("GOALAPPROVAL") && !funcBean.isGoalsEnabled())
									|| (verb.equals("GOALADDITIONAPPROVAL")
											&& !funcBean.isGoalsEnabled())) {
								continue;
							}
						}
						TaskItem taskItem = new TaskItem();

						if (!eventJsonObject.isNull("objectType")) {
							String objectType = eventJsonObject.getString("objectType");

							// Same check per object type: FILE, URL, VIDEO, VIDEOCONTENT and
							// PERSON all depend on the resource flag, so turning it off drops all
							// five kinds. An object type not listed here passes.
							if ((objectType.equals("JOBOFFER") && !funcBean.isRecruitingEnabled())
									|| (objectType.equals("PAGE") && !funcBean.isPageEnabled())
									|| (objectType.equals("URL") && !funcBean.isResourceEnabled())
									|| (objectType.equals("FILE") && !funcBean.isResourceEnabled())
									|| (objectType.equals("IDEA") && !funcBean.isIdeasAvailable())
									|| (objectType.equals("ISSUE") && !funcBean.isIssuesAvailable())
									|| (objectType.equals("CHECKLIST") && !funcBean.isLearningEnabled())
									|| (objectType.equals("LEARNERREGISTRATION") && !funcBean.isLearningEnabled())
									|| (objectType.equals("REGISTRATIONMODULE") && !funcBean.isLearningEnabled())
									|| (objectType.equals("VIDEO") && !funcBean.isResourceEnabled())
									|| (objectType.equals("BLOGPOST") && !funcBean.isBlogAvailable())
									|| (objectType.equals("DISCUSSION") && !funcBean.isDiscussionForumAvailable())
									|| (objectType.equals("PERSON") && !funcBean.isResourceEnabled())
									|| (objectType.equals("LEARNERTRANSCRIPT")
											&& !funcBean.isLearningEnabled())
									|| (objectType.equals("VIDEOCONTENT") && !funcBean.isResourceEnabled())
									|| (objectType.equals("JOBREQUISITION") && !funcBean.isRecruitingEnabled())
									|| (objectType.equals("GROUP") && !funcBean.isGroupsAvailable())
									|| (objectType.equals("GOALASSIGNMENT")
											&& !funcBean.isGoalsEnabled())) {
								continue;
							}
							// Stored only after the filter has passed.
							taskItem.setObjectType(objectType);
						}

						if (!eventJsonObject.isNull("description")) {
							String eventTitle = eventJsonObject.getString("description");
							taskItem.setDescription(eventTitle);
						}
						if (!eventJsonObject.isNull("objectId")) {
							String objectId = eventJsonObject.getString("objectId");
							taskItem.setObjectId(objectId);
						}

						Object detailObj = JsonUtils.getObject("additionalDetail", eventJsonObject);

						if (detailObj != null) {

							JSONObject jsonObject = (JSONObject) detailObj;
							// Copies each additional detail key as a string attribute; a key whose
							// value getString rejects is skipped without affecting the others.
							Iterator<String> keys = jsonObject.keys();

							while (keys.hasNext()) {
								String key = keys.next();
								try {
									taskItem.putAttribute(key, jsonObject.getString(key));
								} catch (JSONException e) {
									continue;
								}
							}
						}

						// From here on, displayName, id, messageType, publishedOn, updated,
						// actions, age and the actor's internalId, name and image are required: a
						// missing one throws and loses the whole page, not just this entry.
						String objectTitle = eventJsonObject.getString("displayName");

						taskItem.setDisplayName(objectTitle);

						String taskitemId = object.getString("id");
						taskItem.setId(taskitemId);

						// Subject and display name both take the object's displayName.
						taskItem.setSubject(eventJsonObject.getString("displayName"));

						String messageType = object.getString("messageType");
						taskItem.setMessageType(messageType);

						if (!object.isNull("type")) {
							String type = object.getString("type");
							taskItem.setType(type);
						}

						if (!object.isNull("readOn")) {
							JSONObject readon = object.getJSONObject("readOn");
							taskItem.setReadOn(readon);
							if (readon == null)
								taskItem.setRead(false);
							else
								taskItem.setRead(true);
						}

						if (!object.isNull("recipientId")) {
							String recipientId = object.getString("recipientId");
							taskItem.setRecipientId(recipientId);
						}
						if (!event.isNull("verb")) {
							String actionString = event.getString("verb");
							taskItem.setVerb(actionString);
						}

						taskItem.setPublishedOn(object.getJSONObject("publishedOn"));
						taskItem.setUpdated(object.getJSONObject("updated"));

						if (!object.isNull("actionTaken")) {
							// Only the action field of actionTaken is kept, as the item's status.
							String action = object.getJSONObject("actionTaken").getString("action");
							taskItem.setStatus(action);
						}
						// Actions also come from index 1 of their array; an empty list is stored
						// rather than leaving the list unset.
						JSONArray actionList = object.getJSONArray("actions").getJSONArray(1);
						List<String> actionStringList = new ArrayList<>();
						if (actionList.length() != 0) {
							for (int j = 0; j < actionList.length(); j++) {
								actionStringList.add(actionList.getString(j));
							}
						}
						taskItem.setActionList(actionStringList);

						JSONObject age = object.getJSONObject("age");
						// The formatted age comes from the inherited formatShortDuration, while
						// the raw weeks, days, hrs, min and sec counts are stored separately.
						taskItem.setAge(formatShortDuration(age));
						taskItem.setWeeks(age.getInt("weeks"));
						taskItem.setDays(age.getInt("days"));
						taskItem.setHours(age.getInt("hrs"));
						taskItem.setMinutes(age.getInt("min"));
						taskItem.setSeconds(age.getInt("sec"));

						JSONObject actor1 = event.getJSONObject("actor");
						actor = new MediaTrack();
						// guid is optional for the actor but required for each recipient below.
						if (!actor1.isNull("guid"))
							actor.setArtistName(actor1.getString("guid"));
						actor.setIdentifier(actor1.getString("internalId"));
						actor.setStreamUrl(actor1.getString("name"));
						actor.setAlbumName(actor1.getString("image"));
						taskItem.setActor(actor);

						// A target, when present, must carry displayName, objectId and objectType.
						if (!event.isNull("target")) {
							JSONObject target = event.getJSONObject("target");

							taskItem.setTargetDisplayName(target.getString("displayName"));
							taskItem.setTargetObjectId(target.getString("objectId"));
							taskItem.setTargetObjectType(target.getString("objectType"));
						}

						if (!event.isNull("recipients")) {
							JSONArray recipients = null;

							List<MediaTrack> mediaTrackssongs = new ArrayList<>();
							// Recipients are read from index 1 of the recipients array, and each
							// one maps to its own MediaTrack in array order.
							recipients = event.getJSONArray("recipients").getJSONArray(1);

							for (int j = 0; j < recipients.length(); j++) {
								MediaTrack mtracks = new MediaTrack();
								JSONObject jobj = recipients.getJSONObject(j);

								mtracks.setArtistName(jobj.getString("guid"));
								mtracks.setIdentifier(jobj.getString("internalId"));
								mtracks.setStreamUrl(jobj.getString("name"));
								mtracks.setAlbumName(jobj.getString("image"));
								mediaTrackssongs.add(mtracks);
							}
							taskItem.setRecipients(mediaTrackssongs);
						}

						// Reached only by entries that passed both feature filters.
						feedItems.add(taskItem);
					}
				}

				feed.setItems(feedItems);
				message = new Message();
				message.obj = feed;
				if (urgent) {
					message.arg1 = 999;
				}
				// The callback is called directly on the current thread, not posted through a
				// Handler queue.
				callback.handleMessage(message);
			} catch (JSONException e) {
				// On a parse failure the stack trace is printed and the callback is not called for
				// this page.
				e.printStackTrace();
			}
		}

	}

}
