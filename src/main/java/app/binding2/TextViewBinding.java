/*
 * Abstract data binding that holds a single TextView field, set once in the constructor after the
 * root and local field count are passed to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

    public final TextView textView;

    protected TextViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.textView = textView;
    }
}
