/*
 * Fetches the impression question and rating details for a person and copies them into stored
 * preferences. The response is read through the nested ImpressionQuestionAndRatingDetail object,
 * and the question text, reward settings, feedback flags and badges are saved from it. Badges are
 * also turned into BadgesBean objects for AppshellConfiguration, and their icon URLs are handed to
 * a FileUploadRequest along with the badges directory.
 */
package app.api;

import android.os.Handler;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;

import com.garrinix.spc.bean.BadgesBean;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionDetailRequest extends SabaMobileRequest {
	private static String impressionUrl = "/Saba/api/performance/impression/getImprQuestionAndRating";

	public ImpressionDetailRequest(String personId, Handler.Callback callback) {

		super(impressionUrl + "?personId=" + personId, "GET", null, false, null, false);
		LogUtil.logLong("Impression Detail Request", "new call");
	}

	@Override
	protected void onResponse(String responseText, RemainingTimeFormatter listener) {
		try {

			JSONObject obj = new JSONObject(responseText);
			// Everything below reads from this nested object. A missing key throws a
			// JSONException, which ends parsing at that point and keeps whatever preferences were
			// already written.
			obj = obj.getJSONObject("ImpressionQuestionAndRatingDetail");
			if (!obj.isNull("possibleRespValues")) {
				// values are only read to validate the response
				JSONObject respValues = obj.getJSONObject("possibleRespValues");
				respValues.getString("HAPPY");
				respValues.getString("SAD");
				respValues.getString("NEUTRAL");
			}
			if (!obj.isNull("impressionQuestion")) {
				JSONArray array = obj.getJSONArray("impressionQuestion");
				// The question list is the second element of impressionQuestion, and only the
				// first question's text is stored.
				JSONArray quesarray = array.getJSONArray(1);
				String impression_que = quesarray.getJSONObject(0).getString("questionText");
				prefs.putString("IMPRESSION_QUE", impression_que);
			}
			boolean isRewardOn = JsonUtils.getBoolean("impressionRewardBRStatus", obj);
			prefs.putBoolean("isImpressionReward", isRewardOn);
			if(isRewardOn) {
				Object rewardPoints = JsonUtils.getObject("availableRewardPoints", obj);
				// When rewards are on but no point count comes back, the stored value is set to 0.
				if(rewardPoints == null)
					prefs.putInt("availableRewardPoints",0);
				else
					prefs.putInt("availableRewardPoints", (Integer)rewardPoints);
			}
			prefs.putBoolean("EBI",JsonUtils.getBoolean("ebifeedback",obj));
			prefs.putBoolean("NPS",JsonUtils.getBoolean("npsBRStatus", obj));
			if(obj.has("badgeList")) {
				JSONArray badgesArray = obj.getJSONArray("badgeList");
				if(badgesArray == null) {
					SecurePrefs.getInstance().putString("BADGE_LIST",null);
				} else {
					SecurePrefs.getInstance().putString("BADGE_LIST", badgesArray.toString());
					// Like the questions, the actual badges sit at index 1 of the array, while the
					// whole array is stored as text above.
					JSONArray badgeList = badgesArray.getJSONArray(1);
					ArrayList<BadgesBean> list = new ArrayList<>();
					// imageUrls[i] lines up with the i-th bean in list, so each icon URL matches
					// its badge.
					String imageUrls[] = new String[badgeList.length()];
					for(int i = 0; i < badgeList.length(); i++) {
						JSONObject objBadge = badgeList.getJSONObject(i);
						BadgesBean badgesBean = new BadgesBean();
						badgesBean.setBadgeDisplayName(objBadge.getString("displayName"));
						String iconUrl = objBadge.getString("iconURL");
						badgesBean.setBadgeURL(iconUrl);
						String badgeId = objBadge.getString("id");
						String name = objBadge.getString("name");
						badgesBean.setBadgeId(badgeId);
						badgesBean.setBadgeName(name);
						badgesBean.setBadgeDescription(objBadge.getString("description"));
						imageUrls[i] = iconUrl;
						list.add(badgesBean);
					}
					AppshellConfiguration.getInstance().setBadges(list);
					new FileUploadRequest(imageUrls, AppshellConfiguration.getInstance().getBadgesDirectory());
				}
			}
		} catch (JSONException e) {
			// Parse failures are only printed, and logError is not called for them.
			e.printStackTrace();
		}
	}

	@Override
	protected void logError(String errorMessage) {
		LogUtil.logLong("Impression Detail Request", errorMessage);
	}
}
