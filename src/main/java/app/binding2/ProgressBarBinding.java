/*
 * Abstract data-binding base for a layout with one ProgressBar; the subclass constructor supplies
 * it, and this class exposes it as a public final field.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
