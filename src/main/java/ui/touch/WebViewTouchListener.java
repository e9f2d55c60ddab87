/*
 * Marks a touched WebView as the current one when a touch starts, returning the previously current
 * WebView to an untagged, resumed state.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class WebViewTouchListener implements View.OnTouchListener{
	
	private String tagValue;
	
	public WebViewTouchListener(String tagValue){
		this.tagValue = tagValue;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// Only an untagged view is switched in, so touching the current WebView again changes
			// nothing.
			if(v.getTag() == null){
				WebView webView = AppshellConfiguration.getInstance().getWebView();
				if(webView != null){
					// Clearing the old view's tag lets it pass this null check on its next touch.
					webView.setTag(null);
                    webView.onResume();
				}
				LogUtil.logLong("WebviewClick", "setCurrentWebview called");
				v.setTag(tagValue);
				// The cast requires this listener to be attached only to WebViews.
				AppshellConfiguration.getInstance().setWebView((WebView)v);
			}
		}
		// Returning false leaves the event unconsumed, so the WebView still handles the touch
		// itself.
		return false;
	}

}
