/*
 * Posts params to get a video vendor's launch URL, logs the response and dismisses the current
 * activity's progress on its UI thread. Errors are logged after the base class's handling, and
 * logError does nothing.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class VideoLaunchUrlRequest extends SabaMobileRequest {

    private static String urlTemplate = "/Saba/api/content/marketplace/videovendor/getLaunchURL?videovendor=%s";
    /**
     * Captured when the class loads and refreshed from the configuration on each getActivity() call.
     */
    private static SPCActivity activity = null;

    /**
     * Runs once at class load; getActivity refreshes the field on every call anyway.
     */
    static
    {
    	activity = AppshellConfiguration.getInstance().getSpcActivity();
    }
    
    static SPCActivity getActivity()
    {
        activity = AppshellConfiguration.getInstance().getSpcActivity();
        return activity;
    }

    private static String launchUrlReqUrl(String vendor) {
        // Example: vendor V gives
        // /Saba/api/content/marketplace/videovendor/getLaunchURL?videovendor=V.
        return String.format(urlTemplate, vendor);
    }

    public VideoLaunchUrlRequest(String vendor, String paramsJson, RemainingTimeFormatter handler) {
        super(launchUrlReqUrl(vendor), "POST", paramsJson, false, handler, false);
    }
    
    /**
     * The response is not used here; the method only dismisses progress, and does nothing when
     * there is no current activity.
     */
    private void showLaunchUi(String jsonResponse) {
    	final SPCActivity current = getActivity();
    	if (current == null) {
    		return;
    	}
    	// Posted to the UI thread because the response callback may arrive on another thread.
    	current.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				current.dismissProgress();
			}
		});
    }

    @Override
    protected void onResponse(String jsonResponse, RemainingTimeFormatter handler) {
        LogUtil.logLong("GetLaunchURL_Ustudio", "jsonResponse = " + jsonResponse);
        showLaunchUi(jsonResponse);
    }

    @Override
    protected void logError(String errorMessage) {

    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter handler) {
        super.onError(errorMessage, e, handler);
        LogUtil.logLong("GetLaunchURL_Ustudio", "errorMessage = " + errorMessage);

    }
}
