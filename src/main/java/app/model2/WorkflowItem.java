package app.model2;

import app.json2.JsonParser;

/**
 * Mutable workflow step. active, completed, required and locked have setters only and default to
 * false.
 */
public class WorkflowItem {
    private String title;
    private String subtitle;
    private String typeKey;
    private String key;
    private String label;
    private String name;
    private LocalizedDate date;
    private String type;
    /**
     * Stored as a short, so values must fit in -32768..32767. An int argument needs an explicit
     * cast, which keeps only the low 16 bits: 40000 becomes -25536.
     */
    private short priority;
    private String description;
    private String url;
    private boolean active;
    private boolean completed;
    private boolean required;
    private boolean locked;

    public String getKey() { return key; }

    public LocalizedDate getDate() { return date; }

    public String getLabel() { return label; }
    public String getType() { return type; }
    public short getPriority() { return priority; }
    public String getSubtitle() { return subtitle; }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getTypeKey() { return typeKey; }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(LocalizedDate date) {
        this.date = date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPriority(short priority) {
        this.priority = priority;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(WorkflowItem.class).toJson(this);
    }
}
