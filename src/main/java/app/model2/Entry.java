/*
 * Represents a named item with a string id and enabled and hidden flags, built through setters and
 * printed as JSON by toString.
 */
package app.model2;

import app.json2.JsonParser;

public class Entry {
    private String name;
    private boolean enabled;
    /**
     * The id is a String, unlike the int id in ActionItem; it is the only field with a getter.
     */
    private String id;
    private boolean hidden;

    public Entry() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Serializes through the shared Moshi instance's adapter for Entry.
        return JsonParser.getMoshi().adapter(Entry.class).toJson(this);
    }
}
