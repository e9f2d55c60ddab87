/*
 * Fetches to-do detail for an id, with a query shaped by the device's screen size class. The body
 * is rendered through a formatter when one is given, or stored in a static field read by
 * getResult.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

public class TodoDetailGetRequest extends SabaMobileRequest {

    /**
     * Static, so getResult on any instance returns the last body received without a formatter, or
     * an empty string before that.
     */
    private static String result = "";

    public TodoDetailGetRequest(String id) {
        super(buildTodoUrl(id), "GET", true, null, false);
    }

    private static String buildTodoUrl(String id) {
        String todoDetailUrl = "/Saba/api/common/todocontroller/detail/%EMPLOYEE_ID%?context=learning&ios_compatibility=";
        todoDetailUrl = todoDetailUrl.replace("%EMPLOYEE_ID%", id);
        String deviceClass = AppshellConfiguration.getInstance().getScreenSizeClass();
        // androidLarge and androidXLarge both collapse to androidLargeAndAbove, and any other
        // class is appended as returned. androidXLarge gives
        // ...ios_compatibility=androidLargeAndAbove&show_rating_attributes=true&hide_courses_of_cert_curr=1.
        if (deviceClass.equals("androidLarge") || deviceClass.equals("androidXLarge")) {
            deviceClass = "androidLargeAndAbove";
        }
        todoDetailUrl = todoDetailUrl.concat(deviceClass);
        todoDetailUrl = todoDetailUrl.concat("&show_rating_attributes=true");
        todoDetailUrl = todoDetailUrl.concat("&hide_courses_of_cert_curr=1");
        return todoDetailUrl;
    }

    public String getResult() {
        return result;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        if (callback != null) {
            callback.render(response);
        } else {
            result = response;
        }
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("EnrollmentGetRequest", "error " + errorMessage);
    }
}
