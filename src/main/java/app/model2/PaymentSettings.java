/*
 * Builds a payment configuration from a JSON settings text. The constructor reads each flag, the
 * default currency, the card engine name, the card types and the payment types when the key is
 * present and not null, and leaves the defaults otherwise. The e-commerce, promotion and
 * subscription services are switched on only when the server enables them and the FeatureFlags
 * from AppshellConfiguration allow them. Card type names are normalised and headed by a localised
 * select entry for display. Payment and save-card enablement are not in the JSON and come only
 * from their setters.
 */
package app.model2;

import com.garrinix.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSettings {

    private boolean paymentsEnabled;

    private boolean ecommerceServiceOn;

    private boolean promotionServiceOn;

    private boolean allowUserToChoosePayment;

    private boolean pricingOn;

    private boolean subscriptionServiceOn;

    private String defaultCurrencyId;

    private String creditCardEngineName;

    private boolean subscriptionTaxExempt;

    private boolean purchaseOrderTaxExempt;

    private boolean taxExemptionEnabled;

    private boolean applySubscriptionBR;

    private boolean billingParty;

    private boolean payableUser;

    private boolean taxVatEnabled;

    private boolean deferredPaymentOn;

    private boolean taxEnabled;

    private ArrayList<String> supportedCreditCardTypes;

    private ArrayList<PaymentType> supportedPaymentTypes;

    private boolean saveCardEnabled;

    private boolean hostedCheckout;

    private boolean purchaseOrderDisabled;

    /**
     * Leaves every flag false and every list and text null.
     */
    public PaymentSettings() {

    }

    /**
     * A parse failure is printed and swallowed: fields read before it keep their values and the
     * rest keep their defaults. A bad settings text therefore yields a partly filled object rather
     * than an exception.
     */
    public PaymentSettings(String funcModel) {
        try {
            JSONObject extInfo = new JSONObject(funcModel);

            // Fetched once before parsing. It is consulted only when a service key is present and
            // its value is true, because && stops at a false server value.
            final FeatureFlags featureFlags = AppshellConfiguration.getInstance().getFuncBean();

            if (!extInfo.isNull("allowUserToChoosePaymentOption")) {
                this.allowUserToChoosePayment = extInfo.getBoolean("allowUserToChoosePaymentOption");
            }
            if (!extInfo.isNull("pricingOn")) {
                pricingOn = extInfo.getBoolean("pricingOn");
            }
            if (!extInfo.isNull("defaultCurrency")) {
                JSONObject null_param = extInfo.getJSONObject("defaultCurrency");
                // The currency object may lack an id, in which case defaultCurrencyId stays null.
                if (!null_param.isNull("id")) {
                    defaultCurrencyId = null_param.getString("id");
                }
            }
            if (!extInfo.isNull("ecommerceServiceOn")) {
                // Both must hold: true from the server with the feature unavailable gives false.
                ecommerceServiceOn = extInfo.getBoolean("ecommerceServiceOn") && featureFlags.isEcommerceAvailable();
            }
            if (!extInfo.isNull("promotionServiceOn")) {
                promotionServiceOn = extInfo.getBoolean("promotionServiceOn") && featureFlags.isPromotionAvailable();
            }
            if (!extInfo.isNull("subscriptionServiceOn")) {
                subscriptionServiceOn = extInfo.getBoolean("subscriptionServiceOn") && featureFlags.isSubscriptionAvailable();
            }
            if (!extInfo.isNull("creditCardEngineName")) {
                creditCardEngineName = extInfo.getString("creditCardEngineName");
            }
            if (!extInfo.isNull("subscriptionTaxExempt")) {
                subscriptionTaxExempt = extInfo.getBoolean("subscriptionTaxExempt");
            }
            if (!extInfo.isNull("purchaseOrderTaxExempt")) {
                purchaseOrderTaxExempt = extInfo.getBoolean("purchaseOrderTaxExempt");
            }
            if (!extInfo.isNull("taxExemptionenable")) {
                taxExemptionEnabled = extInfo.getBoolean("taxExemptionenable");
            }
            if (!extInfo.isNull("applySubscriptionBR")) {
                applySubscriptionBR = extInfo.getBoolean("applySubscriptionBR");
            }
            if (!extInfo.isNull("billingParty")) {
                billingParty = extInfo.getBoolean("billingParty");
            }
            if (!extInfo.isNull("payableUser")) {
                payableUser = extInfo.getBoolean("payableUser");
            }
            if (!extInfo.isNull("taxVatEnable")) {
                taxVatEnabled = extInfo.getBoolean("taxVatEnable");
            }
            if (!extInfo.isNull("deferredPaymentOn")) {
                deferredPaymentOn = extInfo.getBoolean("deferredPaymentOn");
            }
            if (!extInfo.isNull("purchaseOrderDisabled")) {
                purchaseOrderDisabled = extInfo.getBoolean("purchaseOrderDisabled");
            }
            if (!extInfo.isNull("taxEnable")) {
                taxEnabled = extInfo.getBoolean("taxEnable");
            }
            if (!extInfo.isNull("supportedCreditCardTypes")) {
                ArrayList<String> types = new ArrayList<String>();
                // The list starts with the localised select text, so index 0 is a prompt rather
                // than a card type, and a list with no known cards still has one entry.
                String select = AppContext.getContext().getString(R.string.saba_select);
                types.add(select);
                JSONArray supportedCreditCardTypesarray = extInfo.getJSONArray("supportedCreditCardTypes");

                // The card names sit in the second element of the array; fewer than two elements
                // throws and skips the remaining settings.
                JSONArray typeJson = supportedCreditCardTypesarray.getJSONArray(1);
                for (int i = 0; i < typeJson.length(); i++) {
                    // Matching ignores case and maps each name to a fixed spelling; unknown names
                    // are dropped. For example, ["VISA", "jcb", "amex"] gives [select, "Visa",
                    // "Amex"].
                    if (typeJson.getString(i).equalsIgnoreCase("visa")) {
                        types.add("Visa");
                    } else if (typeJson.getString(i).equalsIgnoreCase("mastercard")) {
                        types.add("Mastercard");
                    } else if (typeJson.getString(i).equalsIgnoreCase("amex")) {
                        types.add("Amex");
                    } else if (typeJson.getString(i).equalsIgnoreCase("discover")) {
                        types.add("Discover");
                    }
                }

                supportedCreditCardTypes = types;
            }
            // Built in a local list and assigned only after the loop completes, so a failure
            // partway leaves supportedPaymentTypes as it was.
            if (!extInfo.isNull("supportedPaymentTypes")) {
                ArrayList<PaymentType> paymentTypes = new ArrayList<PaymentType>();
                JSONArray supportedPaymentaTypesarray = extInfo.getJSONArray("supportedPaymentTypes");

                // Payment types are likewise in the second element. Each entry needs a name, a
                // displayName and an int paymentType, or the loop throws and no list is stored.
                JSONArray typeJson = supportedPaymentaTypesarray.getJSONArray(1);

                for (int i = 0; i < typeJson.length(); i++) {
                    JSONObject paymentJson = typeJson.getJSONObject(i);
                    PaymentType paymentType = new PaymentType();

                    paymentType.setName(paymentJson.getString("name"));
                    paymentType.setDisplayName(paymentJson.getString("displayName"));
                    paymentType.setPaymentType(paymentJson.getInt("paymentType"));

                    paymentTypes.add(paymentType);
                }

                supportedPaymentTypes = paymentTypes;
            }
            // Assigned on every parse that reaches this step: false when the key is missing, null
            // or not true. Unlike the other flags, it never keeps its default merely because the
            // key was skipped.
            if (!extInfo.isNull("hostedCheckout") && extInfo.optBoolean("hostedCheckout")) {
                hostedCheckout = true;
            } else {
                hostedCheckout = false;
            }
        } catch (JSONException e) {
            // JSON errors and any other exception are handled the same way: both are only printed.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCreditCardEngineName() {
        return this.creditCardEngineName;
    }

    public String getDefaultCurrencyId() {
        return this.defaultCurrencyId;
    }

    /**
     * Null when the key was absent; otherwise starts with the select prompt.
     */
    public ArrayList<String> getSupportedCreditCardTypes() {
        return this.supportedCreditCardTypes;
    }

    /**
     * Null when the key was absent, or an empty list when the inner array has no entries.
     */
    public ArrayList<PaymentType> getSupportedPaymentTypes() {
        return this.supportedPaymentTypes;
    }

    public boolean isAllowUserToChoosePayment() {
        return this.allowUserToChoosePayment;
    }

    public boolean isApplySubscriptionBR() {
        return this.applySubscriptionBR;
    }

    public boolean isBillingParty() {
        return this.billingParty;
    }

    /**
     * Never set from the JSON; false until setPaymentsEnabled is called.
     */
    public boolean isPaymentsEnabled() {
        return this.paymentsEnabled;
    }

    public boolean isDeferredPaymentOn() {
        return this.deferredPaymentOn;
    }

    public boolean isEcommerceServiceOn() {
        return this.ecommerceServiceOn;
    }

    public boolean isHostedCheckout() {
        return this.hostedCheckout;
    }

    public boolean isPricingOn() {
        return this.pricingOn;
    }

    // The user can pay only while the e-commerce service is on.
    public boolean isPayableUser() {
        return this.payableUser && this.ecommerceServiceOn;
    }

    public boolean isPromotionServiceOn() {
        return this.promotionServiceOn;
    }

    public boolean isPurchaseOrderTaxExempt() {
        return this.purchaseOrderTaxExempt;
    }

    /**
     * Not read from the JSON; false until setSaveCardEnabled(true) is called.
     */
    public boolean isSaveCardEnabled() {
        return this.saveCardEnabled;
    }

    public boolean isSubscriptionServiceOn() {
        return this.subscriptionServiceOn;
    }

    public boolean isSubscriptionTaxExempt() {
        return this.subscriptionTaxExempt;
    }

    public boolean isTaxEnabled() {
        return this.taxEnabled;
    }

    public boolean isTaxExemptionEnabled() {
        return this.taxExemptionEnabled;
    }

    public boolean isPurchaseOrderDisabled() {
        return this.purchaseOrderDisabled;
    }

    public boolean isTaxVatEnabled() {
        return this.taxVatEnabled;
    }

    public void setPaymentsEnabled(boolean paymentsEnabled) {
        this.paymentsEnabled = paymentsEnabled;
    }

    public void setSaveCardEnabled(boolean saveCardEnabled) {
        this.saveCardEnabled = saveCardEnabled;
    }

}
