/*
 * Abstract data-binding base for a layout with one AppCompatTextView; the subclass constructor
 * supplies it, and this class exposes it as the public final titleText field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    protected TextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              @NonNull AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
