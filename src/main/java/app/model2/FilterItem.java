package app.model2;

/**
 * One row of the activity stream's filter list: the label shown, the value sent as the filter,
 * and whether the row is picked. Folder rows show a folder icon.
 */
public class FilterItem {
    private String label;
    private String value;
    private boolean selected;
    private boolean folder;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFolder() {
        return folder;
    }
}
