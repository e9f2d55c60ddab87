/*
 * Posts a find-criteria query that filters team plan counts on one manager id, paging by pageNum
 * and pageSize in the URL. The selection code picks the direct or alternate manager context. Both
 * the reply and the error text are rendered to the callback.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class TeamPlanCountRequest extends SabaMobileRequest {

    private static String directManagerPath = "/Saba/api/platform/getTeamPlanCount/searchWithMeta?context=directManager&pageNum=";
    private static String alternateManagerPath = "/Saba/api/platform/getTeamPlanCount/searchWithMeta?context=alternateManager&pageNum=";

    public TeamPlanCountRequest(RemainingTimeFormatter callback, int selection, String managerId, int pageNum, int pageSize) {
        super(buildUrl(selection, pageNum, pageSize), "POST", buildRequestBody(managerId), false, callback, false);
    }

    private static String buildRequestBody(String managerId) {
        // managerId is inserted into the JSON text without escaping, so it must not contain a
        // quote or backslash, or the body is no longer valid JSON.
        String managerQuery = "{" +
                "  \"@type\": \"com.garrinix.rest.find.FindCriteria\"," +
                "  \"sortCriteria\": null," +
                "  \"findCondition\": {" +
                "    \"@type\": \"com.garrinix.rest.find.FindCondition\"," +
                "    \"conditionList\": [" +
                "      \"java.util.ArrayList\"," +
                "      [" +
                "        {" +
                "          \"@type\": \"com.garrinix.rest.find.FindCondition\"," +
                "          \"value\": \"" + managerId + "\"," +
                "          \"attributeName\": \"managerId\"," +
                "          \"operator\": \"EQ\"," +
                "          \"conditionList\": null" +
                "        }" +
                "      ]" +
                "    ]" +
                "  }" +
                "}";
        return managerQuery;
    }

    private static String buildUrl(int selection, int pageNum, int pageSize) {
        switch (selection) {
            // Selection 96 gives context=directManager and 97 gives alternateManager. For 96, page
            // 2 and size 25, the URL ends with pageNum=2&pageSize=25.
            case 96:
                return TeamPlanCountRequest.directManagerPath + pageNum + "&pageSize=" + pageSize;
            case 97:
                return alternateManagerPath + pageNum + "&pageSize=" + pageSize;
        }
        // Any other selection returns null, and that null is passed as the URL to the base
        // constructor.
        return null;
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        if (callback != null) {
            callback.render(json);
        }
    }

    @Override
    protected void logError(String errorMessage) {

    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        // Unlike onResponse, this path does not check for null, so the callback must be set
        // whenever an error can occur.
        callback.render(s);
    }
}
