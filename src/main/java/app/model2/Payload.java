/*
 * Carries a generic record of strings, such as title, summary, type, status, URL, path and query.
 * It also holds an int priority, an enabled flag and a meta value kept as a LocalizedDate. The
 * class has only setters, and every field starts null, false or 0 until its setter runs.
 */
package app.model2;

import org.json.JSONObject;

public class Payload {
    private String title;
    private String subtitle;
    private String summary;
    private String description;
    private String tag;
    private String category;
    private LocalizedDate meta;
    private boolean enabled;
    /**
     * An int defaulting to 0, so an unset priority equals an explicit 0.
     */
    private int priority;
    private String source;
    private String kind;
    private String owner;
    private String mode;
    private String value;
    private String url;
    private String path;
    private String level;
    private String region;
    private String type;
    private String status;
    private String query;
    private String label;
    /**
     * The weight is a String, unlike the int priority, so "2" and "02" are stored as different
     * values.
     */
    private String weight;
    private String extra;

    public Payload() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Wraps the raw JSON object in a new LocalizedDate on each call, replacing any earlier meta
     * value.
     */
    public void setMeta(JSONObject meta) {
        this.meta = new LocalizedDate(meta);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
