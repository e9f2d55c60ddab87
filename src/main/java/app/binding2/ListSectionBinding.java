/*
 * Abstract binding base for a section with a header text and a RecyclerView of items. It passes
 * obj, view and localFieldCount to ViewDataBinding and keeps the two view references a subclass
 * supplies.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {

    public final RecyclerView itemsList;
    public final AppCompatTextView headerText;

    protected ListSectionBinding(Object obj, View view, int localFieldCount, RecyclerView itemsList, AppCompatTextView headerText) {
        super(obj, view, localFieldCount);
        this.itemsList = itemsList;
        this.headerText = headerText;
    }
}
