/*
 * Holds the single RecyclerView of a list layout's data binding. It stores the view its subclass
 * passes in and declares no variables or setters.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
