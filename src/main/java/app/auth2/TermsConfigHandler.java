/*
 * Parses a configuration response and copies its certificate, terms-of-use details and optional
 * metadata into SecurePrefs. The required parts are read in one try block, and its JSONException
 * sends the callback a Message with arg1 163. The metadata has its own try block, so a bad
 * metadata section is skipped and the handler still sends arg1 139. The result is reported in
 * arg1, not in what.
 */
package app.auth2;

import android.os.Handler;
import android.os.Message;

import app.handler.RemainingTimeFormatter;

import com.garrinix.util.SecurePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsConfigHandler extends RemainingTimeFormatter {
    public TermsConfigHandler(Handler.Callback cb) {
        super(cb);
    }


    @Override
    public void render(Object data) {
        JSONObject jsonObject, termsDetailsDTO;
        String jsonString = (String)data;
        try {
            jsonObject = new JSONObject(jsonString);
            SecurePrefs securePrefs = SecurePrefs.getInstance();
            // isNull is true both for a missing key and for a JSON null. A present object without
            // a certificate string throws here and ends in arg1 163 before any terms key is
            // written.
            if (!jsonObject.isNull("sabaCertificate")) {
                JSONObject sabaCertificateJson = jsonObject.getJSONObject("sabaCertificate");
                SecurePrefs.getInstance().putStringIfNotEmpty("SabaCertificate", sabaCertificateJson.getString("certificate"));
            }


            // The three values default to empty strings and are always written below. Values from
            // an earlier response are therefore overwritten even when this one has no terms
            // section or no id.
            String termsID = "";
            String termsProps = "";
            String denialPageUrl = "";

            if (!jsonObject.isNull("termsDetailsDTO")) {
                termsDetailsDTO = jsonObject.getJSONObject("termsDetailsDTO");
                if (!termsDetailsDTO.isNull("id")) {
                    termsID = termsDetailsDTO.getString("id");

                    // The literal text "null" is treated like an absent value and leaves
                    // touPageText empty.
                    if(!termsDetailsDTO.isNull("touPageText") && !termsDetailsDTO.getString("touPageText").equals("null"))
                        termsProps = termsDetailsDTO.getString("touPageText");

                    if(!termsDetailsDTO.isNull("denialPageUrl"))
                        denialPageUrl = termsDetailsDTO.getString("denialPageUrl");
                }
            }
            securePrefs.putString("tncId", termsID);
            securePrefs.putString("touPageText", termsProps);
            securePrefs.putString("denialPageUrl", denialPageUrl);

            try {
                if (jsonObject.has("otherMetadataMap")) {
                    if (!jsonObject.isNull("otherMetadataMap")) {
                        JSONObject otherMetadataMapObject = jsonObject.getJSONObject("otherMetadataMap");
                        if (otherMetadataMapObject.has("isMetricEnabled"))
                            securePrefs.putBoolean("isMetricEnabled",otherMetadataMapObject.getBoolean("isMetricEnabled"));

                        // An empty timeout string stores null rather than an empty string. A
                        // missing or null key leaves the stored value untouched.
                        if (!otherMetadataMapObject.isNull("inactivityTimeout")) {
                            String inactivityTimeout = otherMetadataMapObject.getString("inactivityTimeout");
                            if (!inactivityTimeout.equals(""))
                                securePrefs.putString("inactivityTimeOut", inactivityTimeout);
                            else securePrefs.putString("inactivityTimeOut", null);
                        }
                        if (!otherMetadataMapObject.isNull("accessTokenValidity")) {
                            securePrefs.putString("ACCESS_TOKEN_VALIDITY", otherMetadataMapObject.getString("accessTokenValidity"));
                        }
                    }
                }
            } catch (JSONException e) {
                // The optional metadata is ignored when it cannot be read.
            }

            Message message = new Message();
            message.arg1 = 139;
            callback.handleMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            Message message = new Message();
            message.arg1 = 163;
            callback.handleMessage(message);
        }
    }
}
