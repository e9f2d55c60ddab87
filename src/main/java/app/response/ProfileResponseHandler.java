/*
 * Parses a person profile from a JSON response into a MediaTrack, stores it in a field, and sends
 * it to the callback with arg1 3. The person is the first entry of profile.elements.Person. Most
 * fields are copied as strings through getStringValue, the business address is joined into one
 * comma-separated line, and directManager supplies a name and an id. Any JSONException, including
 * one from a missing path, leaves the stored profile unchanged and sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.MediaTrack;

public class ProfileResponseHandler extends RemainingTimeFormatter {

	/**
	 * Holds the last successfully parsed profile. It is assigned before the callback runs, so
	 * getProfile already returns the new profile inside handleMessage.
	 */
	private MediaTrack profile = null;

	public ProfileResponseHandler(Handler.Callback callback) {
		super(callback);
	}

	/**
	 * Returns "" when getObject yields null and also when the value is not a String. A numeric id
	 * or score therefore becomes "" rather than its text.
	 */
	private String getStringValue(String field, JSONObject obj) throws JSONException {
		String result = "";
		Object tempObj = JsonUtils.getObject(field, obj);
		if (tempObj == null)
			result = "";
		else if (tempObj instanceof String) {
			result = (String) tempObj;
		}
		return result;
	}

	@Override
	public void render(Object response) {
		JSONObject rootObject;
		String jsonHttpResponse = (String) response;
		try {
			rootObject = new JSONObject(jsonHttpResponse);
			JSONObject profileObject = rootObject.getJSONObject("profile").getJSONObject("elements")
					.getJSONArray("Person").getJSONObject(0);
			MediaTrack profile = new MediaTrack();

			// org is optional: its display name is set only when org and its displayName are both
			// present and non-null.
			if (!profileObject.isNull("org") && !profileObject.getJSONObject("org").isNull("displayName")) {
				profile.setCodec(profileObject.getJSONObject("org").getString("displayName"));
			}

			profile.setIdentifier(getStringValue("id", profileObject));
			profile.setArtistName(getStringValue("guid", profileObject));
			profile.setStreamUrl(getStringValue("fullName", profileObject));
			profile.setDuration(getStringValue("firstName", profileObject));
			profile.setGenre(getStringValue("lastName", profileObject));
			profile.setImageUrl(getStringValue("email", profileObject));
			profile.setPublisher(getStringValue("pQScore", profileObject));
			profile.setFormat(getStringValue("workphone", profileObject));
			profile.setQuality(getStringValue("homePhone", profileObject));
			profile.setTrackTitle(getStringValue("businessCardTitle", profileObject));

            if(profileObject.has("businessAddress") && !profileObject.isNull("businessAddress")) {
                JSONObject addressObject = profileObject.getJSONObject("businessAddress");
                String address1 = "";
                String address2 = "";
                String address3 = "";
                String address4 = "";
                String address5 = "";
                String address6 = "";

                address1 = getStringValue("addr1", addressObject);
                address1 += address1.equals("") ? "" : ", ";
                address2 = getStringValue("addr2", addressObject);
                address2 += address2.equals("") ? "" : ", ";
                address3 = getStringValue("addr3", addressObject);
                address3 += address3.equals("") ? "" : ", ";
                address4 = getStringValue("city", addressObject);
                address4 += address4.equals("") ? "" : ", ";
                address5 = getStringValue("state", addressObject);
                address5 += address5.equals("") ? "" : ", ";
                address6 = getStringValue("country", addressObject);

                // Every non-empty part except country carries a trailing ", ". For example, addr1
                // "1 Main", city "Paris" and an empty country give "1 Main, Paris, ", which trim
                // turns into "1 Main, Paris,". If every part is empty, the rating becomes "".
                String finalAddress = address1+address2+address3+address4+address5+address6;
                finalAddress = finalAddress.trim();
                // drop a trailing comma left by empty trailing parts
                if(!finalAddress.equals("") && finalAddress.lastIndexOf(",") == finalAddress.length()-1) {
                    finalAddress = finalAddress.substring(0, finalAddress.length()-1);
                }
                profile.setRating(finalAddress);
            }
			profile.setAlbumName(getStringValue("pictureUrl", profileObject));

            // Without a directManager entry, region and language are never set by this method.
            if(profileObject.has("directManager") && !profileObject.isNull("directManager")) {
                JSONObject managerObject = profileObject.getJSONObject("directManager");
                profile.setRegion(getStringValue("name", managerObject));
                profile.setLanguage(getStringValue("id", managerObject));
            }

			this.profile = profile;

			if (callback != null) {
				Message msg = new Message();
				msg.obj = profile;
				msg.arg1 = 3;
				callback.handleMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public MediaTrack getProfile() {
		return profile;
	}
}
