/*
 * Takes a meeting event template as a JSON string and overwrites its event and meeting fields with
 * values from the shared SessionWindow held by AppshellConfiguration. It then builds an
 * EmeetingRequest from the result, passing this instance along. The API_Failed_Error reply shows a
 * localized message instead. sendCancelMessage separately notifies a PersonPickerFragment
 * callback.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.EmeetingRequest;
import app.datetime.PersonPickerFragment;
import app.handler.RemainingTimeFormatter;
import app.model2.SessionWindow;

/**
 * Fills the meeting event JSON from the current session window and
 * sends it on as a meeting request.
 */
public class MeetingEventPoster extends RemainingTimeFormatter {

    public MeetingEventPoster(Handler.Callback callBack) {
        super(callBack);
    }

    @Override
    public void render(Object obj) {
        String response = (String) obj;
        // The method returns after showing the message, so this reply triggers neither the
        // callback nor a request.
        if (response != null && response.equals("API_Failed_Error")) {
            SPCActivity spcActivity = AppshellConfiguration.getInstance().getSpcActivity();
            String errorMessage = spcActivity.getResources().getString(R.string.api_failed_error);
            spcActivity.showMessage(errorMessage);
            return;
        }
        try {
            JSONObject eventJsonObject = new JSONObject(response);
            JSONObject eventJsonObject1 = eventJsonObject.getJSONObject("event");
            SessionWindow mSessionWindow = AppshellConfiguration.getInstance().getSessionWindow();
            // The event name is the SessionWindow key, and uninvitedAttendEnabled mirrors
            // isEnabled.
            eventJsonObject1.put("name", mSessionWindow.getKey());
            if (mSessionWindow.isEnabled())
                eventJsonObject1.put("uninvitedAttendEnabled", true);
            else
                eventJsonObject1.put("uninvitedAttendEnabled", false);

            JSONObject jsonObjectMeeting = eventJsonObject.getJSONObject("meeting");
            jsonObjectMeeting.put("timeZone", mSessionWindow.getName());
            jsonObjectMeeting.put("startTime", mSessionWindow.getStartTime());
            jsonObjectMeeting.put("stopTime", mSessionWindow.getEndTime());
            // The string forms of the start and stop time are taken from getLocation and getUrl of
            // the SessionWindow.
            jsonObjectMeeting.put("startTimeString", mSessionWindow.getLocation());
            jsonObjectMeeting.put("stopTimeString", mSessionWindow.getUrl());

            // The request object is not stored. A JSONException from a missing event or meeting
            // key skips this step entirely.
            EmeetingRequest emeetingRequest = new EmeetingRequest(eventJsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendCancelMessage() {
        // Any other callback type gets nothing. The message carries what 5 and no object.
        if (callback instanceof PersonPickerFragment) {
            Message msg = new Message();
            msg.what = 5;
            callback.handleMessage(msg);
        }
    }
}
