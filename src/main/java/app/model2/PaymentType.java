package app.model2;

/**
 * One payment type the site accepts (an entry of supportedPaymentTypes in the e-commerce settings):
 * its name, the text shown for it and its numeric type code.
 */
public class PaymentType {
    private String name;
    private String displayName;
    private int paymentType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
