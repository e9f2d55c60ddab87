/*
 * Fetches the country list, or one country's state list, and passes the body to the formatter when
 * one is given. On failure, the formatter gets the fixed text API_Failed_Error instead.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

// Fetches country/state lists
public class CountryListRequest extends SabaMobileRequest {

    /**
     * Asks for at most 250 countries, each with only isoCode and name.
     */
    private static String countryListPath = "/Saba/api/component/country?f=(isoCode,name)&count=250";
    private static String stateListPath = "/Saba/api/learning/order/stateList/%s";

    public CountryListRequest(RemainingTimeFormatter formatter) {
        super(countryListPath, "GET", false, formatter, false);
    }

    public CountryListRequest(String countryId, RemainingTimeFormatter formatter) {
        super(buildStateUrl(countryId), "GET", false, formatter, false);
    }

    private static String buildStateUrl(String countryId) {
        // The country id fills the %s, so "US" gives /Saba/api/learning/order/stateList/US.
        return String.format(stateListPath, countryId);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter remainingTimeFormatter) {
        LogUtil.logLong("GetCountriesRequest", "processResponse -----------> ");
        if (remainingTimeFormatter != null) {
            remainingTimeFormatter.render(response);
        }
    }

    @Override
    protected void logError(String error) {
        LogUtil.logLong("GetCountriesRequest", "errorMessage = " + error);
    }

    @Override
    protected void onError(String response, Exception ex, RemainingTimeFormatter formatter) {
        super.onError(response, ex, formatter);
        if (formatter != null) {
            // The formatter receives this marker string through render in place of a body, so its
            // consumer has to check for it.
            formatter.render("API_Failed_Error");
        }
    }
}
