/*
 * Holds two views of a list layout's data binding: a RecyclerView and the emptyText view. The
 * constructor stores whatever views the concrete subclass passes, and no variables are declared.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithTitleBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;

    protected ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
