/*
 * Abstract data-binding base with no views or variables of its own; it only forwards the
 * constructor arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyItemBinding extends ViewDataBinding {

    protected EmptyItemBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
