/*
 * Wraps the response string in a PlayIntegrityResponse built by fromJson and hands it to the
 * callback.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.playintegrity.PlayIntegrityResponse;

import app.handler.RemainingTimeFormatter;

/**
 * Converts the response string into a PlayIntegrityResponse and passes it to the callback.
 */
public class PlayIntegrityHandler extends RemainingTimeFormatter {

    public PlayIntegrityHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object obj) {
        String resultString = (String) obj;
        // Unlike the other parsers here, this takes the Message from the pool through obtain and
        // tags it with what 174 rather than arg1.
        Message msg = Message.obtain();
        msg.what = 174;
        PlayIntegrityResponse playIntegrityResponse =PlayIntegrityResponse.fromJson(resultString);
        msg.obj = playIntegrityResponse;
        callback.handleMessage(msg);
    }
}
