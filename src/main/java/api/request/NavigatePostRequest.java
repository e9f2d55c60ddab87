/*
 * Posts a navigation payload and parses the response into a NavigatorBean. The result is kept in a
 * static field for getNavigator, or set to null when parsing fails.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.json2.JsonParser;
import app.constants.SabaMobileRequest;

import com.garrinix.spc.bean.NavigatorBean;
import com.garrinix.spc.bean.NavigatorBeanJsonAdapter;
import com.squareup.moshi.JsonAdapter;

public class NavigatePostRequest extends SabaMobileRequest {

    private static NavigatorBean navigator;

    public NavigatePostRequest(String payload) {
        super("/Saba/api/content/navigate/", "POST", payload, true, null, false);
    }

    public static NavigatorBean getNavigator() {
        return navigator;
    }

    @Override
    protected void logError(String error) {
        super.logError(error);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        JsonAdapter<NavigatorBean> navigatorJsonAdapter = new NavigatorBeanJsonAdapter(JsonParser.getMoshi());

        try {
            // The replacements strip wrappers so Moshi sees plain JSON: ["list",[{"a":1}]] becomes
            // [[{"a":1}]], then [{"a":1}]], then [{"a":1}]. They apply anywhere in the text,
            // including nested arrays and string values.
            response = response.replace("\"list\",", "");
            response = response.replace("[[", "[");
            response = response.replace("]]", "]");
            response = response.replace("\"@type\":\"map\",", "");
            response = response.replace("\"@type\":\"java.util.Hashtable\",", "");

            navigator = navigatorJsonAdapter.nullSafe().fromJson(response);
        } catch (Exception e) {
            navigator = null;
            e.printStackTrace();
        }
    }
}
