package app.model2;

import app.json2.JsonParser;

/**
 * The type Session item.
 */
public class SessionItem {
    /**
     * All three fields are strings with no defaults, so each stays null until its setter runs.
     */
    private String title;
    private String label;
    private String id;

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Gets label.
     *
     * @return the label
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets label.
     *
     * @param label the label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Text form is built through JsonParser.getMoshi() for this class.
        return JsonParser.getMoshi().adapter(SessionItem.class).toJson(this);
    }
}
