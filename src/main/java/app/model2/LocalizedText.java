/*
 * Holds a title, description and label for display, each with a getter and setter; code can be set
 * but has no getter.
 */
package app.model2;

public class LocalizedText {
    private String title;
    private String description;
    private String label;
    private String code;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
