/*
 * Loads the user's tags and stores them in AppshellConfiguration instead of passing them on. Tag
 * names become the supported locales and tag ids the supported web locales, as two parallel
 * arrays. The tag objects are read from index 1 of the response's Collection array.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTagsRequest extends SabaMobileRequest {
    private static String myTagsPath = "/Saba/api/sabasocial/socialWeb20Service/getMyTags/";
    /**
     * This label fills slot 0 of the names array, ahead of the tag names.
     */
    private String myTagsString;

    public MyTagsRequest(RemainingTimeFormatter timeFormatter, String meString) {
        super(myTagsPath, "GET", false, timeFormatter, false);
        this.myTagsString = meString;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        try {
            // A missing key or wrong shape throws JSONException. The exception is printed, and the
            // stored arrays are left unchanged because they are set only after the loop.
            JSONArray myTagsJSON = new JSONObject(response).getJSONArray("Collection").getJSONArray(1);
            String[] supportedLocales = new String[(myTagsJSON.length() + 1)];
            String[] supportedWebLocales = new String[(myTagsJSON.length() + 1)];
            StringBuilder webLocaleList = new StringBuilder();
            // slot 0 is reserved: own label for names, joined tag ids for ids
            int index = 1;
            supportedLocales[0] = this.myTagsString;
            for (int i = 0; i < myTagsJSON.length(); i++) {
                JSONObject localeLogic = myTagsJSON.getJSONObject(i);
                supportedWebLocales[index] = localeLogic.getString("tagId");
                supportedLocales[index] = localeLogic.getString("name");
                webLocaleList.append(localeLogic.getString("tagId"));
                webLocaleList.append("-");
                index++;
            }
            // Every id is followed by a dash, including the last, so tags t1 and t2 give t1-t2- in
            // slot 0.
            supportedWebLocales[0] = webLocaleList.toString();
            AppshellConfiguration.getInstance().setSupportedLocales(supportedLocales);
            AppshellConfiguration.getInstance().setSupportedWebLocales(supportedWebLocales);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("GetMyTagRequest", "errorMessage = " + errorMessage);
    }
}
