/*
 * Loads a content manifest, stores its items in the shared ContentSession and keeps an identifier
 * in the static manifestId for getEncodedManifestId. When the session has no items yet, the full
 * response is parsed and flattened into an identifier, a summary and an item array. Otherwise only
 * the first-level children are read straight from the raw JSON. Any exception while parsing sends
 * the body to handleError, which shows the server's errorMessage in an alert only when the body
 * mentions "errorCode".
 */
package api.request;

import app.content.ContentSession;
import app.handler.RemainingTimeFormatter;
import app.registration.ContentItem;
import app.constants.SabaMobileRequest;
import parser.ContentItemParser;

import com.garrinix.anywhere.player.service.manifest.ContentItemFlattenerKt;
import com.garrinix.anywhere.player.service.manifest.ContentItemHelperParent;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppshellConfiguration;

import kotlin.Triple;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentManifestGetRequest extends SabaMobileRequest {

    /**
     * Static, so it holds the identifier from the most recent successful response across all
     * instances, and it is null before any.
     */
    private static String manifestId;

    public ContentManifestGetRequest(String url, RemainingTimeFormatter callback) {
        super(url, "GET", true, callback,false);
    }

    public static String encodeUrl(String url) {
        try {
            // URLEncoder does form encoding, so spaces become "+" and the characters !'()~ are
            // escaped. The replacements turn "+" into %20 and restore those five characters, e.g.
            // "a b!" becomes "a+b%21" and then "a%20b!".
            url = (URLEncoder.encode(url, "UTF-8")).replaceAll("\\+", "%20")
                    .replaceAll("\\%21", "!").replaceAll("\\%27", "'")
                    .replaceAll("\\%28", "(").replaceAll("\\%29", ")")
                    .replaceAll("\\%7E", "~");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On encoding failure an empty string is returned, not the input.
            url = "";
        }
        return url;
    }

    public static String getEncodedManifestId() {
        return encodeUrl(manifestId);
    }

    private void handleError(String response) {
        if (response.contains("errorCode")) {
            // The activity is fetched before parsing, but dismissProgress and the alert run only
            // when the body parses as JSON with an errorMessage field; otherwise only the stack
            // trace is printed.
            BaseActivity activity = AppshellConfiguration.getInstance().getSpcActivity();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String errorMessage = jsonObject.getString("errorMessage");
                activity.dismissProgress();
                activity.showAlert(errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        try {
            // A count of 0 selects the full-manifest path, and any other count selects the
            // children-only path.
            if (ContentSession.getInstance().getCount() == 0) {
                ContentItemHelperParent contentItemHelper = ContentItemParser.parse(response);
                if(contentItemHelper == null && response.contains("errorCode")){
                    handleError(response);
                }else{
                    // component1 becomes manifestId, component2 the session summary and component3
                    // the session's item list.
                    Triple<String, String, ContentItem[]> triple = ContentItemFlattenerKt.summarize(contentItemHelper);
                    manifestId = triple.component1();
                    ContentSession.getInstance().setSummary(triple.component2());
                    ContentSession.getInstance().setItems(triple.component3());
                }
            } else {
                JSONObject jsonObject = new JSONObject(response);
                jsonObject = (JSONObject) jsonObject.get("contentItem");

                JSONArray childrenArray = jsonObject.getJSONArray("children");
                // The element at index 1 of children is taken as the list of entries, and each
                // entry wraps its id and title under "contentItem".
                childrenArray = childrenArray.getJSONArray(1);

                ContentItem[] items = new ContentItem[childrenArray.length()];
                for (int i = 0; i < childrenArray.length(); i++) {

                    jsonObject = childrenArray.getJSONObject(i);
                    jsonObject = jsonObject.getJSONObject("contentItem");
                    ContentItem item = new ContentItem();
                    item.setIdentifier(jsonObject.getString("id"));
                    item.setItemTitle(jsonObject.getString("title"));
                    item.setInitialized(true);
                    items[i] = item;
                }
                // An empty list makes items[0] throw, which the catch below turns into a
                // handleError call.
                manifestId = items[0].getIdentifier();
                ContentSession.getInstance().setItems(items);
            }
        } catch (Exception e) {
           handleError(response);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        super.logError(errorMessage);
    }

}
