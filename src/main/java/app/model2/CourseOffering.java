/*
 * Turns one course search result from org.json into a read-only offering. The constructor runs
 * parse, which pulls ids, display names, price, units, enrollment state, action keys and a device
 * check from the object and its nested objects. A JSONException anywhere is printed and stops
 * parsing, leaving the remaining fields at their defaults. equals and hashCode compare the same
 * set of parsed values, so offerings built from matching data compare equal.
 */
package app.model2;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garrinix.util.AppshellConfiguration;
public class CourseOffering {
    private String id;
    private String deliveryName;
    private String partNumber;
    private String languageName;
    private String duration;
    private String moneyText;
    private String registrationId;
    /**
     * Starts at -1, which is left in place when the money object or its amount is absent.
     */
    private Float price = -1.0f;
    private float units;
    private String enrollmentName;
    private int enrollmentStatusValue;
    private String regStatusDescription;
    /**
     * Stays null when the actions wrapper is missing, has fewer than two elements, or holds an
     * empty list; it is never an empty array.
     */
    private String actionKeys[];
    private int orderStatus;
    private int deliveryType;
    private boolean contentAvailable;
    private boolean consumeWithinCert;

    public CourseOffering(JSONObject course3) {
        try {
            parse(course3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parse(JSONObject course) throws JSONException {
       // Read only when the key exists and is not JSON null; otherwise the field keeps false.
       if(course.has("consumeWithinCert") && course.isNull("consumeWithinCert") == false){
           this.consumeWithinCert = course.getBoolean("consumeWithinCert");
        }

       // isNull is true both for a missing key and for JSON null, so the nested read runs only
       // when an object is there; that object must then hold an int orderStatus or parsing stops.
       if(!course.isNull("orderStatus")){
           this.orderStatus = course.getJSONObject("orderStatus").getInt("orderStatus");
       }

        if(!course.isNull("delivery")){
            this.deliveryType = course.getJSONObject("delivery").getInt("baseDeliveryType");
        }
        Object ident = JsonUtils.getObject("id",course);
        this.id = (String)ident;

        Object nested = JsonUtils.getObject("delivery",course);
        if ( nested != null) {
            nested = JsonUtils.getObject("displayName", (JSONObject) nested);
            this.deliveryName = (String) nested;
        }


        Object obj = JsonUtils.getObject("partNo",course);
        this.partNumber = (String)obj;

        nested = null;
        nested = JsonUtils.getObject("language",course);
        if ( nested != null) {
            nested = JsonUtils.getObject("displayName", (JSONObject) nested);
            this.languageName = (String) nested;
        }

        obj = JsonUtils.getObject("durationString",course);
        this.duration = (String)obj;

        nested = null;
        nested = JsonUtils.getObject("money",course);
        if( nested != null) {
            obj = JsonUtils.getObject("string", (JSONObject) nested);
            this.moneyText = (String) obj;

            // amount is read as an array whose second element holds the number; for example, an
            // element of 12.50 gives a price of 12.5. The first element is not used.
            nested = JsonUtils.getObject("amount", (JSONObject) nested);
            if (nested != null) {
                this.price = Float.parseFloat(((JSONArray) nested).get(1).toString());
            }
        }

        if(!course.isNull("trainingUnits")){
            // units is read as a double and narrowed to float, so 2.5 trainingUnits is stored as 2.5.
            this.units = (float) course.getDouble("trainingUnits");
        }

        obj = JsonUtils.getObject("registrationId",course);
        this.registrationId = (String)obj;

        obj = JsonUtils.getObject("myRegStatusDescription",course);
        this.regStatusDescription = (String)obj;

        if(!course.isNull("courseEnrollmentStatus")){
            JSONObject enrollment = course.getJSONObject("courseEnrollmentStatus");
            this.enrollmentName = enrollment.getString("name");
            // statusValue arrives as a string and is parsed to an int, so the text 3 gives 3.
            this.enrollmentStatusValue = Integer.parseInt(enrollment.getString("statusValue"));
        }

        // With contentInfo present, AppshellConfiguration decides from its text whether this
        // device may open the content; without it, content counts as available. If parsing stopped
        // earlier, this step is never reached and the flag stays false.
        if(course.has("contentInfo") && course.isNull("contentInfo") == false) {
            String infoString =  course.getString("contentInfo");
            contentAvailable = AppshellConfiguration.getInstance().isAllowedForDevice(infoString);
        } else {
            contentAvailable = true;
        }

        if(!course.isNull("actions")){
            JSONArray stage = course.getJSONArray("actions");
            if(stage.length() > 1) {
                stage = stage.getJSONArray(1);
                if(stage != null && stage.length() > 0){
                    actionKeys = new String[stage.length()];
                    for(int i = 0; i < stage.length(); i++){
                        JSONObject action = stage.getJSONObject(i);
                        actionKeys[i] = action.getString("actionKey");
                    }
                }
            }
        }
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public String[] getActionKeys() {
        return this.actionKeys;
    }

    public int getDeliveryType() {
        return this.deliveryType;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public String getEnrollmentName() {
        return this.enrollmentName;
    }

    public int getEnrollmentStatusValue() {
        return this.enrollmentStatusValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CourseOffering that = (CourseOffering) o;
        // Compares units, the enrollment value, the content flag, and the text, price and
        // action-key fields. orderStatus, deliveryType and consumeWithinCert are left out, so
        // offerings that differ only there are equal. Any field added here must also go into
        // hashCode.
        return Float.compare(that.units, units) == 0 &&
                enrollmentStatusValue == that.enrollmentStatusValue &&
                contentAvailable == that.contentAvailable &&
                Objects.equals(id, that.id) &&
                Objects.equals(deliveryName, that.deliveryName) &&
                Objects.equals(partNumber, that.partNumber) &&
                Objects.equals(languageName, that.languageName) &&
                Objects.equals(duration, that.duration) &&
                Objects.equals(price, that.price) &&
                Objects.equals(moneyText, that.moneyText) &&
                Objects.equals(registrationId, that.registrationId) &&
                Objects.equals(enrollmentName, that.enrollmentName) &&
                Objects.equals(regStatusDescription, that.regStatusDescription) &&
                Arrays.equals(actionKeys, that.actionKeys);
    }

    public String getDeliveryName() {
        return this.deliveryName;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getLanguageName() {
        return this.languageName;
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(this.id, deliveryName, partNumber, languageName, this.duration, price, units, this.moneyText, this.registrationId, enrollmentName, this.enrollmentStatusValue, regStatusDescription, this.contentAvailable);
        // The action keys are hashed by content with Arrays.hashCode, matching Arrays.equals in
        // equals; passing the array to Objects.hash would hash it by identity.
        return 31 * result + Arrays.hashCode(this.actionKeys);
    }

    public String getRegStatusDescription() {
        return this.regStatusDescription;
    }

    public String getId() {
        return this.id;
    }

    public Float getPrice() {
        return this.price;
    }

    public String getMoneyText() {
        return this.moneyText;
    }

    public String getRegistrationId() {
        return this.registrationId;
    }

    public float getUnits() {
        return this.units;
    }

    public boolean isContentAvailable() {
        return this.contentAvailable;
    }

    public boolean isConsumeWithinCert() {
        return this.consumeWithinCert;
    }
}
