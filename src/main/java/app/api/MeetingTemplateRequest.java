/*
 * Fetches the e-meeting template with a GET and renders it through the formatter. On error it logs
 * under its own name and sends an android Message to the formatter's callback carrying the
 * server's errorMessage when one can be read.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.LogUtil;

import org.json.JSONObject;

public class MeetingTemplateRequest extends SabaMobileRequest {

    public static String pathToGetEmeetingTemplate = "/Saba/api/platform/mobile/events/emeeting/template";
	
	private String logName = "GetMeetingTemplateReq";
	
    public MeetingTemplateRequest(RemainingTimeFormatter handler, boolean createEmeeting) {
        // The createEmeeting flag is passed as the base constructor's third argument.
        super(pathToGetEmeetingTemplate, "GET", createEmeeting, handler, false);
    }

    @Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
        handler.render(jsonResponse);
    }
	
	@Override
	protected void logError(String errorMessage) {
		LogUtil.logLong(logName,"errorMessage = "+errorMessage);
	}

    @Override
	protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler){
		// The text passed to the base onError is prefixed with the log name and ::, while the raw
		// error is what gets parsed below.
		super.onError(logName+"::"+errorMessage, e, handler);
		Message msg = new Message();
			// A body of {"errorMessage":"x"} gives what 1 and obj x. A body of {} gives what 1 and
			// a null obj, because getString throws after what is set. A body that is not JSON
			// gives what 0 and a null obj.
			try{
				JSONObject json = new JSONObject(errorMessage);
				msg.what = 1;
				msg.obj = json.getString("errorMessage");
			}catch(Exception e1){
				e1.printStackTrace();
			}finally{
				handler.callback.handleMessage(msg);
		}
    }

}
