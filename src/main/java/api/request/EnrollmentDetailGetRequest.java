/*
 * Fetches enrollment detail sections, either as a GET for one offering or as a JSON POST listing
 * paths. The body is rendered through a formatter when one is given, or kept in the instance for
 * getResponse. Errors are logged and stored for getErrorMessage, and when a formatter is present
 * they are reported to it as the fixed text "API_Failed_Error".
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import com.garrinix.util.LogUtil;

import org.json.JSONArray;

public class EnrollmentDetailGetRequest extends SabaMobileRequest {

    private String response2;
    private String errorMessage;

    public EnrollmentDetailGetRequest(String offeringId, String[] path) {

        String enrollmentDetailUrl = "/Saba/api/learning/enrollments/sections:regdetail,classdetail,actions,accessCode,learningassignments,instructors,courserelatedinfo?learnerId=%PERSON_ID%";
        // The argument replaces the %PERSON_ID% placeholder in the learnerId query.
        enrollmentDetailUrl = enrollmentDetailUrl.replace("%PERSON_ID%", offeringId);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put("list");
        JSONArray tempJsonArray = new JSONArray();
        // The inner array is added before it is filled, and because the same reference is kept,
        // later puts show up in the body. Path {"a","b"} gives ["list",["a","b"]], and a null path
        // gives ["list",[]].
        jsonArray.put(tempJsonArray);
        if (path != null) {
            for (String str : path) {
                tempJsonArray.put(str);
            }
        }

        // This constructor queues the request itself with a JSON content type instead of passing a
        // URL to a super constructor.
        enqueueWithFiles(enrollmentDetailUrl, "POST", jsonArray.toString(), null, null, null, "application/json", "", false, true);


    }


    public EnrollmentDetailGetRequest(String offeringId) {
        // No formatter is passed, so onResponse keeps the body in response2 for getResponse.
        super(buildDetailUrl(offeringId), "GET", true, null, false);
    }

    private static String buildDetailUrl(String offeringId) {
        String enrollmentDetailUrl = "/Saba/api/learning/enrollments/%OFFERING_ID%/sections:regdetail,classdetail,actions,accessCode,learningassignments,instructors,courserelatedinfo";
        enrollmentDetailUrl = enrollmentDetailUrl.replace("%OFFERING_ID%", offeringId);
        return enrollmentDetailUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        if (callback != null) {
            callback.render(response);
        } else {
            this.response2 = response;
        }
    }

    public String getResponse() {
        return this.response2;
    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        if (e != null) {
            e.printStackTrace();
        }
        LogUtil.logLong("EnrollmentDetailGetRequest", "errorMessage : " + errorMessage);

        if (callback != null) {
            callback.render("API_Failed_Error");
        }

        // errorMessage is stored whether or not a formatter exists.
        this.errorMessage = errorMessage;
    }

}
