/*
 * Builds one CourseHeader from a channel-detail JSON string and reports it through the callback's
 * arg1 codes. The failure sentinel sends 120 with no object. A parse exception sends 121 with
 * whatever JSON was reached. Otherwise 133 carries the header, and for a null response that header
 * is blank.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.CourseHeader;
import app.model2.LocalizedDate;

public class ChannelDetailHandler extends RemainingTimeFormatter {

	public ChannelDetailHandler(Handler.Callback obj) {
		super(obj);
	}

	@Override
	public void render(Object object) {
		String res = (String) object;
		// The catch block sends data, so it starts as an empty object. It holds the
		// "RestChannelFullDetail" object only if that lookup succeeded before the failure.
		JSONObject data = new JSONObject();
		CourseHeader info = new CourseHeader();

		if (res != null) {
			if (res.equals("API_Failed_Error")) {
				Message msg = new Message();
				msg.arg1 = 120;
				msg.obj = null;
				callback.handleMessage(msg);
				return;
			}

			try {
				data = new JSONObject(res).getJSONObject("RestChannelFullDetail");

				// pictureURL sits beside "channelDetail" at the top level; the remaining text
				// fields come from inside channelDetail.
				info.setType(data.getString("pictureURL"));

				JSONObject detail = data.getJSONObject("channelDetail");

				info.setNote(detail.getString("visibility"));
				info.setStatus(detail.getString("description"));
				info.setTitle(detail.getString("name"));

				info.setSubtitle(detail.getJSONObject("owner").getString("name"));
				info.setCode(detail.getJSONObject("owner").getString("id"));
				
				// Rating is optional here: absent or null leaves the count unset.
				if(!data.isNull("socialProfileDetail")){
					info.setCount(data.getJSONObject("socialProfileDetail").getInt("averageRating"));
				}
				
				// Description receives the channel id, not the description text, which went into
				// status above.
				info.setDescription(detail.getString("id"));

				// The schedule is set only when createdOn is non-null and contains a
				// "DateWithLocale" object.
				if (!detail.isNull("createdOn")) {
					JSONObject dateObj = detail.getJSONObject("createdOn");
					if (dateObj.has("DateWithLocale")) {
						LocalizedDate date = new LocalizedDate(
								dateObj.getJSONObject("DateWithLocale"));
						info.setSchedule(date);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.arg1 = 121;
				msg.obj = data;
				callback.handleMessage(msg);
				return;
			}

		}
		
		 // This is reached both after a successful parse and when res is null.
		 Message msg = new Message();
		    msg.arg1 = 133;
		    msg.obj = info;
		    callback.handleMessage(msg);		
	}
}
