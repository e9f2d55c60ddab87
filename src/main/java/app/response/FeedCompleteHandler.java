/*
 * Ignores the response data and hands the inherited callback a fresh Message whose arg1 is 320.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

public class FeedCompleteHandler extends RemainingTimeFormatter {

	public FeedCompleteHandler(Handler.Callback instanceremaintime) {
		super(instanceremaintime);
		
	}

	@Override
	public void render(Object data) {
		Message message = new Message();
		message.arg1=320;
		callback.handleMessage(message);
	}

}
