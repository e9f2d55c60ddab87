/*
 * Fetches transcript data with a GET under /Saba/api/learning/transcript/ and renders it, then
 * dismisses the current activity's progress; on error it only dismisses progress.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

public class TranscriptRequest extends SabaMobileRequest {

	@Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
        handler.render(jsonResponse);
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();

    }

	public TranscriptRequest(String path, RemainingTimeFormatter handler){
        // The caller's path is inserted as given, for example t1/details gives
        // /Saba/api/learning/transcript/t1/details.
        super(String.format("/Saba/api/learning/transcript/%s", path),"GET", false, handler, false);
    }

	
	@Override
	protected void logError(String errorMessage) {
		AppshellConfiguration.getInstance().getSpcActivity().dismissProgress();
	}
}
