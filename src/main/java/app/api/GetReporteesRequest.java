package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

public class GetReporteesRequest extends SabaMobileRequest {
    
    private static String basePath = "/Saba/api/common/partycontroller/reportees/";

    public GetReporteesRequest(String personId, String name, RemainingTimeFormatter remainingTimeFormatter) {
        // Only the first page of 50 direct and org-manager reportees is asked for; name goes in
        // unencoded.
        super(basePath + personId + "?reporteeType=direct,orgmanager&name=" + name + "&page=1&pagesize=50", "GET", false, remainingTimeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        // remainingTimeFormatter must be non-null here.
        remainingTimeFormatter.render(response);
    }

    @Override
    protected void logError(String error) {
    }
}
