/*
 * Parses a page of team members and caches the accumulated team list as JSON in SecurePrefs. With
 * a callback, the page goes to it; with none, thumbnails are preloaded and a local broadcast is
 * sent. teamType selects the cache keys (96 direct, 97 alternate), brameLia picks the
 * ASSIGN_LEARNING_ key variant, and pageNumber decides whether the cache is replaced or appended
 * to. render sends arg1 1 to the callback when parsing throws.
 */
package app.response;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.model2.JsonUtils;
import app.model2.RequisitionDetail;
import app.handler.RemainingTimeFormatter;

public class TeamMemberHandler extends RemainingTimeFormatter {
	
	/**
	 * Resolved once when the class loads, and used only as the context for the local broadcast.
	 */
	private static final SPCActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
	private int teamType;
	private int pageNumber;
	private boolean brameLia;
	
	/**
	 * @param teamType indicates type of team response
	 * @param pageNumber indicates current retrieved page
	 */
	public TeamMemberHandler(Handler.Callback callback, int teamType, int pageNumber, boolean brameLia) {
		super(callback);
		this.teamType = teamType;
		this.pageNumber = pageNumber;
		this.brameLia = brameLia;
	}
	
	@Override
	public void render(Object obj) {
		
		// A null response is ignored and no callback message is sent.
		if(obj == null) {
			return;
		}
		
		Message msg = new Message();
		try {
			parseTeamResponse((String)obj);
		} catch (Exception e) {
			e.printStackTrace();
			// error response
			msg.arg1 = 1;
		} finally {
			// arg1 stays 0 on success, so this only fires after an exception; the success message
			// is sent by parseTeamResponse itself.
			if(msg.arg1 == 1 && callback != null) {
				callback.handleMessage(msg);
			}
		}
	}
	
	private void parseTeamResponse(String response)
			throws Exception {
		SecurePrefs securePrefs = SecurePrefs.getInstance();
		JSONObject jsonObject = new JSONObject(response);
		// Team members are the element at index 1 of searchResults.
		JSONArray searchResultsArray = (JSONArray) JsonUtils.getObject("searchResults", jsonObject);
		JSONArray pendingReqArray = (JSONArray) searchResultsArray.get(1);
		ArrayList<RequisitionDetail> requisitionDetails = new ArrayList<RequisitionDetail>();
		
		for (int i = 0; i < pendingReqArray.length(); i++) {
			JSONObject basicProfile = pendingReqArray.getJSONObject(i).getJSONObject("basicProfile");
			RequisitionDetail requisitionDetail = new RequisitionDetail();
			requisitionDetail.setFirstName((String) JsonUtils.getObject("firstName", basicProfile));
			requisitionDetail.setLastName((String) JsonUtils.getObject("lastName", basicProfile));
			requisitionDetail.setFullName((String) JsonUtils.getObject("fullName", basicProfile));
			requisitionDetail.setPersonId((String) JsonUtils.getObject("personId", basicProfile));
			requisitionDetail.setEmail((String) JsonUtils.getObject("email", basicProfile));
			requisitionDetail.setPictureUrl((String) JsonUtils.getObject("pictureURL", basicProfile));
			requisitionDetail.setManagerId(JsonUtils.getString2("managerId", basicProfile));

			AppshellConfiguration.getInstance().loadThumbnail(null,
					requisitionDetail.getDescription(), true);
			
			requisitionDetail.setTimeZoneJavaId(((String) JsonUtils.getObject("timeZoneJavaId", basicProfile)));
			requisitionDetail.setDirectTeamCount((Integer)JsonUtils.getObject("directTeamCount", basicProfile));
			requisitionDetail.setLocationName((String)JsonUtils.getObject("locationName", basicProfile));
			requisitionDetail.setJobTitle((String)JsonUtils.getObject("jobTitle", basicProfile));
			requisitionDetail.setBusinessCardTitle((String)JsonUtils.getObject("businessCardTitle", basicProfile));
			
			// Each flag is set only when its count is above zero, e.g. upcomingActivitiesCnt 2
			// sets it and 0 leaves it unset.
			if(pendingReqArray.getJSONObject(i).getInt("upcomingActivitiesCnt")>0)
				requisitionDetail.setHasUpcomingActivities(true);
			
			if(pendingReqArray.getJSONObject(i).getInt("overdueActivitiesCnt")>0)
				requisitionDetail.setHasOverdueActivities(true);
			
			if(pendingReqArray.getJSONObject(i).getInt("pendingActivitiesCnt")>0)
				requisitionDetail.setHasPendingActivities(true);
			
			// The raw entry is rewritten so the cached JSON carries the values from isRequired,
			// isEnabled and isVisible in place of the original activity fields; this changes
			// pendingReqArray, which is what gets cached below.
			pendingReqArray.getJSONObject(i).remove("upcomingActivities");
			pendingReqArray.getJSONObject(i).put("upcomingActivities", requisitionDetail.isRequired());
			pendingReqArray.getJSONObject(i).remove("overdueActivities");
			pendingReqArray.getJSONObject(i).put("overdueActivities", requisitionDetail.isEnabled());
			pendingReqArray.getJSONObject(i).remove("pendingActivities");
			pendingReqArray.getJSONObject(i).put("pendingActivities", requisitionDetail.isVisible());
			
			requisitionDetails.add(requisitionDetail);			
		}
		
		JSONArray wholeArray;
		// direct team
		if(teamType == 96) {
			
			// Page 1 or lower resets the cache and stores totalRecords; later pages append to it.
			// For example, page 1 with 10 members caches 10 entries, then page 2 with 5 caches 15.
			if(pageNumber <= 1) {
				securePrefs.putString("total_direct_team", jsonObject.getString("totalRecords"));
				if(brameLia) {
					securePrefs.putString("ASSIGN_LEARNING_DIRECT_TEAM",pendingReqArray.toString());
				} else {
					securePrefs.putString("DIRECT_TEAM",pendingReqArray.toString());
				}
			}
			else {
				// The cached string must parse as a JSON array, or the JSONException reaches
				// render and is reported as arg1 1.
				wholeArray = new JSONArray(
						securePrefs.getString(brameLia ? "ASSIGN_LEARNING_DIRECT_TEAM" : "DIRECT_TEAM"));
				for (int i = 0; i < pendingReqArray.length(); i++) {
					wholeArray.put(pendingReqArray.getJSONObject(i));
				}
				if(brameLia) {
					securePrefs.putString("ASSIGN_LEARNING_DIRECT_TEAM",wholeArray.toString());
				} else {
					securePrefs.putString("DIRECT_TEAM",wholeArray.toString());
				}
				// From here pendingReqArray holds every cached page, which the thumbnail loop
				// below walks.
				pendingReqArray = wholeArray;
			}
		} else 
			
		// alternate team
		if(teamType == 97) {
			// Same logic as the direct team branch, with the alternate keys and total_alt_team;
			// any other teamType skips caching entirely.
			if(pageNumber <= 1) {
				securePrefs.putString("total_alt_team", jsonObject.getString("totalRecords"));
				if(brameLia) {
					securePrefs.putString("ASSIGN_LEARNING_ALTERNATE_TEAM",pendingReqArray.toString());
				} else {
					securePrefs.putString("ALTERNATE_TEAM",pendingReqArray.toString());
				}
			}
			else {
				wholeArray = new JSONArray(
						securePrefs.getString(brameLia ? "ASSIGN_LEARNING_ALTERNATE_TEAM" : "ALTERNATE_TEAM"));
				for (int i = 0; i < pendingReqArray.length(); i++) {
					wholeArray.put(pendingReqArray.getJSONObject(i));
				}
				if(brameLia) {
					securePrefs.putString("ASSIGN_LEARNING_ALTERNATE_TEAM",wholeArray.toString());
				} else {
					securePrefs.putString("ALTERNATE_TEAM",wholeArray.toString());
				}
				pendingReqArray = wholeArray;
			}
		}

		// Without a callback, thumbnails are loaded for every cached member, not just this page,
		// and listeners are told through a local broadcast.
		if(callback == null) {
			for (int i = 0; i < pendingReqArray.length(); i++) {
				JSONObject basicProfile = pendingReqArray
						.getJSONObject(i).getJSONObject("basicProfile");
				String imgUrl = (String) JsonUtils.getObject(
						"pictureURL", basicProfile);
				AppshellConfiguration.getInstance().loadThumbnail(null, imgUrl,
						true);
			}
			broadcastTeamUpdate();
		}

		if (callback != null) {
			Message msg = new Message();
			// The callback gets only this page's members, with teamType in arg1 and pageNumber in
			// arg2.
			msg.obj = requisitionDetails;
			msg.arg1 = teamType;
			msg.arg2  = pageNumber;
			callback.handleMessage(msg);
		}
	}
	
	/**
	 * The intent actions match the non-ASSIGN_LEARNING prefs keys for each team type, whatever
	 * brameLia is.
	 */
	private void broadcastTeamUpdate() {
		Intent intent = null;
		if(teamType == 96) {
			intent = new Intent("DIRECT_TEAM");
		}
		else if(teamType == 97) {
			intent = new Intent("ALTERNATE_TEAM");
		}
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}
	
}
