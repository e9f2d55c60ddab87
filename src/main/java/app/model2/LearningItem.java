/*
 * Plain learning-item record implementing CatalogItemData, with a title, URL, description, status
 * and schedule date.
 */
package app.model2;

import org.json.JSONObject;

public class LearningItem implements CatalogItemData {

    private String title;

    private String url;

    private LocalizedDate schedule;

    private String description;

    private String status;

    public LearningItem() {

    }

    public String getStatus() {
        return this.status;
    }

    public String getDescription() {
        return this.description;
    }

    public LocalizedDate getSchedule() {
        return this.schedule;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Takes the raw JSON object rather than a LocalizedDate and wraps it in a new LocalizedDate.
     * Callers pass the schedule part of a response, and getSchedule returns the parsed form; each
     * call replaces the previous date.
     */
    public void setSchedule(JSONObject json) {
        this.schedule = new LocalizedDate(json);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
