/*
 * Holds a review's title, subtitle, reviewer, count and note. All five are write-only and can be
 * read back only through the JSON that toString produces.
 */
package app.model2;

import app.json2.JsonParser;

public class ReviewSummary {
    private String title;
    private String subtitle;
    private String reviewer;
    /**
     * count is an int and reads 0 until set.
     */
    private int count;
    private String note;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(ReviewSummary.class).toJson(this);
    }
}
