/*
 * Turns a JSON response string into a list of MediaTrack records and passes it to the callback in
 * a Message. The failure sentinel "API_Failed_Error" is reported with arg1 8, and a parsed list
 * with arg1 0. A null response or a parse error sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.MediaTrack;

public class AttendeeListHandler extends RemainingTimeFormatter{
	
	public AttendeeListHandler(Handler.Callback obj){
		super(obj);
	}


	@Override
	public void render(Object object) {
		String res = (String) object;
		
		if(res != null && res.equals("API_Failed_Error")){
			Message msg = new Message();
			msg.arg1 = 8;
			
			callback.handleMessage(msg);
			return;
		}

		if (res != null) {
			try {
				// The outer array's second element must itself be an array of objects; otherwise
				// getJSONArray throws and the whole response is dropped.
				JSONArray data = new JSONArray(res).getJSONArray(1);
				JSONObject object1;
				
				List<MediaTrack> list = new ArrayList<>();
				
				for (int j = 0; j < data.length(); j++) {
					object1 = data.getJSONObject(j);
					MediaTrack info = new MediaTrack();
					info.setIdentifier(object1.getString("id"));
					// isNull is true both for a JSON null and for a missing key, so the artist
					// name stays unset in either case.
					if(!object1.isNull("guid")){
						info.setArtistName(object1.getString("guid"));
					}
					// These keys are required; a missing one throws JSONException, which abandons
					// the whole list.
					info.setAlbumName(object1.getString("pictureURL"));
					info.setStreamUrl(object1.getString("name"));
					info.setTrackTitle(object1.getString("job"));
					list.add(info);
				}		
				Message msg = new Message();
				msg.obj = list;
				msg.arg1 = 0;
				if(callback != null){
					callback.handleMessage(msg);
				}
				
			} catch (JSONException e) {
				// No message reaches the callback on a parse failure.
				e.printStackTrace();
			}
		} 
	}

}
