/*
 * Parses a time zone list response into an ordered map of id to TimeZonePair and stores it in
 * AppshellConfiguration; the callback is never invoked.
 */
package app.response;

import android.os.Handler;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.TimeZonePair;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;

public class TimeZoneListHandler extends RemainingTimeFormatter {
	
	public TimeZoneListHandler(Handler.Callback callback) {
		super(callback);
	}

	@Override
	public void render(Object obj) {
		String response = (String) obj;

		try {
			LinkedHashMap<String, TimeZonePair> timeZoneMap = new LinkedHashMap<String,TimeZonePair>();
			
			// Entries are the element at index 1 of the top-level array. LinkedHashMap keeps them
			// in response order, and a repeated id replaces the earlier value in its original
			// position.
			JSONArray arr = new JSONArray(response).getJSONArray(1);
			for (int i = 0; i < arr.length(); i++) {
				JSONObject jsonObject = arr.getJSONObject(i);
				JSONObject detail = jsonObject.getJSONObject("detail");
				TimeZonePair timeZonePair = new TimeZonePair(detail.getString("nonLocalizedName"), jsonObject.getString("displayName"));
				timeZoneMap.put(detail.getString("id"), timeZonePair);
			}
			// Set only after every entry has parsed, so a JSONException leaves the previous map in
			// place.
			AppshellConfiguration.getInstance().setTimeZoneMap(timeZoneMap);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
