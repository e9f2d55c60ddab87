package app.model2;

import java.util.ArrayList;

import app.json2.JsonParser;

/**
 * The type Session group.
 */
public class SessionGroup {
    /**
     * Plain data holder with no validation: title, items and code stay null and size stays 0 until
     * their setters run.
     */
    private String title;
    private int size;
    private ArrayList<SessionItem> items;
    private String code;

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Gets size.
     *
     * @return the size
     */
    public int getSize() {
        return this.size;
    }

    /**
     * Gets items.
     *
     * @return the items
     */
    public ArrayList<SessionItem> getItems() {
        return this.items;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return this.code;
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
     * Sets size.
     *
     * @param size the size
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(ArrayList<SessionItem> items) {

        if (this.items == null)
            this.items = new ArrayList<>();

        // Keeps the caller's list itself, not a copy, so later changes to it show through
        // getItems; a null argument leaves items null.
        this.items = items;
    }

    /**
     * Sets code.
     *
     * @param code the code
     */
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(SessionGroup.class).toJson(this);
    }
}
