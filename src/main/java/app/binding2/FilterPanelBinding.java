/*
 * Holds the views of a filter panel: a button, two plain views, a list, two spinners and a label.
 * It leaves setData, which receives a RegistrationViewModel, to a subclass, and getData returns
 * the current mData, which is null until a subclass assigns it.
 */
package app.binding2;

import android.view.View;

public abstract class FilterPanelBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;
    public final android.view.View firstView;
    public final android.view.View secondView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatSpinner firstSpinner;
    public final androidx.appcompat.widget.AppCompatSpinner secondSpinner;
    public final androidx.appcompat.widget.AppCompatTextView label;
    protected app.norrevio.RegistrationViewModel mData;

    protected FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.view.View firstView
        , android.view.View secondView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatSpinner firstSpinner
        , androidx.appcompat.widget.AppCompatSpinner secondSpinner
        , androidx.appcompat.widget.AppCompatTextView label
    ) {
        // _localFieldCount is forwarded unchanged, and the parent uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstView = firstView;
        this.secondView = secondView;
        this.recyclerView = recyclerView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.label = label;
    }
    /**
     * The subclass decides how the model reaches the views. Only the field that holds it is
     * declared here.
     */
    public abstract void setData(app.norrevio.RegistrationViewModel data);

    public app.norrevio.RegistrationViewModel getData() {
        return mData;
    }
}
