/*
 * Parses video and meeting details into WorkflowItem records. The constructor flag chooses between
 * one detail object, sent with arg1 125, and a list, sent with arg1 122. The failure sentinel
 * sends 123 with no object. Any exception in either mode sends 124 carrying the raw response
 * string. A null response sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.util.LogUtil;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.LocalizedDate;
import app.model2.WorkflowItem;

public class VideoDetailHandler extends RemainingTimeFormatter {
	/**
	 * Chosen at construction; true selects single-object parsing, false the list under "List".
	 */
	private boolean isVideo;

	public VideoDetailHandler(Handler.Callback obj, boolean isVideo) {
		super(obj);
		this.isVideo = isVideo;
	}

	@Override
	public void render(Object object) {
		String res = (String) object;
		List<WorkflowItem> list = new ArrayList<>();
		if (res != null) {
			if (res.equals("API_Failed_Error")) {
				Message msg = new Message();
				msg.arg1 = 123;
				msg.obj = null;
				callback.handleMessage(msg);
				return;
			}
			
			try {
				JSONObject data = new JSONObject(res);
				Message msg;
				if (isVideo) {
					WorkflowItem mediaItem = new WorkflowItem();
					// If neither known key is present, an empty item is still sent with 125.
					if(data.has("RestVideoDetail")){
						data = data.getJSONObject("RestVideoDetail");
						LogUtil.logLong("videostatus", "video");
						data = data.getJSONObject("videoDetail");
						String type = data.getString("type");
						mediaItem.setDescription(data.getString("description"));
						mediaItem.setSubtitle(data.getJSONObject("owner").getString("name"));
						mediaItem.setTypeKey(data.getString("name"));
						mediaItem.setKey(data.getString("id"));
						mediaItem.setDate(new LocalizedDate(data.getJSONObject("createdOn").getJSONObject("DateWithLocale")));
						// Keeps the container name up to the first "-", e.g. "Sales-2" gives
						// "Sales"; a name without "-" is kept whole.
						mediaItem.setLabel(data.getJSONObject("container").getString("name").split("-")[0]);
						// Priority encodes kind: 3 for VIDEOCONTENT, 0 for other videos, 1 for
						// meetings.
						if(type.equals("VIDEOCONTENT")){
							mediaItem.setPriority((short) 3);
							// Reparses res because data was narrowed to videoDetail. The metadata
							// sits beside videoDetail under "RestVideoDetail".
							data = new JSONObject(res).getJSONObject("RestVideoDetail").getJSONObject("videoContentMetadata");
							mediaItem.setVideoContentId(data.getString("videoContentId"));
							mediaItem.setVendorType(data.getString("vendorType"));
							mediaItem.setContentId(data.getString("id"));
						}else{
							mediaItem.setPriority((short) 0);
						}
					}else if(data.has("RestChannelCentraEventDetail")){	
						LogUtil.logLong("videostatus", "meeting");					
						data = data.getJSONObject("RestChannelCentraEventDetail");
						data = data.getJSONObject("channelCentraEventDetail");
						mediaItem.setDescription(data.getString("centraURL"));
						mediaItem.setTypeKey(data.getString("name"));
						mediaItem.setSubtitle(data.getJSONObject("owner").getString("name"));
						mediaItem.setDate(new LocalizedDate(data.getJSONObject("startTime").getJSONObject("DateWithLocale")));
						mediaItem.setPriority((short) 1);
						mediaItem.setKey(data.getString("id"));
					}
						

					msg = new Message();
					msg.arg1 = 125;
					msg.obj = mediaItem;
					callback.handleMessage(msg);
					// The return stops the list message below from also being sent. Single mode
					// sets a label but no social flags; list mode does the reverse.
					return;
				} else {
					// Entries are the second element of the array under "List".
					JSONArray entries = data.getJSONArray("List")
							.getJSONArray(1);
					for (int j = 0; j < entries.length(); j++) {
						data = entries.getJSONObject(j);
						WorkflowItem mediaItem = new WorkflowItem();

						String type = data.getString("@type");
						
						// An entry with an unknown @type still gets added, carrying only its
						// social flags.
						if(type.equals("com.garrinix.resource.RestVideoDetail")){
							LogUtil.logLong("videostatus", "video");
							JSONObject videoDetail = data.getJSONObject("videoDetail");
							String videoType = videoDetail.getString("type");
							mediaItem.setDescription(videoDetail.getString("description"));
							mediaItem.setSubtitle(videoDetail.getJSONObject("owner").getString("name"));
							mediaItem.setTypeKey(videoDetail.getString("name"));
							mediaItem.setKey(videoDetail.getString("id"));
							mediaItem.setDate(new LocalizedDate(videoDetail.getJSONObject("createdOn").getJSONObject("DateWithLocale")));
							if(videoType.equals("VIDEOCONTENT")){
								mediaItem.setPriority((short) 3);
								// Read from the entry, since the video branch does not reassign
								// data.
								JSONObject metadata = data.getJSONObject("videoContentMetadata");
								mediaItem.setVideoContentId(metadata.getString("videoContentId"));
								
								mediaItem.setVendorType(metadata.getString("vendorType"));
								mediaItem.setContentId(metadata.getString("id"));
							}else{
								mediaItem.setPriority((short) 0);
							}
						
						}else if(type.equals("com.garrinix.resource.RestChannelCentraEventDetail")){
							LogUtil.logLong("videostatus", "meeting");
							data = data.getJSONObject("channelCentraEventDetail");
							mediaItem.setDescription(data.getString("centraURL"));
							mediaItem.setTypeKey(data.getString("name"));
							mediaItem.setSubtitle(data.getJSONObject("owner").getString("name"));
							mediaItem.setDate(new LocalizedDate(data.getJSONObject("startTime").getJSONObject("DateWithLocale")));
							mediaItem.setPriority((short) 1);
							mediaItem.setKey(data.getString("id"));
						}
						
						// Resets data to the entry because the meeting branch narrowed it to
						// channelCentraEventDetail.
						data = entries.getJSONObject(j);
						
						// "socialActions" is required on every entry; one missing fails the whole
						// list with 124.
						data = data.getJSONObject("socialActions");
						mediaItem.setLiked(data.getBoolean("like"));
						mediaItem.setUnliked(data.getBoolean("unlike"));
						mediaItem.setCommentEnabled(data.getBoolean("comment"));
						mediaItem.setShareEnabled(data.getBoolean("share"));

						list.add(mediaItem);
					}
				}

				msg = new Message();
				msg.arg1 = 122;
				msg.obj = list;
				callback.handleMessage(msg);
			} catch (Exception e) {
				// This catch covers both modes, so the same code 124 cannot tell single from list
				// failures.
				e.printStackTrace();
				Message msg = new Message();
				msg.arg1 = 124;
				msg.obj = res;
				callback.handleMessage(msg);
				return;
			}
		}
	}
}
