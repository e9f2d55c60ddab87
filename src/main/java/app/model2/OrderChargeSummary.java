/*
 * Collects an order's charges from a JSON response text. parseResponse reads either a drop-charges
 * reply or a full order reply, chosen by the request code, and stores the amounts as strings
 * through the setters. Money values come from the second element of each amount array, and the
 * total's currency code is kept beside it. A field whose key is absent keeps whatever it held
 * before, so one instance can absorb several replies. toString serialises the object back to JSON
 * with Moshi.
 */
package app.model2;

import app.json2.JsonParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderChargeSummary {

    private String orderItemsJson;

    private String totalTaxOnDropCharges;

    private String totalDropCharges;

    /**
     * Display text of the total drop charges, taken as written from amountString; totalDropCharges
     * keeps the bare value.
     */
    private String totalDropChargesAmountString;

    private String totalDropChargesBeforeTax;

    private String orderNumber;

    private String orderStatus;

    private String totalPrice;

    private String price;

    private String totalPriceIsocode;

    private String itemStatusDescription;

    private String profileDiscountValue;

    private boolean paidWithPurchaseOrders;

    private boolean paidWithTrainingUnits;

    private boolean skuOrder;

    private boolean dropRegistrationCustomFieldEnabled;

    private String finalAmountToRefund;


    public OrderChargeSummary() {

    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalDropCharges(String totalDropCharges) {
        this.totalDropCharges = totalDropCharges;
    }

    public void setTotalDropChargesAmountString(String totalDropChargesAmountString) {
        this.totalDropChargesAmountString = totalDropChargesAmountString;
    }

    public void setTotalTaxOnDropCharges(String totalTaxOnDropCharges) {
        this.totalTaxOnDropCharges = totalTaxOnDropCharges;
    }

    public void setTotalDropChargesBeforeTax(String totalDropChargesBeforeTax) {
        this.totalDropChargesBeforeTax = totalDropChargesBeforeTax;
    }

    public String getTotalPriceIsocode() {
        return this.totalPriceIsocode;
    }

    public String getFinalAmountToRefund() {
        return this.finalAmountToRefund;
    }

    public String getOrderItemsJson() {
        return this.orderItemsJson;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getProfileDiscountValue() {
        return this.profileDiscountValue;
    }

    public String getItemStatusDescription() {
        return this.itemStatusDescription;
    }

    public String getTotalPrice() {
        return this.totalPrice;
    }

    public String getTotalDropCharges() {
        return this.totalDropCharges;
    }

    public String getTotalDropChargesAmountString() {
        return this.totalDropChargesAmountString;
    }

    public String getTotalTaxOnDropCharges() {
        return this.totalTaxOnDropCharges;
    }

    public String getTotalDropChargesBeforeTax() {
        return this.totalDropChargesBeforeTax;
    }

    public boolean isDropRegistrationCustomFieldEnabled() {
        return this.dropRegistrationCustomFieldEnabled;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotalPriceIsocode(String totalPriceIsocode) {
        this.totalPriceIsocode = totalPriceIsocode;
    }

    public void setDropRegistrationCustomFieldEnabled(boolean dropRegistrationCustomFieldEnabled) {
        this.dropRegistrationCustomFieldEnabled = dropRegistrationCustomFieldEnabled;
    }

    /**
     * Parses the response text and fills fields. Any error, from malformed text to a missing key
     * or wrong type, is printed and swallowed: fields set before the failure stay set and the rest
     * are unchanged. The request code only picks the branch.
     */
    public void parseResponse(String response, short requestCode) {

        // Request code that selects the drop-charges branch; any other code is parsed as a full
        // order reply.
        final short DROP_FROGRAM_DETAIL_REQUEST = 367;

        try {
            JSONObject json = new JSONObject(response);
            if ( requestCode == DROP_FROGRAM_DETAIL_REQUEST) {
                // isNull is true for a missing key as well as for a JSON null, so a reply without
                // totalDropCharges leaves both drop fields untouched.
                if (!json.isNull("totalDropCharges")) {
                    JSONObject jsonTotal = json.getJSONObject("totalDropCharges");
                    // amountString is required once the object is present: if it is missing,
                    // getString throws and the amount below is not read either.
                    String amountString = jsonTotal.getString("amountString");
                    setTotalDropChargesAmountString(amountString);

                    JSONArray amount = jsonTotal.getJSONArray("amount");
                    // get(1) keeps the element's own type, so a fraction such as 12.75 is kept
                    // as written.
                    String value = amount.get(1)+"";

                    setTotalDropCharges(value);
                }
            } else {
                // The reply nests the item list as the second element of orderItems.
                // getJSONArray(1) throws when orderItems has fewer than two elements, which ends
                // the parse before any field is set.
                JSONArray orderItemsJson = json.getJSONArray("orderItems");

                orderItemsJson = orderItemsJson.getJSONArray(1);
                // Keeps the whole inner item array as text, even though only its first item is
                // read below.
                setOrderItemsJson(orderItemsJson.toString());

                // Only the first item supplies the status and price. An empty item array throws
                // here, after orderItemsJson is already stored.
                JSONObject item = orderItemsJson.getJSONObject(0);

                if (!item.isNull("itemStatusDescription")) {
                    String itemStatusDescription = item.getString("itemStatusDescription");
                    setItemStatusDescription(itemStatusDescription);
                }
                if (!item.isNull("price")) {
                    JSONObject by = item.getJSONObject("price");
                    JSONArray am = by.getJSONArray("amount");
                    // Uses concatenation as in the drop branch, so the element is stored as text
                    // whatever its JSON type.
                    setPrice(am.get(1)+"");
                }
                if (!json.isNull("profileDiscountValue") ) {
                    JSONObject od = json.getJSONObject("profileDiscountValue");
                    JSONArray amout = od.getJSONArray("amount");
                    setProfileDiscountValue(amout.getString(1));
                }
                if (!json.isNull("paidWithPurchaseOrders") ) {
                    setPaidWithPurchaseOrders(json.getBoolean("paidWithPurchaseOrders"));
                }
                if (!json.isNull("paidWithTrainingUnits") ) {
                    setPaidWithTrainingUnits(json.getBoolean("paidWithTrainingUnits"));
                }
                if (!json.isNull("skuOrder") ) {
                    // optBoolean yields false for a value it cannot read as a boolean, where the
                    // neighbouring getBoolean calls would throw and end the parse.
                    setSkuOrder(json.optBoolean("skuOrder"));
                }
                if (!json.isNull("dropRegistrationCustomFieldEnabled")) {
                    setDropRegistrationCustomFieldEnabled(json.getBoolean("dropRegistrationCustomFieldEnabled"));
                }
                if (!json.isNull("orderNumber")) {
                    String orderNumber = json.getString("orderNumber");
                    setOrderNumber(orderNumber);
                }
                if (!json.isNull("orderStatus")) {
                    String orderStatus = json.getString("orderStatus");
                    setOrderStatus(orderStatus);
                }
                if (!json.isNull("totalPrice")) {
                    JSONObject totalPrice = json.getJSONObject("totalPrice");
                    JSONArray amount = totalPrice.getJSONArray("amount");
                    String value = amount.getString(1);
                    setTotalPrice(value);
                    // Reads the currency code from the same totalPrice object a second time; a
                    // totalPrice without isocode throws after the amount has been stored.
                    setTotalPriceIsocode(json.getJSONObject("totalPrice").getString("isocode"));
                }

                if (!json.isNull("totalTaxOnDropCharges")) {
                    JSONObject total = json.getJSONObject("totalTaxOnDropCharges");
                    JSONArray amount = total.getJSONArray("amount");
                    setTotalTaxOnDropCharges(amount.getString(1));
                }

                if (!json.isNull("totalDropChargesBeforeTax")) {
                    JSONObject total = json.getJSONObject("totalDropChargesBeforeTax");
                    JSONArray amount = total.getJSONArray("amount");
                    setTotalDropChargesBeforeTax(amount.getString(1));
                }

                // In a full order reply, totalDropCharges is read only from the amount array, so
                // totalDropChargesAmountString is set only by the drop branch.
                if (!json.isNull("totalDropCharges")) {
                    JSONObject total = json.getJSONObject("totalDropCharges");
                    JSONArray amount = total.getJSONArray("amount");
                    setTotalDropCharges(amount.getString(1));
                }

                if (!json.isNull("finalAmountToRefund")) {
                    JSONObject total = json.getJSONObject("finalAmountToRefund");
                    JSONArray amount = total.getJSONArray("amount");
                    setFinalAmountToRefund(amount.getString(1));
                }
            }

        } catch (Exception e) {
            // Callers get no exception or return value, so a failed parse shows only as fields
            // left null or unchanged.
            e.printStackTrace();
        }
    }

    public void setFinalAmountToRefund(String finalAmountToRefund) {
        this.finalAmountToRefund = finalAmountToRefund;
    }

    public void setOrderItemsJson(String orderItemsJson) {
        this.orderItemsJson = orderItemsJson;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        // Serialises this object to JSON text through the shared Moshi instance; nullSafe wraps
        // the adapter so that a null value would be written as JSON null instead of failing.
        return JsonParser.getMoshi().adapter(OrderChargeSummary.class).nullSafe().toJson(this);
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setProfileDiscountValue(String profileDiscountValue) {
        this.profileDiscountValue = profileDiscountValue;
    }

    public void setPaidWithPurchaseOrders(boolean paidWithPurchaseOrders) {
        this.paidWithPurchaseOrders = paidWithPurchaseOrders;
    }

    public void setPaidWithTrainingUnits(boolean paidWithTrainingUnits) {
        this.paidWithTrainingUnits = paidWithTrainingUnits;
    }

    public void setSkuOrder(boolean skuOrder) {
        this.skuOrder = skuOrder;
    }

    public void setItemStatusDescription(String itemStatusDescription) {
        this.itemStatusDescription = itemStatusDescription;
    }
}
