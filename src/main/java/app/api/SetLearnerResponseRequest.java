/*
 * Posts a learner response for a request id and reports back only through the given
 * Handler.Callback. The base request gets no formatter, and both success and error arrive as a
 * Message with arg1 113.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class SetLearnerResponseRequest extends SabaMobileRequest {
	
	private static String pathToSetLearnerResponseRequest = "/Saba/api/performance/sabapulse/setLearnerResponse/";
	
	/**
	 * Must be non-null, because both hooks call it without a check.
	 */
	private Handler.Callback responseParser;
	@Override
	protected void logError(String errorMessage) {
		// Same arg1 as success but with a null obj, so the receiver can tell the two apart only by
		// obj.
		Message msg = new Message();
		msg.arg1 = 113;
		responseParser.handleMessage(msg);	
	}
	
	@Override
	protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
		Message msg = new Message();
		msg.obj = jsonResponse;
		msg.arg1=113;
		responseParser.handleMessage(msg);
	}
	
	
    public SetLearnerResponseRequest(String reqId, String params, Handler.Callback parser) {
        super(pathToSetLearnerResponseRequest + reqId, "POST", params,false,null,false);
        responseParser = parser;
        
    }



}
