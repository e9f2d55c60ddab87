package app.model2;

import java.util.List;

import app.json2.JsonParser;

/**
 * The type Listing section.
 */
public class ListingSection {
    /**
     * Every field except items has a getter; items can be set but not read back through this
     * class.
     */
    private String name;
    private String description;
    private String title;
    /**
     * position and limit default to 0 when never set, so 0 cannot be told apart from a missing
     * value.
     */
    private int position;
    private int limit;
    private List<CountEntry> items;

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Gets position.
     *
     * @return the position
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Gets limit.
     *
     * @return the limit
     */
    public int getLimit() {
        return this.limit;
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
     * Sets description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets position.
     *
     * @param position the position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets limit.
     *
     * @param limit the limit
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(List<CountEntry> items) {
        // Stores the caller's list itself; later changes to it affect this section, and null is
        // kept as is.
        this.items = items;
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(ListingSection.class).toJson(this);
    }
}
