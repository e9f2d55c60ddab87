/*
 * Parses a task detail response into a PagedItems that holds two counts, the list of task users
 * and a UserProfile built from the task fields and permitted actions. The result goes to the
 * callback with arg1 129. Parsing fills pagedItems step by step, and the message is sent after the
 * try block. A JSONException therefore still delivers the object with whatever was set before the
 * failure.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model2.CheckinUser;
import app.model2.LocalizedDate;
import app.model2.PagedItems;
import app.model2.UserProfile;
import app.handler.RemainingTimeFormatter;

public class TaskDetailHandler extends RemainingTimeFormatter {
	
	public TaskDetailHandler(Handler.Callback callback) {
		super(callback);
	}
	
	@Override
	public void render(Object object) {
		
		String result = (String) object;		
		PagedItems pagedItems = new PagedItems();
		
		try {
			JSONObject mainDTO = new JSONObject(result).getJSONObject("RestBrilalorTaskDTO");
			
			// The two counts are stored in the page number and total pages fields as written: the
			// attachments count and the comments count.
			pagedItems.setPageNumber(mainDTO.getInt("checkinAttachmentsCount"));
			pagedItems.setTotalPages(mainDTO.getInt("checkinCommentsCount"));			
			
			//brilalorUserDetail
			JSONArray brilalorUserDetail = mainDTO.getJSONArray("brilalorUserDetail").getJSONArray(1);
			// The users are the element at index 1 of brilalorUserDetail; items stay unset when it
			// is empty.
			if (brilalorUserDetail.length() > 0) {
				
				ArrayList<CheckinUser> userList = new ArrayList<CheckinUser>();
				
				for (int i = 0; i < brilalorUserDetail.length(); i++) {
					JSONObject jsonObject = brilalorUserDetail.getJSONObject(i);
					CheckinUser usr = new CheckinUser();
					
					// Every key read here must be present, or the exception stops the whole parse
					// at this user.
					usr.setFullName(jsonObject.getString("fullName"));
					usr.setImageUrl(jsonObject.getString("imageURL"));
					usr.setTaskId(jsonObject.getString("taskId"));
					usr.setUserId(jsonObject.getString("userId"));
					usr.setUserType(jsonObject.getString("userType"));
					usr.setWatchFlag(jsonObject.getBoolean("watchFlag"));
					
					userList.add(usr);
				}
				
				pagedItems.setItems(userList);
			}
			
			
			//brilalorTaskDetail
			JSONObject brilalorTaskDetail = mainDTO.getJSONObject("brilalorTaskDetail");
			// Task fields are copied into UserProfile setters as written, for example siloId into
			// nickname and subject into bio; all are required except dueDate.
			UserProfile userProfile = new UserProfile();
			
			userProfile.setNickname(brilalorTaskDetail.getString("siloId"));
			userProfile.setSessionId(brilalorTaskDetail.getString("siloName"));
			userProfile.setDisplayName(brilalorTaskDetail.getString("id"));
			userProfile.setToken(brilalorTaskDetail.getString("createdId"));
			userProfile.setUserName(brilalorTaskDetail.getString("ownerName"));
			userProfile.setMode(brilalorTaskDetail.getString("ownerId"));
			userProfile.setRegion(brilalorTaskDetail.getString("updatedBy"));
			userProfile.setVerified(brilalorTaskDetail.getBoolean("isPrivate"));	
			userProfile.setStatus(brilalorTaskDetail.getString("note"));
			userProfile.setWebsite(brilalorTaskDetail.getString("timeStamp"));
			userProfile.setBio(brilalorTaskDetail.getString("subject"));
			
			// The updated and created dates are wrapped in LocalizedDate and stored in the avatar
			// data and settings fields.
			LocalizedDate updatedOn = new LocalizedDate(brilalorTaskDetail.getJSONObject("updatedOn"));
			userProfile.setAvatarData(updatedOn);
			
			LocalizedDate createdOn = new LocalizedDate(brilalorTaskDetail.getJSONObject("createdOn"));
			userProfile.setSettings(createdOn);
			
			// dueDate is optional; when present, the LocalizedDate is built from its nested
			// DateWithLocale object and stored in preferences.
			if(!brilalorTaskDetail.isNull("dueDate")) {
				JSONObject dueDate = brilalorTaskDetail.getJSONObject("dueDate").getJSONObject("DateWithLocale");
				LocalizedDate transitionDate = new LocalizedDate(dueDate);					
				userProfile.setPreferences(transitionDate);
			}
			
			//actions
			JSONArray actions = mainDTO.getJSONArray("actions").getJSONArray(1);			
			
			// Each known action key sets one flag and unknown keys are ignored. UNWATCH and WATCH
			// both set muted (watchable), but only UNWATCH also sets blocked to false.
			for (int i = 0; i < actions.length(); i++) {
				
				// Each entry must carry an actionKey string; flags are only set here, so an action
				// missing from the list leaves its flag untouched.
				String action = actions.getJSONObject(i).getString("actionKey");
				
				if(action.equals("CAN_EDIT_CHECKIN")) {
					userProfile.setActive(true);
				} else if(action.equals("CAN_CHANGE_DUE_DATE")) {
					userProfile.setPremium(true);
				} else if(action.equals("CAN_MOVE_CHECKIN")) {
					userProfile.setBanned(true);
				} else if(action.equals("CAN_MARK_CHECKIN_PRIVATE")) {
					userProfile.setLocked(true);
				} else if(action.equals("CAN_ARCHIVE_CHECKIN")) {
					userProfile.setAdmin(true);
				} else if(action.equals("CAN_MODIFY_CHECKIN_ATTACHMENTS")) {
					userProfile.setDeleted(true);
				} else if(action.equals("CAN_MODIFY_CHECKIN_COMMENTS")) {
					userProfile.setPinned(true);
				} else if(action.equals("UNWATCH_CHECKIN")) {
					userProfile.setBlocked(false);
					userProfile.setMuted(true);
				} else if(action.equals("WATCH_CHECKIN")) {
					userProfile.setMuted(true);
				}
			}
			
			// The profile is attached only when every step above succeeded.
			pagedItems.setLinks(userProfile);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		
		// Runs whether or not parsing succeeded.
		Message message = new Message();
		// task detail loaded
		message.arg1 = 129;
		message.obj = pagedItems;

		callback.handleMessage(message);
	}
}
