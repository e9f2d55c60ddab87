/*
 * Posts video usage params with no formatter and stores the raw JSON response in the shared
 * configuration map under the content id, where other code can read it by that key.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

public class VideoContentUsageRequest extends SabaMobileRequest {
	
	private static String pathToVideoContentUsageRequest = "/Saba/api/common/videocontentplayer/mobile/updateVideoContentUsage";
	private String contentId;

	@Override
	protected void onResponse(String jsonResponse,
			RemainingTimeFormatter handler) {
		
		// The key is the contentId given at construction; a later response for the same id
		// replaces the stored entry.
		AppshellConfiguration instance = AppshellConfiguration.getInstance();
		instance.putMapEntry(contentId, jsonResponse);
	}
	

    public VideoContentUsageRequest(String params, String contentId) {
        super(pathToVideoContentUsageRequest, "POST", params,false,null,false);
        this.contentId = contentId;
	}
}
