/*
 * Abstract holder that exposes one text view as a final field for subclasses to fill.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView label;

    protected LabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        // The count of local fields goes straight to the superclass.
        this.label = label;
    }
}
