/*
 * Holds one order's details, read from an order reply by parseOrderJson: the first item's product
 * data, discounts, tax, totals, shipping and billing addresses, the billed party and a VAT number.
 * Money values come from the second element of each amount array and are stored as strings.
 * getAddress joins the shipping lines into one text, and toString renders the object as JSON with
 * Moshi. The no-argument constructor sets nothing, so the getters return null until parseOrderJson
 * has run.
 */
package app.model2;

import app.json2.JsonParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetails {

    private String price;

    private String deliveryType;

    private LocalizedDate startDate;

    private String duration;

    private String name;

    private String profileDiscount;

    private String promotionCode;

    private String language;

    private String couponDiscount;

    private String productId;

    private String offeringId;

    private String totalTax;

    private String totalPrice;

    private String billedToId;

    private String partPrice;

    private String vatNumber;

    private String addressLine1;

    private String addressLine2;

    private String addressLine3;

    private String city;

    private String country;

    private String state;

    private String zip;

    private String billingAddressLine1;

    private String billingAddressLine2;

    private String billingAddressLine3;

    private String billingCity;

    private String billingCountry;

    private String billingState;

    private String billingZip;

    private String profileDiscountValue;

    private String totalPriceIsocode;

    private String itemCount;

    private String itemsAmount;

    private String taxRate;

    private String quantity;

    private String shippingCost;

    private String paymentType;

    private String phone;

    private String totalLabel;

    public OrderDetails() {

    }

    public String getBillingAddressLine1() {
        return this.billingAddressLine1;
    }

    public String getAddressLine1() {
        return this.addressLine1;
    }

    public String getBillingAddressLine2() {
        return this.billingAddressLine2;
    }

    public String getAddressLine2() {
        return this.addressLine2;
    }

    public String getBillingAddressLine3() {
        return this.billingAddressLine3;
    }

    public String getAddressLine3() {
        return this.addressLine3;
    }

    public String getBilledToId() {
        return this.billedToId;
    }

    public String getBillingCity() {
        return this.billingCity;
    }

    public String getCity() {
        return this.city;
    }

    public String getBillingCountry() {
        return this.billingCountry;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCouponDiscount() {
        return this.couponDiscount;
    }

    public String getOfferingId() {
        return this.offeringId;
    }

    public String getName() {
        return this.name;
    }

    public String getTotalPriceIsocode() {
        return this.totalPriceIsocode;
    }

    public String getDeliveryType() {
        return this.deliveryType;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getPrice() {
        return this.price;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getItemCount() {
        return this.itemCount;
    }

    public String getItemsAmount() {
        return this.itemsAmount;
    }

    public String getTaxRate() {
        return this.taxRate;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getShippingCost() {
        return this.shippingCost;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getTotalLabel() {
        return this.totalLabel;
    }

    /** The shipping address as one text, its lines joined; null without one. */
    public String getAddress() {
        // With no first line there is no address, and the other parts are ignored even when set.
        if (addressLine1 == null) return null;
        StringBuilder text = new StringBuilder(addressLine1);
        for (String part : new String[]{addressLine2, addressLine3, city, state, zip, country}) {
            if (part != null && !part.isEmpty()) text.append(", ").append(part);
        }
        return text.toString();
    }

    @Override
    public String toString() {
        // Renders the object as JSON text through the shared Moshi instance, so string output is
        // JSON rather than a readable summary.
        return JsonParser.getMoshi().adapter(OrderDetails.class).toJson(this);
    }

    public String getProfileDiscountValue() {
        return this.profileDiscountValue;
    }

    public String getProfileDiscount() {
        return this.profileDiscount;
    }

    public String getPromotionCode() {
        return this.promotionCode;
    }

    public LocalizedDate getStartDate() {
        return this.startDate;
    }

    public String getBillingState() {
        return this.billingState;
    }

    public String getState() {
        return this.state;
    }

    public String getTotalTax() {
        return this.totalTax;
    }

    public String getTotalPrice() {
        return this.totalPrice;
    }

    public String getPartPrice() {
        return this.partPrice;
    }

    public String getVatNumber() {
        return this.vatNumber;
    }

    public String getBillingZip() {
        return this.billingZip;
    }

    public String getZip() {
        return this.zip;
    }

    /**
     * Fills the fields from an order reply. Any failure, such as malformed text, a missing
     * required key or a wrong type, is printed and swallowed: fields set before it stay set and
     * later ones keep their old values. The steps run in order, so a fault in the part detail also
     * skips the discounts, totals and addresses.
     */
    public void parseOrderJson(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONArray orderJson = json.getJSONArray("orderItems");
            // The items sit in the second element of orderItems, and only the first item is read.
            // Fewer than two elements, or an empty item list, throws before any field is set.
            JSONArray orderItem = orderJson.getJSONArray(1);
            JSONObject itemJson = orderItem.getJSONObject(0);

            if (!itemJson.isNull("partDetail")) {
                JSONObject partJson = itemJson.getJSONObject("partDetail");
                // offeringTemplate maybe null
                if (!partJson.isNull("offeringTemplate")) {
                    JSONObject offeringJson = partJson.getJSONObject("offeringTemplate");
                    offeringId = offeringJson.getString("id");
                }
                // Unlike offeringTemplate, these keys are required once partDetail is present: a
                // missing name, deliveryType, durationString, language, price or id throws and
                // ends the parse.
                setName(partJson.getString("name"));
                setDeliveryType(partJson.getJSONObject("deliveryType").getString("displayName"));
                setDuration(partJson.getString("durationString"));
                setLanguage(partJson.getJSONObject("language").getString("displayName"));
                setPartPrice(partJson.getJSONObject("price").getJSONArray("amount").getString(1));
                // productId and offeringId have no setters, so parsing assigns them directly.
                productId = partJson.getString("id");

                // The start date is optional and is parsed into a LocalizedDate from its own JSON
                // object.
                if (!partJson.isNull("start_date")) {
                    LocalizedDate sd = new LocalizedDate(partJson
                            .getJSONObject("start_date"));
                    setStartDate(sd);
                }

            }

            // Count of entries in the inner item array, stored as text; for example, three items
            // give "3".
            itemCount = String.valueOf(orderItem.length());
            // A missing key gives null here instead of throwing. These reads run unconditionally
            // on every parse that gets this far, so they replace earlier values, unlike the
            // guarded reads below.
            itemsAmount = json.optString("itemsAmount", null);
            taxRate = itemJson.optString("taxRate", null);
            quantity = itemJson.optString("quantity", null);
            shippingCost = itemJson.optString("shippingCost", null);
            paymentType = json.optString("paymentType", null);
            phone = json.optString("phone", null);
            totalLabel = json.optString("totalLabel", null);

            if (!itemJson.isNull("couponDiscount")) {
                // couponDiscount on the item is itself an amount array, not an object with an
                // amount key, so index 1 is read from it directly.
                JSONArray couponDiscount = itemJson.getJSONArray("couponDiscount");
                setCouponDiscount(couponDiscount.getString(1));
            }

            // profileDiscount is a bare array, unlike profileDiscountValue below, which wraps its
            // amount array in an object.
            if (!json.isNull("profileDiscount")) {
                JSONArray profileJson = json.getJSONArray("profileDiscount");
                // Appends a percent sign to the stored text, so a value of "10" is kept as "10%".
                setProfileDiscount(profileJson.getString(1) + "%");

            }
            if (!json.isNull("profileDiscountValue")) {
                JSONObject profileJson = json.getJSONObject("profileDiscountValue");
                JSONArray am = profileJson.getJSONArray("amount");
                setProfileDiscountValue(am.getString(1));
            }
            // The tax is taken from the item, not from the order, and read from its amount array.
            if (!itemJson.isNull("totalTax")) {
                JSONObject ptj = itemJson.getJSONObject("totalTax");
                JSONArray pt = ptj.getJSONArray("amount");
                setTotalTax(pt.getString(1));
            }
            if (!json.isNull("totalPrice")) {
                JSONObject pg = json.getJSONObject("totalPrice");
                JSONArray pj = pg.getJSONArray("amount");

                setTotalPrice(pj.getString(1));
                // Reads the currency code from the same totalPrice object again. If isocode is
                // missing, the amount is stored but the exception skips the price, the addresses
                // and the rest.
                setTotalPriceIsocode(json.getJSONObject("totalPrice").getString("isocode"));

            }
            // price is read from the top level of the reply, while partPrice above comes from the
            // item's part detail.
            if (!json.isNull("price")) {
                JSONObject pg = json.getJSONObject("price");
                JSONArray pj = pg.getJSONArray("amount");
                setPrice(pj.getString(1));
            }
            if (!json.isNull("promotionCode")) {
                setPromotionCode(json.getString("promotionCode"));
            }
            // address and billingAddress are independent: either can be absent and the other is
            // still parsed.
            if (!json.isNull("address")) {
                JSONObject jaddress = json.getJSONObject("address");

                // All seven address keys must be present. One missing key throws after the earlier
                // lines are stored, leaving the billing address, billed-to id and VAT number
                // unread.
                setAddressLine1(jaddress.getString("addr1"));
                setAddressLine2(jaddress.getString("addr2"));
                setAddressLine3(jaddress.getString("addr3"));
                setCity(jaddress.getString("city"));
                setCountry(jaddress.getString("country"));
                setState(jaddress.getString("state"));
                setZip(jaddress.getString("zip"));
            }
            if (!json.isNull("billingAddress")) {
                JSONObject pbilling = json.getJSONObject("billingAddress");

                // Same layout as the shipping address, stored in the billing fields; getAddress
                // does not use them.
                setBillingAddressLine1(pbilling.getString("addr1"));
                setBillingAddressLine2(pbilling.getString("addr2"));
                setBillingAddressLine3(pbilling.getString("addr3"));
                setBillingCity(pbilling.getString("city"));
                setBillingCountry(pbilling.getString("country"));
                setBillingState(pbilling.getString("state"));
                setBillingZip(pbilling.getString("zip"));
            }
            // Only the billed party's id is kept, through a private setter, so it can be set only
            // by parsing.
            if (!json.isNull("billedTo")) {
                JSONObject billedTo = json.getJSONObject("billedTo");
                setBilledToId(billedTo.getString("id"));
            }
            // vatNo is the last step, so any earlier failure leaves it unset.
            if (!json.isNull("vatNo")) {
                setVatNumber(json.getString("vatNo"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProfileDiscountValue(String profileDiscountValue) {
        this.profileDiscountValue = profileDiscountValue;
    }

    public void setProfileDiscount(String profileDiscount) {
        this.profileDiscount = profileDiscount;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setStartDate(LocalizedDate startDate) {
        this.startDate = startDate;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPartPrice(String pPrice) {
        this.partPrice = pPrice;
    }

    public void setVatNumber(String vatNo) {
        this.vatNumber = vatNo;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setBillingState(String bs) {
        this.billingState = bs;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setBillingZip(String bZip) {
        this.billingZip = bZip;
    }

    public void setBillingAddressLine1(String billingAddressLine1) {
        this.billingAddressLine1 = billingAddressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setBillingAddressLine2(String billingAddressLine2) {
        this.billingAddressLine2 = billingAddressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setBillingAddressLine3(String billingAddressLine3) {
        this.billingAddressLine3 = billingAddressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalPriceIsocode(String totalPriceIsocode) {
        this.totalPriceIsocode = totalPriceIsocode;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Private: the billed-to id comes only from parseOrderJson.
     */
    private void setBilledToId(String billedToId) {
        this.billedToId = billedToId;
    }

}
