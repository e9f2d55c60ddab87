/*
 * Describes one status option for display: primary and secondary labels, a color string, a note,
 * and active, selected and visible flags, each with its own accessor.
 */
package app.model2;

public class StatusInfo {
    private String primaryLabel;
    private String secondaryLabel;
    /**
     * The three flags are independent and start false, so an option is neither active, selected
     * nor visible until set. Selecting one object does not clear another.
     */
    private boolean active;
    private boolean selected;
    /**
     * Stored as given, with no parsing or format check.
     */
    private String color;
    private String note;
    private boolean visible;

    public StatusInfo() {
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }

    public String getColor() {
        return color;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPrimaryLabel(String primaryLabel) {
        this.primaryLabel = primaryLabel;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
