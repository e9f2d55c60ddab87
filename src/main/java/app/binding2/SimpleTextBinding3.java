/*
 * Base data binding that exposes a single TextView, passing the component, root and field count
 * through to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView text;

    protected SimpleTextBinding3(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
