/*
 * Holds one menu section's title, caption and entry list along with expanded and selected flags,
 * all set through setters and read back unchanged.
 */
package app.model2;

import java.util.List;

public class MenuSection {

    private String title;
    private String caption;
    private List<InterventionState> entries;
    private boolean expanded;
    private boolean selected;

    public MenuSection() {

    }

    public String getTitle() {
        return title;
    }

    public List<InterventionState> getEntries() {
        return entries;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the given list itself, so getEntries returns that same instance, or null before this
     * is called.
     */
    public void setEntries(List<InterventionState> entries) {
        this.entries = entries;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
