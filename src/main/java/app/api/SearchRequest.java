/*
 * Runs a social search by name and resource type. The constructor builds a JSON query body, the
 * POST's results go to the formatter, and a server error carrying an errorMessage is signalled to
 * the formatter's callback.
 */
package app.api;

import android.os.Message;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRequest extends SabaMobileRequest {

    /**
     * The query parameters fix the first page, up to 100 results sorted ascending by
     * resource_type_sort, and the fields returned for each hit.
     */
    private static String basePath = "/Saba/api/social/search?startPage=1&count=100&sort_asc=resource_type_sort&f=(name,description,owner,resource_type,id,owner_name,profile_guid)";

    public SearchRequest(String name, String resourceType, boolean showProgress, RemainingTimeFormatter formatter) {
        super(basePath, "POST", buildSearchQuery(name, resourceType), showProgress, formatter, false);
    }

    /**
     * Both conditions are required exact matches with weight 1.0, joined under a root query whose
     * logicalOperator is ";". For name "Java" and type "course", the conditions entry holds one
     * name_sort == "Java" condition and one resource_type == "course" condition.
     */
    private static String buildSearchQuery(String name, String resourceType) {
        JSONObject nameQuery = new JSONObject();
        JSONObject typeQuery = new JSONObject();
        JSONObject rootQuery = new JSONObject();
        try {
            nameQuery.put("@type", "com.garrinix.rest.find.SearchQuery");
            nameQuery.put("name", "name_sort");
            nameQuery.put("datatype", "String");
            nameQuery.put("operator", "==");
            nameQuery.put("value", name);
            nameQuery.put("weight", "1.0");
            nameQuery.put("required", true);
            typeQuery.put("@type", "com.garrinix.rest.find.SearchQuery");
            typeQuery.put("name", "resource_type");
            typeQuery.put("datatype", "String");
            typeQuery.put("operator", "==");
            typeQuery.put("weight", "1.0");
            typeQuery.put("value", resourceType);
            typeQuery.put("required", true);
            JSONArray conditions = new JSONArray();
            conditions.put(nameQuery);
            conditions.put(typeQuery);
            JSONArray conditionList = new JSONArray();
            // The conditions value is a two-element array: a Java type-name tag, then the array of
            // conditions.
            conditionList.put("java.util.ArrayList");
            conditionList.put(conditions);
            rootQuery.put("@type", "com.garrinix.rest.find.SearchQuery");
            rootQuery.put("logicalOperator", ";");
            rootQuery.put("conditions", conditionList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, whatever was built so far is still returned as the body.
        return rootQuery.toString();
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        remainingTimeFormatter.render(response);
    }

    @Override
    protected void onError(String response, Exception exc, RemainingTimeFormatter remainingTimeFormatter) {
        super.onError(response, exc, remainingTimeFormatter);
        LogUtil.logLong("SearchRequest", "errorMessage = " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only a JSON body with a non-null errorMessage sends arg1 316; other error bodies are
            // logged and nothing is sent.
            if (jsonObject.has("errorMessage") && !jsonObject.isNull("errorMessage")) {
                Message message = new Message();
                message.arg1 = 316;
                remainingTimeFormatter.callback.handleMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
