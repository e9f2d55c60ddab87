/*
 * Looks up a person's reportees filtered by a name and passes the body to the formatter.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetReporteesRequest extends SabaMobileRequest {
    
    private static String basePath = "/Saba/api/common/partycontroller/reportees/";

    public GetReporteesRequest(String personId, String name, RemainingTimeFormatter remainingTimeFormatter) {
        // Only the first page of 50 direct and org-manager reportees is asked for; name is
        // URL-encoded.
        super(basePath + personId + "?reporteeType=direct,orgmanager&name=" + encodeName(name) + "&page=1&pagesize=50", "GET", false, remainingTimeFormatter, false);
    }

    /**
     * Encodes with URLEncoder in UTF-8, so "Ann Lee" becomes "Ann+Lee". A null name returns null,
     * which string concatenation writes into the URL as the text null. Java always supports UTF-8,
     * so the raw-name fallback is not reached in practice.
     */
    private static String encodeName(String name) {
        if (name == null) {
            return null;
        }
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        remainingTimeFormatter.render(response);
    }

    @Override
    protected void logError(String error) {
    }
}
