/*
 * Parses a list of events into CatalogEntry records and groups neighbouring events that share a
 * start date. The callback receives a list of groups in obj and the constructor's count in arg1.
 * An event that fails to parse is skipped. A top-level JSON error empties the result, and a null
 * or empty response also sends an empty list.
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
import app.model2.CatalogEntry;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;

public class EventListHandler extends RemainingTimeFormatter {
	/**
	 * Passed back unchanged as arg1 and not otherwise used.
	 */
	private int count;

	public EventListHandler(Handler.Callback obj, int count) {
		super(obj);
		this.count = count;
	}

	/**
	 * Returns null on any exception, including a missing required key. Only sabaId, startDate and
	 * endDate are optional, and "attendees" must hold an array at index 1.
	 */
	private static CatalogEntry parseEvent(JSONObject jsObj) {
		try {
			CatalogEntry event = new CatalogEntry();
			if (jsObj.has("sabaId")) {
				event.setSabaId(jsObj.getString("sabaId"));
			}
			event.setSku(jsObj.getString("name"));
			event.setCategory(jsObj.getString("serverName"));
			event.setDescription(jsObj.getString("description"));
			event.setQuantity(jsObj.getInt("status"));
			event.setGroupName(jsObj.getString("password"));
			event.setHours(jsObj.getInt("eventType"));
			event.setKey(jsObj.getString("createdBy"));
			event.setMediaUrl(jsObj.getString("guid"));
			event.setActive(jsObj.getBoolean("uninvitedAttendEnabled"));
			event.setOwner(jsObj.getString("alternateEventId"));
			event.setPhone(jsObj.getString("subjectName"));
			event.setTotalPages(jsObj.getInt("userRoles"));
			event.setReference(jsObj.getString("guestAttendUrl"));
			event.setSequence(jsObj.getInt("alternateEventType"));
			event.setVisible(jsObj.getBoolean("autoSelectionEnabled"));
			event.setUrl(jsObj.getString("costCenterName"));
			event.setVersion(jsObj.getString("domainName"));
			event.setWidth(jsObj.getInt("enrollmentCount"));
			event.setHeight(jsObj.getInt("enrollmentLimit"));
			event.setDepth(jsObj.getInt("enrollmentType"));
			event.setZone(jsObj.getString("leaderName"));
			event.setTitle(jsObj.getString("playbackUrl"));
			event.setFooter(jsObj.getString("timeZoneID"));
			event.setCode(jsObj.getString("joinUrl"));
			event.setExpanded(jsObj.getBoolean("virtualClassRoom"));
			event.setLabel(jsObj.getString("classId"));

			// The start date becomes the schedule, which render uses for grouping; the end date
			// becomes the period.
			if (!jsObj.isNull("startDate")) {
				LocalizedDate startDate = new LocalizedDate(jsObj.getJSONObject("startDate"));
				event.setSchedule(startDate);
			}

			if (!jsObj.isNull("endDate")) {
				LocalizedDate endDate = new LocalizedDate(jsObj.getJSONObject("endDate"));
				event.setPeriod(endDate);
			}

			JSONArray attendees = jsObj.getJSONArray("attendees")
					.getJSONArray(1);

			List<MediaTrack> list = new ArrayList<>();

			// Attendees here read "jobTitle" and carry no guid, unlike the standalone attendee
			// list.
			for (int j = 0; j < attendees.length(); j++) {
				JSONObject attendee = attendees.getJSONObject(j);
				MediaTrack info = new MediaTrack();
				info.setIdentifier(attendee.getString("id"));
				info.setStreamUrl(attendee.getString("name"));
				info.setTrackTitle(attendee.getString("jobTitle"));
				info.setAlbumName(attendee.getString("pictureURL"));
				list.add(info);
			}

			event.setItems(list);
			return event;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void render(Object response) {
		String res = (String) response;
		List<List<CatalogEntry>> list = new ArrayList<>();
		// An empty string is skipped as well as null, so no parsing is attempted.
		if (res != null && !res.equals("")) {
			String date = "";
			try {
				JSONArray data = new JSONArray(res).getJSONArray(1);

				// consecutive events sharing the same start date are grouped together
				List<CatalogEntry> event = null;
				for (int j = 0; j < data.length(); j++) {
					JSONObject object = data.getJSONObject(j);
					CatalogEntry mEvent = parseEvent(object);
					// A skipped event does not break a group: A, a failed entry, A gives one group
					// of two.
					if (mEvent != null) {
						String newDate = mEvent.getSchedule() == null ? null
								: mEvent.getSchedule().getDateInUserTimeZone();
						// The null-safe comparison lets events without a start date group
						// together. Only adjacent events merge: dates A, A, B, A give groups [A,
						// A], [B], [A]. The first event always opens a group because event is
						// still null.
						if (event != null && (date == null ? newDate == null : date.equals(newDate))) {
							event.add(mEvent);
						} else {
							event = new ArrayList<>();
							event.add(mEvent);
							list.add(event);
							date = newDate;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Groups built before the error are discarded, so the callback gets an empty list
				// rather than a partial one.
				list.clear();
			}
		}
		Message msg = new Message();
		// arg1 is the constructor's count, not a status code.
		msg.arg1 = count;
		msg.obj = list;
		callback.handleMessage(msg);
	}
}
