/*
 * Builds a GET request for audit-and-design metadata of the named components and passes the raw
 * response body unchanged to the formatter's render method.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

public class AuditDesignMetadataGetRequest extends SabaMobileRequest {

    public AuditDesignMetadataGetRequest(String list, RemainingTimeFormatter callback) {
        super(buildMetadataUrl(list), "GET", false, callback,false);
    }

    private static String buildMetadataUrl(String list){
        // The list is appended without URL encoding, so "a,b" yields
        // ...metadata?componentnames=a,b and callers must pass a query value that is already
        // valid.
        String metaDataurl = "/Saba/api/components/auditandesign/metadata?componentnames=";
        metaDataurl = metaDataurl + list;
        return metaDataurl;
    }

    @Override
    protected void logError(String error) {
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        callback.render(response);
    }
}
