/*
 * Parses a silo list response into SearchFilter objects and sends them through the callback, with
 * arg1 127 for a non-empty list or 128 and a null obj for an empty one.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model2.SearchFilter;
import app.handler.RemainingTimeFormatter;

public class SiloListHandler extends RemainingTimeFormatter {

	public SiloListHandler(Handler.Callback callback) {
		super(callback);
	}
	
	@Override
	public void render(Object obj)  {
		
		String result = (String) obj;
		
		try {
			JSONObject object = new JSONObject(result);
			// The silos are the element at index 1 of the List array.
			JSONArray list = object.getJSONArray("List").getJSONArray(1);	
			
			if(list.length() > 0) {
				java.util.List<SearchFilter> siloList = new ArrayList<SearchFilter>();
				
				for (int i = 0; i < list.length(); i++) {
					JSONObject jsonObject = list.getJSONObject(i);
					SearchFilter sessionFilter = new SearchFilter();
					
					// Fields are copied as written: siloname, isenabled, id, type and seqnum into
					// keyword, remote, location, maxResults and radiusKm. One missing key aborts
					// the whole list.
					sessionFilter.setKeyword(jsonObject.getString("siloname"));
					sessionFilter.setRemote(jsonObject.getBoolean("isenabled"));
					sessionFilter.setLocation(jsonObject.getString("id"));
					sessionFilter.setMaxResults(jsonObject.getInt("type"));
					sessionFilter.setRadiusKm(jsonObject.getInt("seqnum"));
					
					siloList.add(sessionFilter);
				}
				
				Message message = new Message();
				// silo list loaded
				message.arg1 = 127;
				message.obj = siloList;
				
				callback.handleMessage(message);
			} else {
				Message message = new Message();
				// silo list is empty
				message.arg1 = 128;
				message.obj = null;
				
				callback.handleMessage(message);
			}
			
		} catch (JSONException e) {
			// A parse failure only prints the trace; the callback gets no message.
			e.printStackTrace();
		}
	}
}
