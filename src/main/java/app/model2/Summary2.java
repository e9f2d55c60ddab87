/*
 * Holds a short summary card (title, subtitle, label, note, kind, a count and a URL), filled
 * through setters and printed as JSON by toString.
 */
package app.model2;

import app.json2.JsonParser;

public class Summary2 {
    private String subtitle;
    private String title;
    private String label;
    private String note;
    /**
     * Defaults to 0 until setCount runs.
     */
    private int count;
    private String kind;
    private String url;

    public Summary2() {
    }

    /**
     * The URL is the only field with a getter.
     */
    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        // Serializes through the shared Moshi instance's adapter for Summary2.
        return JsonParser.getMoshi().adapter(Summary2.class).toJson(this);
    }
}
