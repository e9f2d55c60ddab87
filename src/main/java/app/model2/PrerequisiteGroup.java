/*
 * Holds a labelled group of prerequisite items: three BookInfo lists plus required, hidden and
 * count values set by callers. The count is stored as given and is not derived from any list. The
 * setters keep the list references they receive, so later changes to a passed list show through
 * the getters. Lists stay null until set.
 */
package app.model2;

import java.util.ArrayList;

public class PrerequisiteGroup {

    private boolean required;
    private boolean hidden;
    private String label;
    private int count;
    private ArrayList<BookInfo> items;
    private ArrayList<BookInfo> subsets;
    private ArrayList<BookInfo> extraItems;

    public ArrayList<BookInfo> getExtraItems() {
        return extraItems;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<BookInfo> getSubsets() {
        return subsets;
    }

    public ArrayList<BookInfo> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setExtraItems(ArrayList<BookInfo> extraItems) {
        this.extraItems = extraItems;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubsets(ArrayList<BookInfo> subsets) {
        this.subsets = subsets;
    }

    public void setItems(ArrayList<BookInfo> items) {
        this.items = items;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
