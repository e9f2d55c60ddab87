package app.model2;

/**
 * One row of a filter or folder list: the text shown, the value it stands for, whether it is
 * checked, and whether the row is a folder (shown with a folder icon).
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

    public void setFolder(boolean folder) {
        this.folder = folder;
    }
}
