/*
 * Asks the server whether a VIEW metric event is allowed and stores the raw response text in the
 * shared app configuration; no handler is passed to the base class.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;

public class MetricEventAllowedRequest extends SabaMobileRequest {

    private static String metricEventUrl = "/Saba/api/content/marketplace/videovendor/isMetricEventAllowed?Event=VIEW";


    public MetricEventAllowedRequest() {
        super(metricEventUrl, "GET", null, false, null, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter handler) {
        AppshellConfiguration.getInstance().setMetricEventAllowed(response);
    }

}
