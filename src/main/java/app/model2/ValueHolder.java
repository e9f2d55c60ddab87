/*
 * Plain holder of eight string fields set one at a time through setters, with getters for name and
 * identifier; it parses nothing and checks no values.
 */
package app.model2;

public class ValueHolder {

    /**
     * Every field starts null and keeps whatever its setter receives, null included, overwriting
     * any earlier value.
     */
    private String name;
    private String identifier;
    private String category;
    private String description;
    private String status;
    private String type;
    private String group;
    private String reference;

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
