/*
 * Minimal abstract ViewDataBinding base with no view fields; it only forwards the initializer,
 * root view and layout ID.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(@NonNull Object objectInitializer, @NonNull View view, int layoutId) {
        super(objectInitializer, view, layoutId);
    }
}
