/*
 * Holds a learning item's properties through setters and getters. Each property is stored in a
 * differently named field: type goes to code, code to label, label to status, status to extra and
 * id to type. Every getter reads the field its matching setter writes, so setType(x) then
 * getType() returns x. The name is stored but has no getter.
 */
package app.model2;

public class LearningItemBean {
    private String type;
    private String name;
    private String code;
    private String label;
    private String status;
    private boolean active;
    private String group;
    private String extra;

    public String getType() {
        return code;
    }

    public String getGroup() {
        return group;
    }

    public String getCode() {
        return label;
    }

    public String getLabel() {
        return status;
    }

    public String getStatus() {
        return extra;
    }

    public String getId() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public void setType(String type) {
        this.code = type;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.label = code;
    }

    public void setLabel(String label) {
        this.status = label;
    }

    public void setStatus(String status) {
        this.extra = status;
    }

    public void setId(String id) {
        this.type = id;
    }
}
