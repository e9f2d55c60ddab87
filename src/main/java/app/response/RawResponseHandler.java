/*
 * Forwards a non-null response string unchanged with arg1 132; a null response sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

public class RawResponseHandler extends RemainingTimeFormatter{
	
	public RawResponseHandler(Handler.Callback callback) {
		super(callback);
	}


	@Override
	public void render(Object obj) {
		// A non-String argument throws ClassCastException here.
		String str = (String) obj;
		if(str!=null){
			Message msg = new Message();
			try {
				msg.obj=str;
				msg.arg1=132;
			} catch (Exception e) {
				msg.arg1=1;
				e.printStackTrace();
			}
			callback.handleMessage(msg);
		}
	}    
	

}
