/*
 * Sets up an online meeting and enrolls its attendees. A POST returns the meeting data and the
 * join URL is stored. An EventEnrollmentRequest is then sent with the meeting guid and a list
 * built from the attendees held in AppshellConfiguration. The same formatter is handed on to that
 * second request, and any failure here renders API_Failed_Error.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.model2.MediaTrack;

import com.garrinix.util.AppshellConfiguration;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmeetingRequest extends SabaMobileRequest {
    
    private static String basePath = "/Saba/api/platform/mobile/events/emeeting";

    public EmeetingRequest(String body, RemainingTimeFormatter formatter) {
        super(basePath, "POST", body, true, formatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter formatter) {
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONObject meeting = responseJson.getJSONObject("meeting");
            // Both meeting and confExt must be present, or a JSONException sends control to the
            // failure render below.
            JSONObject confExt = responseJson.getJSONObject("confExt");
            
            AppshellConfiguration.getInstance().setAccessToken(confExt.getString("joinUrl"));
            String guid = meeting.getString("guid");
            
            List<MediaTrack> mediaTracks = AppshellConfiguration.getInstance().getMeetingAttendees();
            JSONArray users = new JSONArray();
            
            // Each attendee MediaTrack becomes one user object filled from its getters. An empty
            // attendee list yields an empty users array, and enrollment is still requested.
            for (MediaTrack mediaTrack : mediaTracks) {
                JSONObject user = new JSONObject();
                user.put("@type", "com.garrinix.mobile.centra.CentraUserTemplateMobile");
                user.put("userGuid", null);
                user.put("extUserGuid", mediaTrack.getIdentifier());
                user.put("email", mediaTrack.getImageUrl());
                user.put("firstName", mediaTrack.getDuration());
                user.put("lastName", mediaTrack.getGenre());
                user.put("role", mediaTrack.getVersion());
                user.put("displayName", mediaTrack.getStreamUrl());
                user.put("playbackOnly", false);
                users.put(user);
            }
            
            JSONArray userList = new JSONArray();
            // The enrollment body is a two-element array: the tag string "list", then the users
            // array, e.g. ["list",[{...},{...}]] for two attendees.
            userList.put("list");
            userList.put(users);
            new EventEnrollmentRequest(guid, userList.toString(), formatter);
        } catch (JSONException e) {
            e.printStackTrace();
            formatter.render("API_Failed_Error");
        }
    }

    @Override
    protected void logError(String error) {
    }

    @Override
    protected void onError(String response, Exception ex, RemainingTimeFormatter formatter) {
        // The base onError is not called here; only the failure marker is rendered.
        formatter.render("API_Failed_Error");
    }
}
