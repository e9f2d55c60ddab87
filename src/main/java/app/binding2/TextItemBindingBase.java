/*
 * Abstract data-binding holder for the text_item layout, which exposes a single TextView as label.
 * The static inflate methods build text_item through ViewDataBinding.inflateInternal and cast the
 * result to this type. That layout must therefore map to a subclass, or the cast throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView label;
    protected TextItemBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    @NonNull
    public static TextItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TextItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TextItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.text_item, root, attachToRoot, component);
    }
}
