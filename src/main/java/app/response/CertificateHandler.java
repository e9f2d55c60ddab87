/*
 * Parses the login certificate response, copies two-factor, session and terms settings into
 * SecurePrefs, and reports the outcome through the callback. Settings are written as parsing goes
 * on. A JSONException later in render therefore leaves the earlier writes in place before the
 * failure message is sent. On success the callback gets arg1 139 with a SessionGroup of security
 * questions. On a parse failure it gets arg1 163 and what 168, with a string resource id in arg2.
 */
package app.response;

import android.os.Handler;
import android.os.Message;

import com.garrinix.spc.R;
import com.garrinix.util.SecurePrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model2.SessionGroup;
import app.model2.SessionItem;
import app.handler.RemainingTimeFormatter;

public class CertificateHandler extends RemainingTimeFormatter {
	
	public CertificateHandler(Handler.Callback callback) {
		super(callback);
	}

	@Override
	public void render(Object obj) {
		
		SecurePrefs securePrefs = SecurePrefs.getInstance();
		String response = (String) obj;
		
		try {
			JSONObject jsonObject = new JSONObject(response);
			// This object is required: if it is missing, the JSONException skips every pref write
			// and goes straight to the failure message.
			JSONObject sabaCertificate = jsonObject.getJSONObject("sabaCertificate");
			
			
			// Each flag defaults to false, and the expiry time to 0, when its key is absent, so
			// values from an earlier response are overwritten either way.
			try{
				JSONObject metadata = jsonObject.getJSONObject("twoFAMetadataMap");
				if(metadata.has("isTwoFactorEnabled"))
					securePrefs.putBoolean("IS_TWO_FACTOR_ENABLED", metadata.getBoolean("isTwoFactorEnabled"));
				else 
					securePrefs.putBoolean("IS_TWO_FACTOR_ENABLED", false);
				
				if(metadata.has("isSkipTwoFactorAuthenticationEnabled"))
					securePrefs.putBoolean("IS_SKIP_TWO_FACTOR_AUTHENTICATION_ENABLED", metadata.getBoolean("isSkipTwoFactorAuthenticationEnabled"));
				else
					securePrefs.putBoolean("IS_SKIP_TWO_FACTOR_AUTHENTICATION_ENABLED", false);
				
				if(metadata.has("skipTFAExpiryTime"))
					securePrefs.putInt("SKIP_TWO_FACTOR_AUTHENTICATION_EXPIRY_TIME", metadata.getInt("skipTFAExpiryTime"));
				else
					securePrefs.putInt("SKIP_TWO_FACTOR_AUTHENTICATION_EXPIRY_TIME", 0);
				
				if(metadata.has("isProfileAtrributeEnabled"))
					securePrefs.putBoolean("IS_PROFILE_ATTRIBUTE_ENABLED", metadata.getBoolean("isProfileAtrributeEnabled"));
				else
					securePrefs.putBoolean("IS_PROFILE_ATTRIBUTE_ENABLED", false);
				
				if(metadata.has("isSecretKeyGenerated"))
					securePrefs.putBoolean("IS_SECRET_KEY_GENERATED", metadata.getBoolean("isSecretKeyGenerated"));
				else
					securePrefs.putBoolean("IS_SECRET_KEY_GENERATED", false);
				
				if(metadata.has("isMailIdPresent"))
					securePrefs.putBoolean("IS_MAIL_ID_PRESENT", metadata.getBoolean("isMailIdPresent"));
				else
					securePrefs.putBoolean("IS_MAIL_ID_PRESENT", false);
				
				if(metadata.has("isMobileBased"))
					securePrefs.putBoolean("IS_MOBILE_BASED", metadata.getBoolean("isMobileBased"));
				else
					securePrefs.putBoolean("IS_MOBILE_BASED", false);
				
				if(metadata.has("isMailBased"))
					securePrefs.putBoolean("IS_MAIL_BASED", metadata.getBoolean("isMailBased"));
				else
					securePrefs.putBoolean("IS_MAIL_BASED", false);
				
			}catch(Exception e) {
				// Reached when twoFAMetadataMap is missing or a value has the wrong type; all
				// eight settings are reset, including ones the try block had already written, so
				// the group is never left half updated.
				securePrefs.putBoolean("IS_TWO_FACTOR_ENABLED", false);
				securePrefs.putBoolean("IS_SKIP_TWO_FACTOR_AUTHENTICATION_ENABLED", false);
				securePrefs.putBoolean("IS_PROFILE_ATTRIBUTE_ENABLED", false);
				securePrefs.putBoolean("IS_SECRET_KEY_GENERATED", false);
				securePrefs.putBoolean("IS_MAIL_ID_PRESENT", false);
				securePrefs.putBoolean("IS_MOBILE_BASED", false);
				securePrefs.putBoolean("IS_MAIL_BASED", false);
				securePrefs.putInt("SKIP_TWO_FACTOR_AUTHENTICATION_EXPIRY_TIME", 0);
				e.printStackTrace();
			}
			
			// Unlike the block above, only JSONException is caught here, and a failure leaves any
			// keys not yet written at their previous values.
			String inactivityFromAPI  = "";
			try {
				JSONObject otherMetadata = jsonObject.getJSONObject("otherMetadataMap");
				if(otherMetadata.has("isMetricEnabled"))  
					securePrefs.putBoolean("isMetricEnabled",otherMetadata.getBoolean("isMetricEnabled"));
				// An explicit empty string clears the stored timeout to null, while a JSON null or
				// absent key leaves the previous timeout unchanged.
				if(!otherMetadata.isNull("inactivityTimeout")) {
					inactivityFromAPI = otherMetadata.getString("inactivityTimeout");
					if(!inactivityFromAPI.equals(""))
						securePrefs.putString("inactivityTimeOut",inactivityFromAPI );
					else
						securePrefs.putString("inactivityTimeOut", null);
				}
				if(!otherMetadata.isNull("accessTokenValidity"))  
					securePrefs.putString("ACCESS_TOKEN_VALIDITY",otherMetadata.getString("accessTokenValidity") );
				
			} catch (JSONException e) {
			}
			
			// The certificate string is required; a missing key throws into the failure branch
			// after the metadata above has already been saved.
			securePrefs.putStringIfNotEmpty("SabaCertificate", sabaCertificate.getString("certificate"));
			
			SessionGroup passItems = new SessionGroup();
			
			String termsAndConditionId = "";
			String touPageText = "";
			String denialPageUrl="";
			boolean change_pass_enabled = false;
			// A missing or null needChangePassword counts as false.
			if(!jsonObject.isNull("needChangePassword"))
				change_pass_enabled = jsonObject.getBoolean("needChangePassword");
	        
	        // Questions are read only when a password change is needed and the list is present;
	        // otherwise passItems is sent without a size or items set.
	        if(change_pass_enabled && !jsonObject.isNull("securityQuestionMasterList")) {
				passItems.setSize(jsonObject.getInt("numberOfSecurityQuestionsToBeSet"));
	        	
	        	// The questions are the element at index 1 of the master list, not the list
	        	// itself.
	        	JSONArray securityQuestionMasterList = (JSONArray) jsonObject.getJSONArray("securityQuestionMasterList").get(1);
				ArrayList<SessionItem> sessionItems = new ArrayList<SessionItem>();
				
				for (int i = 0; i < securityQuestionMasterList.length(); i++) {
					JSONObject jsonItem = securityQuestionMasterList.getJSONObject(i);
					SessionItem sessionItem = new SessionItem();
					// Fields are mapped as written: displayName to title, id to label and name to
					// id.
					sessionItem.setTitle(jsonItem.getString("displayName"));
					sessionItem.setLabel(jsonItem.getString("id"));
					sessionItem.setId(jsonItem.getString("name"));
					sessionItems.add(sessionItem);
				}
				
				passItems.setItems(sessionItems);
			}
			
			//get tnc and denial page url
			if(!jsonObject.isNull("termsDetailsDTO")) {
				// Any of the three values not found stays an empty string, and all are written to
				// prefs below even when empty, replacing earlier values.
				JSONObject tncObject = jsonObject.getJSONObject("termsDetailsDTO");
				
				if(!tncObject.isNull("id")) {
					termsAndConditionId = tncObject.getString("id");
					// A literal "null" string is treated like JSON null, leaving the text empty.
					if(!tncObject.isNull("touPageText") && !tncObject.getString("touPageText").equals("null")) {
						touPageText = tncObject.getString("touPageText");
					}
					if(!tncObject.isNull("denialPageUrl")) {
						denialPageUrl = tncObject.getString("denialPageUrl");
					}
				} 
			}
			
			//update secure preferences
			SecurePrefs.getInstance().putString("tncId", termsAndConditionId);
			SecurePrefs.getInstance().putString("touPageText", touPageText);
			SecurePrefs.getInstance().putString("denialPageUrl", denialPageUrl);
			SecurePrefs.getInstance().putBoolean("change_pass_enabled", change_pass_enabled);
			
			//send message back
			Message message = new Message();
			// certificate received
			message.arg1 = 139;
			message.obj = passItems;
			callback.handleMessage(message);
			
		} catch (JSONException e) {
			e.printStackTrace();
			Message message = new Message();
			// Any JSONException in the steps above lands here, including ones raised after some
			// prefs were written.
			message.arg1 = 163;
			// string resource of the generic error text
			message.arg2 = R.string.login_failed_message;
			message.what = 168;

			// string resource of the maintenance error text
			if(response.toLowerCase().contains("maintenance"))
				message.arg2 = R.string.site_maintenance_message;
			// arg2 holds the maintenance text when the raw response contains "maintenance" in any
			// letter case, for example "Site Under MAINTENANCE"; otherwise it holds the generic
			// text.
			callback.handleMessage(message);
		}
	}
}
