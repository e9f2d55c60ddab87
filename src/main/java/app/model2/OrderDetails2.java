/*
 * Holds a summary of one order, filled by populateFromJson from a JSON string and read back
 * through getters as display strings. Each amount is taken from element 1 of an "amount" array and
 * stored as text without conversion, and only the first order item and the first payment are read.
 * Parsing runs top to bottom inside one catch-all, so a missing required key stops it at that
 * point and keeps the fields set before it. populateFromJson writes through the public setters,
 * which callers can also use to set fields directly.
 */
package app.model2;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetails2 {

    private String registrationId;
    private String partPrice;
    private String totalPrice,totalTax;
    private String currency;
    private String price;
    private String orderNumber;
    private String orderStatus;
    /**
     * Read from orderStatusObj.orderStatus; it stays 0 when that object is absent and is separate
     * from the orderStatus text.
     */
    private int orderStatusCode;
    private LocalizedDate orderDate;
    private String profileDiscountValue;
    private String profileDiscount;
    private String couponDiscount;
    private String paymentAmount;
    private String paymentStatus;
    private String paymentReference;
    private String paymentMethod;
    /**
     * Set to true only when the payments list has at least one entry.
     */
    private boolean paymentPresent;
    /**
     * No getter or setter; it is written while parsing the first payment and then steers the
     * payment-method label and which reference key is read.
     */
    private int paymentTypeCode;

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public LocalizedDate getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderStatusCode() {
        return orderStatusCode;
    }

    public String getProfileDiscountValue() {
        return profileDiscountValue;
    }

    public String getProfileDiscount() {
        return profileDiscount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPartPrice() {
        return partPrice;
    }

    public boolean isPaymentPresent() {
        return paymentPresent;
    }

    /**
     * Fields are never reset, so calling this twice on one instance keeps the earlier values for
     * any key the second JSON lacks.
     */
    public void populateFromJson(String json) {

        try {

            //get the first element of orderItems array
            JSONObject jsonOrder = new JSONObject(json);

            // orderItems is read as a wrapper array whose element 1 holds the item list, and only
            // item 0 of that list is used. An empty list leaves the item fields unset and the
            // order's own fields below are still read.
            JSONObject orderItem = jsonOrder.getJSONArray("orderItems").getJSONArray(1).optJSONObject(0);
            // Replacing a missing first item with an empty object makes every orderItem.isNull
            // check below true, so the item fields are skipped without an exception.
            if (orderItem == null) orderItem = new JSONObject();

            if (!orderItem.isNull("registration")) {
                JSONObject registration = orderItem.getJSONObject("registration");
                setRegistrationId(registration.getString("id"));
            }

            if (!orderItem.isNull("partDetail")) {
                JSONObject partDetail = orderItem.getJSONObject("partDetail");
                JSONObject price = partDetail.getJSONObject("price");
                JSONArray amounts = price.getJSONArray("amount");
                // Element 1 of the amount array is taken as the amount text; a shorter array
                // throws and ends parsing.
                String amount = amounts.getString(1);
                setPartPrice(amount);

            }

            if (!orderItem.isNull("part")) {
                JSONObject part = orderItem.getJSONObject("part");
                setPartId(part.getString("id"));
            }

            if (!orderItem.isNull("couponDiscount")) {
                JSONArray coupons = orderItem.getJSONArray("couponDiscount");
                String amount = coupons.getString(1);
                setCouponDiscount(amount);
            }

            // Read from the order, not the item; a value of "10" is stored as "10%".
            if (!jsonOrder.isNull("profileDiscount")) {
                JSONArray prof = jsonOrder.getJSONArray("profileDiscount");
                String amount = prof.getString(1);
                setProfileDiscount(amount+"%");
            }

            if (!jsonOrder.isNull("profileDiscountValue")) {
                JSONObject profileDiscountValue = jsonOrder.getJSONObject("profileDiscountValue");
                JSONArray amounts = profileDiscountValue.getJSONArray("amount");
                String amount = amounts.getString(1);
                setProfileDiscountValue(amount);
            }

            // Tax is read from the first order item, while totalPrice and price below come from
            // the order itself.
            if (!orderItem.isNull("totalTax")) {
                JSONObject tax = orderItem.getJSONObject("totalTax");
                JSONArray amounts = tax.getJSONArray("amount");
                String amount = amounts.getString(1);
                setTotalTax(amount);
            }

            if (!jsonOrder.isNull("totalPrice")) {
                JSONObject totalPrice = jsonOrder.getJSONObject("totalPrice");
                JSONArray amounts = totalPrice.getJSONArray("amount");
                String amount = amounts.getString(1);
                setTotalPrice(amount);

                // Currency is set only from totalPrice.isocode; if that key is missing, getString
                // throws and every field after this point stays unset.
                String currency = totalPrice.getString("isocode");
                setCurrency(currency);
            }

            if (!jsonOrder.isNull("price")) {
                JSONObject price = jsonOrder.getJSONObject("price");
                JSONArray amounts = price.getJSONArray("amount");
                String amount = amounts.getString(1);
                setPrice(amount);
            }

            if (!jsonOrder.isNull("orderNumber")) {
                String orderNumber = jsonOrder.getString("orderNumber");
                setOrderNumber(orderNumber);
            }
            if (!jsonOrder.isNull("orderStatus")) {
                setOrderStatus(jsonOrder.getString("orderStatus"));
            }

            if (!jsonOrder.isNull("orderStatusObj")) {
                JSONObject orderStatus = jsonOrder.getJSONObject("orderStatusObj");
                setOrderStatusCode(orderStatus.getInt("orderStatus"));
            }

            if (!jsonOrder.isNull("orderDate")) {
                JSONObject jsonOrderDate = jsonOrder.getJSONObject("orderDate");
                setOrderDate(new LocalizedDate(jsonOrderDate));
            }

            // payments is read without an isNull guard, so an order with no payments key throws
            // here; all order fields above are already set by then, and the payment fields stay
            // unset.
            JSONArray payments = jsonOrder.getJSONArray("payments").getJSONArray(1);

            if (payments.length() > 0) {
                // Only the first payment is read, and any further payments are ignored.
                JSONObject payment = payments.getJSONObject(0);
                setPaymentPresent(true);

                if (!payment.isNull("paymentType")) {
                    JSONObject paymentType = payment.getJSONObject("paymentType");
                    paymentTypeCode = paymentType.getInt("paymentType");

                    // Codes 14, 11 and 9 share one fixed label, and 13 and 8 each get their own
                    // fixed label; any other code uses the payment type's displayName.
                    if (paymentTypeCode==14||paymentTypeCode==11||paymentTypeCode==9) {
                        setPaymentMethod("Credit Card");
                    } else if (paymentTypeCode==13) {
                        setPaymentMethod("Invoice");
                    } else if (paymentTypeCode==8) {
                        setPaymentMethod("PayPal");
                    } else {
                        setPaymentMethod(paymentType.getString("displayName"));
                    }
                }

                // Picks the reference key by type: 2 reads the purchase order's displayName, 12
                // subscriptionNo, 14 gatewayTransactionId and 13 invoiceNo. With no paymentType
                // the code stays 0 on a new instance, so no reference is set.
                if (paymentTypeCode==2) {
                    if (!payment.isNull("purchaseOrder")) {
                        setPaymentReference(payment.getJSONObject("purchaseOrder").getString("displayName"));
                    }
                } else if (paymentTypeCode==12) {
                    if (!payment.isNull("subscriptionNo")) {
                        setPaymentReference(payment.getString("subscriptionNo"));
                    }
                } else if (paymentTypeCode==14) {
                    if (!payment.isNull("gatewayTransactionId")) {
                        setPaymentReference(payment.getString("gatewayTransactionId"));
                    }
                } else if (paymentTypeCode==13) {
                    if (!payment.isNull("invoiceNo")) {
                        setPaymentReference(payment.getString("invoiceNo"));
                    }
                }

                if (!payment.isNull("paymentStatus")) {
                    setPaymentStatus(payment.getJSONObject("paymentStatus").getString("displayName"));
                }

                if (!payment.isNull("amount")) {
                    // The paid amount sits one level deeper than the other amounts, at
                    // payment.amount.amount[1].
                    setPaymentAmount(payment.getJSONObject("amount").getJSONArray("amount").getString(1));
                }

            }

        } catch (Exception e) {
            // The exception is only printed, so the caller gets no signal and must treat unset
            // fields as absent data.
            e.printStackTrace();
        }
    }

    public void setProfileDiscountValue(String profileDiscountValue) {
        this.profileDiscountValue = profileDiscountValue;
    }

    public void setProfileDiscount(String profileDiscount) {
        this.profileDiscount = profileDiscount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentPresent(boolean paymentPresent) {
        this.paymentPresent = paymentPresent;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPartPrice(String partPrice) {
        this.partPrice = partPrice;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    private String partId;

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOrderDate(LocalizedDate orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusCode(int orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }
}
