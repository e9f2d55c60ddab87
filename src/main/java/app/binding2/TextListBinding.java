/*
 * Holds a title TextView, a RecyclerView and its NestedScrollView as public final fields for a
 * concrete binding subclass to fill. The class declares no layout variables or binding logic.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextListBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.core.widget.NestedScrollView scrollContainer;

    /**
     * The subclass passes in views it has already found, and they are stored unchanged.
     */
    protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText,
            androidx.recyclerview.widget.RecyclerView itemList,
            androidx.core.widget.NestedScrollView scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemList = itemList;
        this.scrollContainer = scrollContainer;
    }
}
