/*
 * Turns an error response string into a callback message: arg1 -1 for an empty body, 91 with the
 * server's errorMessage text, or 1 when the body cannot be parsed.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;

public class ErrorResponseHandler extends RemainingTimeFormatter {

	public ErrorResponseHandler(Handler.Callback callback) {
		super(callback);
	}

	@Override
	public void render(Object obj) {
		
		try { 
			Message msg = new Message();
			
			String response = (String) obj;
			if(response.equals("")) {
				msg.arg1 = -1;
				callback.handleMessage(msg);
				return;
			}
			
			JSONObject jsonObject = new JSONObject(response);
			// Valid JSON without a non-null errorMessage sends no message at all.
			if(!jsonObject.isNull("errorMessage")) {
				String errorMessage = jsonObject.getString("errorMessage");
				// error message from the server
				msg.arg1 = 91;
				msg.obj = errorMessage;
				callback.handleMessage(msg);
			}

		} catch (Exception e) {
			e.printStackTrace();
			
			Message msg = new Message();
			// error response
			msg.arg1 = 1;
			callback.handleMessage(msg);
		}
		
	}

}
