/*
 * Posts a JSON enrollment body for one event. On success a cancel message is sent only when the
 * callback is a MeetingEventPoster, and other callbacks get nothing. On failure the callback's
 * handler receives a Message with what set to 1.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import app.response.MeetingEventPoster;

public class EventEnrollmentRequest extends SabaMobileRequest {
    private static String eventsPath = "/Saba/api/platform/mobile/events/";

    public EventEnrollmentRequest(String id, String json, RemainingTimeFormatter callback) {
        super(eventsPath + id + "/enrollment", "POST", json, true, callback, false);
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        if (callback instanceof MeetingEventPoster) {
            ((MeetingEventPoster) callback).sendCancelMessage();
        }
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        if (callback != null) {
            Message message = new Message();
            message.what = 1;
            // Only the outer callback is checked, so the inner callback must be set whenever the
            // outer one is.
            callback.callback.handleMessage(message);
        }
    }
}
