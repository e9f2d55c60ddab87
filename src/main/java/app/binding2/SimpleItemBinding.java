/*
 * Abstract data-binding base for an item layout with a divider and a question text view. Both
 * inflate overloads route to ViewDataBinding.inflateInternal with a fixed layout resource; the
 * shorter overload supplies the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {
    public final View divider;

    public final TextView questionText;
    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView questionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;

        this.questionText = questionText;
    }

    public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast relies on inflateInternal returning a binding of this type for the given layout
        // resource.
        return (SimpleItemBinding)ViewDataBinding.inflateInternal(inflater, 2131624254, root, attachToRoot, _bindingComponent);
    }

}
