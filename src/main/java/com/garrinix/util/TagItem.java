package com.garrinix.util;

/**
 * One chip shown by {@link TagView}: its text, the id of what it stands for, the corner radius of
 * its background, whether it shows a delete mark, and whether it is the "N others" chip.
 */
public class TagItem {

    public final String text;
    public String id;
    public float radius;
    public boolean deletable;
    public boolean isMoreTag;

    public TagItem(String text) {
        this.text = text;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }
}
