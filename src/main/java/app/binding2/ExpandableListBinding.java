/*
 * Holds the views of an expandable list section as public final fields: an ExpandableLayout, an
 * expand icon, a RecyclerView, and a title with a subtitle. A concrete subclass fills them after
 * inflation, and no variables or binding logic are declared here.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {
    public final com.garrinix.util.ExpandableLayout expandableLayout;
    public final androidx.appcompat.widget.AppCompatImageView expandIcon;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Stores each view as passed; the subclass that calls this decides which inflated view fills
     * each field.
     */
    protected ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.garrinix.util.ExpandableLayout expandableLayout,
            androidx.appcompat.widget.AppCompatImageView expandIcon,
            androidx.recyclerview.widget.RecyclerView itemList,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableLayout = expandableLayout;
        this.expandIcon = expandIcon;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
