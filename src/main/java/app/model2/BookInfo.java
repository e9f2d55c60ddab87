/*
 * Mutable holder for a book's metadata: title, author, publisher, date, summary, URL, published
 * flag, subject, tags and chapters, filled through setters and read through getters. Tags grow one
 * at a time through addTag, while chapters are replaced as a whole list; subject can be set but
 * has no getter.
 */
package app.model2;

import java.util.ArrayList;

public class BookInfo {

    private String date;

    private String title;

    private String summary;

    private boolean published;

    private String author;

    private String url;

    /**
     * Stays null until the first addTag call, so getTags on a fresh object returns null rather
     * than an empty list.
     */
    private ArrayList<String> tags;

    private String publisher;

    private String subject;

    private ArrayList<Chapter> chapters;

    public BookInfo() {

    }

    public ArrayList<Chapter> getChapters() {
        return this.chapters;
    }

    public String getUrl() {
        return this.url;
    }

    public ArrayList<String> getTags() {
        return this.tags;
    }

    public String getDate() {
        return this.date;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getSummary() {
        return this.summary;
    }

    public boolean isPublished() {
        return this.published;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getChapters.
     */
    public void setChapters(ArrayList<Chapter> chapters) {
        this.chapters = chapters;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addTag(String tag) {
        // The list is created lazily on first use; duplicate and null tags are appended as given.
        if (this.tags == null) {
            this.tags = new ArrayList<String>();
        }

        this.tags.add(tag);
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
