/*
 * Stores a response string as the boolean setting on the shared configuration, then reports that
 * the setting finished loading.
 */
package app.response;

import android.os.Handler;

import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;

public class BooleanSettingHandler extends RemainingTimeFormatter {

	public BooleanSettingHandler(Handler.Callback instanceremaintime) {
		super(instanceremaintime);
	}

	@Override
	public void render(Object data) {
		String value = (String)data;
		if(value!=null){
			// Only "true", in any letter case, gives true; any other text gives false.
			boolean realvalue = Boolean.valueOf(value);
			AppshellConfiguration.getInstance().setSettingEnabled(realvalue);
		
		}
		// Runs even for a null value, so loading is reported either way.
		AppshellConfiguration.getInstance().onSettingLoaded();
		
	}
	
}
