/*
 * Builds a location record from JSON. The constructor reads an optional timezone object, then an
 * optional contactInfo object, then the top-level locationId and locationName, then an optional
 * addressInfo object. A JSONException at any step stops reading, so the fields after it stay null.
 * Only the location name is exposed.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationInfo {
    private String locationId;
    private String locationName;
    private String state;
    private String country;
    private String city;
    private String zipCode;
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String email;
    private String fax;
    private String primaryPhone;
    private String secondaryPhone;
    private String timezoneId;
    private String timezoneName;

    public LocationInfo(JSONObject json) {

        try {
            // A missing timezone object leaves timezoneId and timezoneName null; a present value
            // must be a JSON object.
            Object object = JsonUtils.getObject("timezone", json);
            if (object != null) {
                JSONObject info = (JSONObject) object;
                timezoneId = (String) JsonUtils.getObject("id", info);
                timezoneName = (String) JsonUtils.getObject("displayName", info);
            }
            object = JsonUtils.getObject("contactInfo", json);
            if (object != null) {
                JSONObject info = (JSONObject) object;
                email = (String) JsonUtils.getObject("email", info);
                fax = (String) JsonUtils.getObject("fax", info);
                primaryPhone = (String) JsonUtils.getObject("primaryPhone", info);
                secondaryPhone = (String) JsonUtils.getObject("secondaryPhone", info);
            }
            // These top-level keys are read after contact details, so an exception from
            // contactInfo leaves the id and name null too.
            locationId = (String) JsonUtils.getObject("locationId", json);
            locationName = (String) JsonUtils.getObject("locationName", json);
            // The address is read last; each of its lines is optional and stays null when absent.
            object = JsonUtils.getObject("addressInfo", json);
            if (object != null) {
                JSONObject info = (JSONObject) object;
                state = (String) JsonUtils.getObject("state", info);
                country = (String) JsonUtils.getObject("country", info);
                city = (String) JsonUtils.getObject("city", info);
                zipCode = (String) JsonUtils.getObject("zipCode", info);
                addressLine1 = (String) JsonUtils.getObject("addressLine1", info);
                addressLine2 = (String) JsonUtils.getObject("addressLine2", info);
                addressLine3 = (String) JsonUtils.getObject("addressLine3", info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Null when locationName was absent or reading stopped before it.
     */
    public String getLocationName() {
        return locationName;
    }
}
