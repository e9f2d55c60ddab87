/*
 * Abstract binding base with no views of its own; it holds one bindable Spanned text for
 * subclasses to set and read.
 */
package app.binding2;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannedTextBinding extends ViewDataBinding {
    @Bindable
    protected Spanned mText;
    protected SpannedTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
