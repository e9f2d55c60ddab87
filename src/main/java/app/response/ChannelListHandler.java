/*
 * Parses a list of channels into CourseHeader records and reports them through the callback's arg1
 * codes. The failure sentinel sends 120 with no object. An exception on any entry sends 121 with
 * the channels finished before it. A full parse sends 119 with the list, which is empty for a null
 * response.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.CourseHeader;
import app.model2.LocalizedDate;

public class ChannelListHandler extends RemainingTimeFormatter {

	public ChannelListHandler(Handler.Callback obj) {
		super(obj);
	}

	@Override
	public void render(Object object) {
		String res = (String) object;
		List<CourseHeader> list = new ArrayList<>();

		if (res != null) {
			if (res.equals("API_Failed_Error")) {
				Message msg = new Message();
				msg.arg1 = 120;
				msg.obj = null;
				callback.handleMessage(msg);
				return;
			}

			try {
				JSONObject data = new JSONObject(res);
				// The channels are the second element of the array stored under the top-level
				// "ArrayList" key.
				JSONArray channels = data.getJSONArray("ArrayList").getJSONArray(1);

				for (int j = 0; j < channels.length(); j++) {
					data = channels.getJSONObject(j);
					CourseHeader info = new CourseHeader();

					info.setType(data.getString("pictureURL"));

					// data is narrowed from the entry to its channelDetail, so the fields below
					// read from the inner object.
					data=data.getJSONObject("channelDetail");

					info.setNote(data.getString("visibility"));
					info.setStatus(data.getString("description"));
					info.setTitle(data.getString("name"));

					info.setSubtitle(data.getJSONObject("owner").getString(
							"name"));
					info.setCode(data.getJSONObject("owner").getString(
							"id"));
					
					if (!data.isNull("createdOn")) {
						JSONObject dateObj = data.getJSONObject("createdOn");
						if (dateObj.has("DateWithLocale")) {
							LocalizedDate date = new LocalizedDate(
									dateObj.getJSONObject("DateWithLocale"));
							info.setSchedule(date);
						}
					}

					// Rereads the entry itself, because data now points at channelDetail. Unlike
					// the detail handler, socialProfileDetail is required here, and one missing
					// value ends the whole loop with 121.
					info.setCount(channels.getJSONObject(j)
							.getJSONObject("socialProfileDetail")
							.getInt("averageRating"));

					// Description receives the channel id from channelDetail.
					info.setDescription(data.getString("id"));

					list.add(info);
				}
			} catch (Exception e) {
				e.printStackTrace();

				Message msg = new Message();
				msg.arg1 = 121;
				// The list holds only the channels completed before the failing entry.
				msg.obj = list;
				callback.handleMessage(msg);
				return;
			}
		}

		Message msg = new Message();
		msg.arg1 = 119;
		msg.obj = list;
		callback.handleMessage(msg);
	}
}
