/*
 * Carries an order's metadata: names, a map and a list of custom values and keys, an attributes
 * array, a charge summary and invoice text, all filled through setters and read back as stored.
 */
package app.model2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OrderMetaBean {
    /**
     * Holds the map passed to setCustomValues; getCustomValues returns that same instance.
     */
    private Map<String, String> customValues;

    private String name;

    private String displayName;

    private CourseSettings[] attributes;

    private List<String> customKeys;

    private String className;

    private OrderChargeSummary dropOrderDetails;

    private String invoiceDetails;

    /**
     * Returns the stored array itself, so changing its elements also changes this bean.
     */
    public CourseSettings[] getAttributes() {
        return attributes;
    }

    public Map<String, String> getCustomValues() {
        return customValues;
    }

    public OrderChargeSummary getDropOrderDetails() {
        return dropOrderDetails;
    }

    public String getInvoiceDetails() {
        return invoiceDetails;
    }

    public void setAttributes(CourseSettings[] attributes) {
        this.attributes = attributes;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCustomKeys(List<String> customKeys) {
        this.customKeys = customKeys;
    }

    public void setCustomValues(Map<String, String> customValues) {
        this.customValues = customValues;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDropOrderDetails(OrderChargeSummary dropOrderDetails) {
        this.dropOrderDetails = dropOrderDetails;
    }

    public void setInvoiceDetails(String invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Arrays.toString lists the attribute elements, since concatenating the array directly
        // would print only its type and hash code, and it prints null when the array is unset. The
        // charge summary appears under the label dropOrderDetailsBean and is printed through its
        // own toString.
        return "OrderMetaBean{" +
                "customValues=" + customValues +
                ", name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", attributes=" + Arrays.toString(attributes) +
                ", customKeys=" + customKeys +
                ", className='" + className + '\'' +
                ", dropOrderDetailsBean=" + dropOrderDetails +
                ", invoiceDetails='" + invoiceDetails + '\'' +
                '}';
    }
}
