/*
 * Holds a label, a value, a code and a description as four independent strings with plain getters
 * and setters.
 */
package app.model2;

public class LabelPair {
    private String label;
    /**
     * The value and the code are separate fields, so setting one leaves the other unchanged;
     * callers pick which one to match on.
     */
    private String value;
    private String code;
    private String description;

    public LabelPair() {
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
