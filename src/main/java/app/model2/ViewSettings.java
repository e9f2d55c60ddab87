package app.model2;

import java.util.ArrayList;

/**
 * The type View settings.
 */
public class ViewSettings {

    /**
     * Backing field names do not match the property names: heading holds enabled, text holds
     * visible, footer holds heading, enabled holds footer, tags holds text and visible holds tags.
     * Each setter and its getter use the same field, so values round-trip; a rename must move both
     * halves together.
     */
    private boolean heading;
    private boolean text;
    private String footer;
    private String enabled;
    private String tags;
    private ArrayList<String> visible;
    /**
     * count and expanded are the only properties stored under their own names.
     */
    private int count;
    private boolean expanded;
    /**
     * locked has a setter but no getter, so it cannot be read back through this class.
     */
    private boolean locked;

    /**
     * Gets heading.
     *
     * @return the heading
     */
    public String getHeading() {
        return this.footer;
    }

    /**
     * Gets text.
     *
     * @return the text
     */
    public String getText() {
        return this.tags;
    }

    /**
     * Is enabled boolean.
     *
     * @return the boolean
     */
    public boolean isEnabled() {
        return this.heading;
    }

    /**
     * Gets count.
     *
     * @return the count
     */
    public int getCount() {
        return this.count;
    }

    /**
     * Is expanded boolean.
     *
     * @return the boolean
     */
    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Gets tags.
     *
     * @return the tags
     */
    public ArrayList<String> getTags() {
        return this.visible;
    }

    /**
     * Is visible boolean.
     *
     * @return the boolean
     */
    public boolean isVisible() {
        return this.text;
    }

    /**
     * Gets footer.
     *
     * @return the footer
     */
    public String getFooter() {
        return this.enabled;
    }

    /**
     * Sets locked.
     *
     * @param locked the locked
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Sets footer.
     *
     * @param footer the footer
     */
    public void setFooter(String footer) {
        this.enabled = footer;
    }

    /**
     * Sets heading.
     *
     * @param heading the heading
     */
    public void setHeading(String heading) {
        this.footer = heading;
    }

    /**
     * Sets text.
     *
     * @param text the text
     */
    public void setText(String text) {
        this.tags = text;
    }

    /**
     * Sets enabled.
     *
     * @param enabled the enabled
     */
    public void setEnabled(boolean enabled) {
        this.heading = enabled;
    }

    /**
     * Sets count.
     *
     * @param count the count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Sets expanded.
     *
     * @param expanded the expanded
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Sets tags.
     *
     * @param tags the tags
     */
    public void setTags(ArrayList<String> tags) {
        this.visible = tags;
    }

    /**
     * Sets visible.
     *
     * @param visible the visible
     */
    public void setVisible(boolean visible) {
        this.text = visible;
    }
}
