/*
 * Reads the mobile configuration and saves the content-deletion settings to prefs. When
 * deleteContentAfterDays is positive, it deletes the directories of downloaded content whose age
 * in whole days has reached that value. The download time comes from the shared-device list in
 * prefs when the device is marked shared and the list holds the content id, and otherwise from the
 * content's own download date. Errors are neither logged nor shown.
 */
package api.request;

import app.content.ScormContentManager;
import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import com.garrinix.mdm.SabaFile;
import com.garrinix.model.Content;
import com.garrinix.util.AppshellConfiguration;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileConfigGetRequest extends SabaMobileRequest {

    public MobileConfigGetRequest() {
        super("/Saba/api/content/service/mobile/configuration", "GET", false, null, false);
    }

    @Override
    protected void logError(String errorMessage) {

    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        try {
            JSONObject propertiesJsonObject = new JSONObject(response).getJSONObject("properties");
            // The value is parsed and then stored as a string again, so "07" is saved as "7".
            final int days = Integer.parseInt(propertiesJsonObject.getString("deleteContentAfterDays"));
            prefs.putString("deleteContentAfterDays", String.valueOf(days));
            prefs.putString("deleteContentOnCompletion", propertiesJsonObject.getString("deleteContentOnCompletion"));

            // Zero or a negative value turns off age-based deletion, but both settings are still
            // saved.
            if (days > 0) {
                ScormContentManager scormContentManager = new ScormContentManager();
                List<Content> contents = scormContentManager.listContents();
                if(contents != null && contents.size() > 0) {

                    for(Content content : contents) {
                        if(content != null && content.getDownloadedOn() != null) {
                            long fileDownloadedDate = 0;
                            // The list is consulted only when shared_device equals "true",
                            // ignoring case, and the downloaded-content list exists.
                            if (prefs.getString("shared_device") != null && prefs.getString("shared_device").equalsIgnoreCase("true") && prefs.getString("shared_device_downloaded_content") != null) {
                                try {
                                    JSONObject offLineContentObject = new JSONObject(prefs.getString("shared_device_downloaded_content"));
                                    JSONArray data = offLineContentObject.getJSONArray("list");
                                    for(int i=0; i<data.length(); i++){
                                        JSONObject contentData = data.getJSONObject(i);
                                        String contentId = contentData.getString("id");
                                        // Entries are matched by id against the content's Saba id,
                                        // and if several match, the last one's date wins.
                                        if(contentId.equals(content.getSabaId())){
                                            fileDownloadedDate = contentData.getLong("date_of_download");
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A value of 0 means no match was found, so the content's own download
                            // date is used instead.
                            if (fileDownloadedDate == 0){
                                fileDownloadedDate = content.getDownloadedOn().getTime();
                            }
                            Date date = new Date();
                            // 86400000 is the number of milliseconds in a day, and integer
                            // division drops the fraction. Content downloaded 7.9 days ago counts
                            // as 7, so it is deleted when days is 7 and kept when days is 8.
                            int remainingDays = (int) ((date.getTime() - fileDownloadedDate) / 86400000);
                            if(remainingDays >= days) {
                                String contentPath = scormContentManager.contentPath(content.getSabaId());
                                SabaFile contentFile = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(contentPath);
                                // Deletion is skipped when the directory does not exist.
                                if(contentFile.exists()){
                                    AppshellConfiguration.getInstance().deleteDirectory(contentFile, null);
                                }
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
